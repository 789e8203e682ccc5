/*
 * Holds the key of the context attribute that Example reads as the list of notifications.
 */
package pt.bratevex.siges.entities.netpa;

public class NetpaHome {

	public static final String	NETPA_NOTIFICATIONS_LIST_KEY	= "netpaNotificationsList";
}
