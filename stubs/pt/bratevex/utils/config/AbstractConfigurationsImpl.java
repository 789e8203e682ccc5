// Stand-in for the configuration store's base: bean field fooBar is key FooBar.
package pt.bratevex.utils.config;

import java.lang.reflect.Field;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractConfigurationsImpl implements IConfigurations {

	public abstract Properties readConfiguration(String configID, String sectionID) throws ConfigurationException;

	public abstract void writeConfiguration(String configID, String sectionID, Properties properties) throws ConfigurationException;

	public <T> T readConfiguration(Class<T> type) throws ConfigurationException {
		ConfigSection section = type.getAnnotation(ConfigSection.class);
		Properties properties = readConfiguration(section.configID(), section.sectionID());
		try {
			T bean = type.getDeclaredConstructor().newInstance();
			for (Field field : type.getDeclaredFields()) {
				String value = properties.getProperty(StringUtils.capitalize(field.getName()));
				if (value != null) {
					field.setAccessible(true);
					field.set(bean, field.getType() == String.class ? value : field.getType().getMethod("valueOf", String.class).invoke(null, value));
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new ConfigurationException(e);
		}
	}

	public void writeConfiguration(Object bean) throws ConfigurationException {
		ConfigSection section = bean.getClass().getAnnotation(ConfigSection.class);
		Properties properties = new Properties();
		try {
			for (Field field : bean.getClass().getDeclaredFields()) {
				field.setAccessible(true);
				if (field.get(bean) != null) {
					properties.setProperty(StringUtils.capitalize(field.getName()), field.get(bean).toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new ConfigurationException(e);
		}
		writeConfiguration(section.configID(), section.sectionID(), properties);
	}
}
