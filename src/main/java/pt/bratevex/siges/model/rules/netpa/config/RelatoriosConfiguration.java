/*
 * Maps netpa/Relatorios onto the path of the emergency-contacts report template, which starts as a
 * jrxml under reports/. The relatorioBranches test sets it to none and expects the report job to
 * fail with a ReflectiveOperationException.
 */
package pt.bratevex.siges.model.rules.netpa.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigSection;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@ConfigSection(configID = "netpa", sectionID = "Relatorios")
public class RelatoriosConfiguration {

	private String	templateRelatorioListagemContatosEmergencia	= "reports/listagemContatosEmergencia.jrxml";

	public static RelatoriosConfiguration getInstance() throws ConfigurationException {
		return DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(RelatoriosConfiguration.class);
	}

	public String getTemplateRelatorioListagemContatosEmergencia() {
		return templateRelatorioListagemContatosEmergencia;
	}
}
