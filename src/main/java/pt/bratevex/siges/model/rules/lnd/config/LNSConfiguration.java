/*
 * Maps the LNDnet Config/General section, read through the IConfigurations from the registry, onto
 * one string field. The migration test rewrites this section and reads PautaComAssinaturaDigital
 * back after Flyway runs.
 */
package pt.bratevex.siges.model.rules.lnd.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigSection;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@ConfigSection(configID = "LNDnet", sectionID = "Config/General")
public class LNSConfiguration {

	private String	pautaComAssinaturaDigital;

	public static LNSConfiguration getInstance() throws ConfigurationException {
		return DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(LNSConfiguration.class);
	}

	public void setPautaComAssinaturaDigital(String pautaComAssinaturaDigital) {
		this.pautaComAssinaturaDigital = pautaComAssinaturaDigital;
	}
}
