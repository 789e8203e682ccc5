// Stand-in for DIF's context, request, session and user, in one object.
package pt.bratevex.dif.controller.interfaces;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DIFContextImpl implements IDIFContext, IDIFRequest, IDIFSession, IDIFUser {

	private final String				id;
	private final Set<String>			groupIDs;
	private final Map<String, Object>	attributes	= new HashMap<String, Object>();

	public DIFContextImpl(String id, Set<String> groupIDs) {
		this.id = id;
		this.groupIDs = groupIDs;
	}

	public IDIFRequest getRequest() {
		return this;
	}

	public IDIFSession getSession() {
		return this;
	}

	public IDIFUser getUser() {
		return this;
	}

	public String getID() {
		return id;
	}

	public Set<String> getGroupIDs() {
		return groupIDs;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
