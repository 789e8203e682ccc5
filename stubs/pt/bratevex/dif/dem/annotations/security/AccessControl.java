// Stand-in for DIF's access control annotation.
package pt.bratevex.dif.dem.annotations.security;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface AccessControl {

	String[] groups();
}
