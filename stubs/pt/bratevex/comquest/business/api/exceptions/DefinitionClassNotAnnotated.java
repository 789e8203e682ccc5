// Stand-in for a ComQuest API exception.
package pt.bratevex.comquest.business.api.exceptions;

public class DefinitionClassNotAnnotated extends ComQuestException {

	public DefinitionClassNotAnnotated(Throwable cause) {
		super(cause);
	}
}
