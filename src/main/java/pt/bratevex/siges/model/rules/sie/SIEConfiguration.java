package pt.bratevex.siges.model.rules.sie;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigSection;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * This maps to section Config/General of SIEnet. In the tests, MostraNIA=false makes the nia job
 * print "-".
 */
@ConfigSection(configID = "SIEnet", sectionID = "Config/General")
public class SIEConfiguration {

	private Boolean	mostraNIA;

	public static SIEConfiguration getInstance() throws ConfigurationException {
		return DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(SIEConfiguration.class);
	}

	public Boolean getMostraNIA() {
		return mostraNIA;
	}
}
