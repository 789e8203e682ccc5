// Stand-in for a DIF stage annotation.
package pt.bratevex.dif.dem.annotations.siges;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface InjectSIGES {
}
