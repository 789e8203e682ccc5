// Stand-in for a DIF stage annotation.
package pt.bratevex.dif.dem.annotations.stage;

public @interface View {

	String target();
}
