// Stand-in for a DIF stage annotation.
package pt.bratevex.dif.dem.annotations.parameter;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Parameter {
}
