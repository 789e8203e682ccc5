// Stand-in for a ComQuest API exception.
package pt.bratevex.comquest.business.api.exceptions;

public class ComQuestException extends Exception {

	public ComQuestException(Throwable cause) {
		super(cause);
	}
}
