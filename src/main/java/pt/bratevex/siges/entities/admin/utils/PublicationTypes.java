/*
 * Notification publication types; EVERY_LOGIN is the only constant.
 */
package pt.bratevex.siges.entities.admin.utils;

public enum PublicationTypes {
	EVERY_LOGIN
}
