/*
 * Looks up the Alunos rows and the Funcionarios rows whose idIndividuo equals the session user's
 * ID and returns them as NetpaPreferences. It queries through the shared session of the
 * ISIGESInstance from the registry. A user with no rows gets two empty lists, and a Hibernate
 * failure comes back wrapped in NetpaUserPreferencesException.
 */
package pt.bratevex.siges.users.preferences;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cse.AlunosId;

public class NetpaUserPreferences {

	public static NetpaPreferences getUserPreferences(IDIFContext context) throws NetpaUserPreferencesException {
		Session session = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class).getSession();
		String userID = context.getSession().getUser().getID();
		try {
			List<AlunosId> alunos = new ArrayList<AlunosId>();
			// addScalar with Hibernate.LONG makes each row an Object[] of two Longs, which is why
			// the casts hold. The user ID is bound as a string.
			for (Object[] aluno : (List<Object[]>) session.createSQLQuery("select codeCurso, codeAluno from Alunos where idIndividuo = ?")
					.addScalar("codeCurso", Hibernate.LONG).addScalar("codeAluno", Hibernate.LONG).setString(0, userID).list()) {
				alunos.add(new AlunosId((Long) aluno[0], (Long) aluno[1]));
			}
			List<Long> funcionarios = session.createSQLQuery("select codeFuncionario from Funcionarios where idIndividuo = ?")
					.addScalar("codeFuncionario", Hibernate.LONG).setString(0, userID).list();
			return new NetpaPreferences(alunos, funcionarios);
		} catch (HibernateException e) {
			throw new NetpaUserPreferencesException(e);
		}
	}
}
