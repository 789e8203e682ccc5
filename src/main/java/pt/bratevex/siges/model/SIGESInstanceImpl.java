/*
 * A Guice singleton that builds a session factory for Individuo, TableParentesco and Cursos when
 * constructed. It opens one session there and hands that same session to callers and to its
 * CSEService.
 */
package pt.bratevex.siges.model;

import org.hibernate.Session;
import org.hibernate.cfg.Configuration;

import com.google.inject.Singleton;

import pt.bratevex.siges.model.data.cse.Cursos;
import pt.bratevex.siges.model.data.siges.Individuo;
import pt.bratevex.siges.model.data.siges.TableParentesco;

@Singleton
public class SIGESInstanceImpl implements ISIGESInstance {

	private final Session		session	= new Configuration().addAnnotatedClass(Individuo.class).addAnnotatedClass(TableParentesco.class)
			.addAnnotatedClass(Cursos.class).buildSessionFactory().openSession();
	/**
	 * Field initializers run in order, so the session exists before the CSEService receives it.
	 * Declaring cse first would pass null.
	 */
	private final CSEService	cse		= new CSEService(session);

	public Session getSession() {
		return session;
	}

	public CSEService getCSE() {
		return cse;
	}
}
