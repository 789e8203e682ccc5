// Stand-in for DIF's user.
package pt.bratevex.dif.controller.interfaces;

import java.util.Set;

public interface IDIFUser {

	String getID();

	Set<String> getGroupIDs();
}
