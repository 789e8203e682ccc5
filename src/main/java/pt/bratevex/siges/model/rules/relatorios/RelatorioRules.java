/*
 * Supplies report data for one person and holds only the ISIGESInstance whose session runs its
 * query. getIndividuo runs a native SQL query that joins Individuo to Funcionarios when a docente
 * code is given and to Alunos otherwise. The two other methods fill the shared template with the
 * matching join and filter. The placeholders they return are left for the report engine to fill.
 */
package pt.bratevex.siges.model.rules.relatorios;

import org.hibernate.Query;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.siges.Individuo;
import pt.bratevex.utils.common.StringUtils;

public class RelatorioRules {

	// JasperReports binds the $P{} values.
	private static final String	CONTACTOS_TEMPORARIOS	= "select c.descricao, c.numero from ContactosTemporarios c join %s on x.idIndividuo = c.idIndividuo"
			+ " where c.codeLectivo = $P{codeletivo} and %s order by c.descricao";

	private final ISIGESInstance	siges;

	private RelatorioRules(ISIGESInstance siges) {
		this.siges = siges;
	}

	public static RelatorioRules getInstance(ISIGESInstance siges, IDIFContext context) {
		return new RelatorioRules(siges);
	}

	/**
	 * A non-empty codeDocente wins: with codeDocente 40, only codeFuncionario is bound and the
	 * course and student codes are ignored. uniqueResult returns null when no row matches and
	 * throws when more than one does.
	 */
	public Individuo getIndividuo(String codeCurso, String codeAluno, String codeDocente) {
		boolean docente = StringUtils.isNotEmpty(codeDocente);
		Query query = siges.getSession().createSQLQuery("select i.* from Individuo i join " + (docente ? "Funcionarios x" : "Alunos x") + " on x.idIndividuo = i.idIndividuo"
				+ (docente ? " where x.codeFuncionario = ?" : " where x.codeCurso = ? and x.codeAluno = ?")).addEntity(Individuo.class);
		return (Individuo) (docente ? query.setString(0, codeDocente) : query.setString(0, codeCurso).setString(1, codeAluno)).uniqueResult();
	}

	public String getListaContatosTemporariosAlunoQuery(String codeLectivo, String codeCurso, String codeAluno) {
		return String.format(CONTACTOS_TEMPORARIOS, "Alunos x", "x.codeCurso = $P{codeCurso} and x.codeAluno = $P{codeAluno}");
	}

	public String getListaContatosTemporariosDocenteQuery(String codeLectivo, String codeDocente) {
		return String.format(CONTACTOS_TEMPORARIOS, "Funcionarios x", "x.codeFuncionario = $P{codeDocente}");
	}
}
