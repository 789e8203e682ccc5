// Stand-in for the configuration store.
package pt.bratevex.utils.config;

import com.google.inject.ImplementedBy;

@ImplementedBy(ConfigurationsFileImpl.class)
public interface IConfigurations {

	<T> T readConfiguration(Class<T> type) throws ConfigurationException;

	void writeConfiguration(Object bean) throws ConfigurationException;
}
