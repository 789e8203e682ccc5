// Stand-in for the configuration bean's annotation.
package pt.bratevex.utils.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigSection {

	String configID();

	String sectionID();
}
