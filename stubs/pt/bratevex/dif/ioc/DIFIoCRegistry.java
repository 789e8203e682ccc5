// Stand-in for DIF's IoC registry: IoCRegistryGuiceImpl's.
package pt.bratevex.dif.ioc;

import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class DIFIoCRegistry {

	public static IoCRegistryGuiceImpl getRegistry() {
		return IoCRegistryGuiceImpl.getRegistry();
	}
}
