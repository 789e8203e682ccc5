/*
 * Keeps the Hibernate session it is given. getCursosDataSet builds a new HibernateDataSet of
 * Cursos over that session on every call.
 */
package pt.bratevex.siges.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.siges.model.data.cse.Cursos;

public class CSEService {

	private final Session	session;

	public CSEService(Session session) {
		this.session = session;
	}

	public HibernateDataSet<Cursos> getCursosDataSet() {
		return new HibernateDataSet<Cursos>(session, Cursos.class);
	}
}
