// Stand-in for DIF's session.
package pt.bratevex.dif.controller.interfaces;

public interface IDIFSession {

	IDIFUser getUser();

	Object getAttribute(String name);

	void addAttribute(String name, Object value);
}
