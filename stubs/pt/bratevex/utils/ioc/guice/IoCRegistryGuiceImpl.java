// Stand-in for the IoC registry: a Guice injector.
package pt.bratevex.utils.ioc.guice;

import com.google.inject.Guice;
import com.google.inject.Injector;

public class IoCRegistryGuiceImpl {

	private static final IoCRegistryGuiceImpl	REGISTRY	= new IoCRegistryGuiceImpl();
	private final Injector						injector	= Guice.createInjector();

	public static IoCRegistryGuiceImpl getRegistry() {
		return REGISTRY;
	}

	public <T> T getImplementation(Class<T> type) {
		return injector.getInstance(type);
	}
}
