// Stand-in for the configuration store: <config.dir>/<configID>/<sectionID>.properties.
package pt.bratevex.utils.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class ConfigurationsFileImpl extends AbstractConfigurationsImpl {

	private static Path file(String configID, String sectionID) {
		return Paths.get(System.getProperty("config.dir", "config"), configID, sectionID + ".properties");
	}

	@Override
	public Properties readConfiguration(String configID, String sectionID) throws ConfigurationException {
		Properties properties = new Properties();
		Path file = file(configID, sectionID);
		try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : InputStream.nullInputStream()) {
			properties.load(in);
		} catch (IOException e) {
			throw new ConfigurationException(e);
		}
		return properties;
	}

	@Override
	public void writeConfiguration(String configID, String sectionID, Properties properties) throws ConfigurationException {
		Properties merged = readConfiguration(configID, sectionID);
		merged.putAll(properties);
		Path file = file(configID, sectionID);
		try {
			Files.createDirectories(file.getParent());
			try (OutputStream out = Files.newOutputStream(file)) {
				merged.store(out, null);
			}
		} catch (IOException e) {
			throw new ConfigurationException(e);
		}
	}
}
