/*
 * Gives a Hibernate session and a CSEService; Guice uses SIGESInstanceImpl unless a binding says
 * otherwise.
 */
package pt.bratevex.siges.model;

import org.hibernate.Session;

import com.google.inject.ImplementedBy;

@ImplementedBy(SIGESInstanceImpl.class)
public interface ISIGESInstance {

	Session getSession();

	CSEService getCSE();
}
