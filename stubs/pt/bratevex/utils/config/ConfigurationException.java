// Stand-in for the configuration store's exception.
package pt.bratevex.utils.config;

public class ConfigurationException extends Exception {

	public ConfigurationException(Throwable cause) {
		super(cause);
	}
}
