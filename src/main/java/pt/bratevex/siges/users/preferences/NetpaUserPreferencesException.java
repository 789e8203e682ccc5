package pt.bratevex.siges.users.preferences;

/**
 * A checked exception that carries a Hibernate failure from NetpaUserPreferences as its cause.
 */
public class NetpaUserPreferencesException extends Exception {

	public NetpaUserPreferencesException(Throwable cause) {
		super(cause);
	}
}
