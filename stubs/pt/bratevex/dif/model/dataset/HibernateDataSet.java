// Stand-in for DIF's data set of a Hibernate entity.
package pt.bratevex.dif.model.dataset;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StringRepresentableType;

public class HibernateDataSet<T> {

	private final Session	session;
	private final Class<T>	type;
	private Criteria		criteria;

	public HibernateDataSet(Session session, Class<T> type) {
		this.session = session;
		this.type = type;
	}

	public HibernateDataSet<T> query() {
		criteria = session.createCriteria(type);
		return this;
	}

	public HibernateDataSet<T> equals(String attribute, String value) {
		StringRepresentableType<?> attributeType = (StringRepresentableType<?>) session.getSessionFactory().getClassMetadata(type).getPropertyType(attribute);
		criteria.add(Restrictions.eq(attribute, attributeType.fromStringValue(value)));
		return this;
	}

	public T singleValue() {
		return (T) criteria.uniqueResult();
	}
}
