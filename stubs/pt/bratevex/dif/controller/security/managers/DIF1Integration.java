// Stand-in for DIF's temporary groups and exclusions of the session's user.
package pt.bratevex.dif.controller.security.managers;

import java.util.LinkedHashSet;
import java.util.Set;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

public class DIF1Integration {

	public static Set<String> getUserTemporaryGroups(IDIFContext context) {
		return sessionSet(context, "userTemporaryGroups");
	}

	public static Set<String> getGroupsExcludedTemporarily(IDIFContext context) {
		return sessionSet(context, "groupsExcludedTemporarily");
	}

	public static void addUserTemporaryGroup(IDIFContext context, String group) {
		getUserTemporaryGroups(context).add(group);
	}

	public static void addGroupExcludeTemporarilyUser(IDIFContext context, String group) {
		getGroupsExcludedTemporarily(context).add(group);
	}

	public static void removeGroupExcludeTemporarily(IDIFContext context, String group) {
		getGroupsExcludedTemporarily(context).remove(group);
	}

	private static Set<String> sessionSet(IDIFContext context, String key) {
		Set<String> set = (Set<String>) context.getSession().getAttribute(key);
		if (set == null) {
			set = new LinkedHashSet<String>();
			context.getSession().addAttribute(key, set);
		}
		return set;
	}
}
