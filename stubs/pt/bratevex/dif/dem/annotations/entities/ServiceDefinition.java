// Stand-in for DIF's service annotation.
package pt.bratevex.dif.dem.annotations.entities;

public @interface ServiceDefinition {

	String name();

	String application();
}
