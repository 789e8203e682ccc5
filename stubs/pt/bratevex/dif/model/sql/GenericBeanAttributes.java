// Stand-in for DIF's generic record of a grid.
package pt.bratevex.dif.model.sql;

import java.util.Map;

public class GenericBeanAttributes {

	private final Map<String, Object>	attributes;

	public GenericBeanAttributes(Map<String, Object> attributes) {
		this.attributes = attributes;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
