// Stand-in for a DIF stage annotation.
package pt.bratevex.dif.dem.annotations.entities;

public @interface StageDefinition {

	String name();

	String service();
}
