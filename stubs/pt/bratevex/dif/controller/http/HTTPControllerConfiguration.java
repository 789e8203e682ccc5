// Stand-in for DIF's HTTP controller settings.
package pt.bratevex.dif.controller.http;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigSection;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@ConfigSection(configID = "dif2", sectionID = "HTTPController")
public class HTTPControllerConfiguration {

	private String	serverBaseURL	= "http://localhost:8080";

	public static HTTPControllerConfiguration getInstance() throws ConfigurationException {
		return DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(HTTPControllerConfiguration.class);
	}

	public String getServerBaseURL() {
		return serverBaseURL;
	}
}
