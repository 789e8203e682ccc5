/*
 * Produces an emergency-contacts PDF report for either a teacher or a student, driven by code
 * parameters the framework injects into the fields. The document method opens a session
 * transaction only when none is active. It gathers report parameters from the rules object and the
 * person record, then compiles the configured template and fills and generates it on the session
 * connection. It then commits, or on failure rolls back, only a transaction it began itself. The
 * public getters feed the view: academic-year description, course lookup, person record and a
 * query-string fragment carrying the current codes.
 */
package pt.bratevex.siges.entities.netpa.relatorios;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.siges.InjectSIGES;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cse.Cursos;
import pt.bratevex.siges.model.data.siges.Individuo;
import pt.bratevex.siges.model.rules.netpa.config.RelatoriosConfiguration;
import pt.bratevex.siges.model.rules.relatorios.RelatorioRules;
import pt.bratevex.siges.model.storedprocs.SIGESStoredProcedures;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

@StageDefinition(name = "Página de relatórios", service = "relatoriosservice")
@View(target = "netpa/relatorios/PaginaRelatorios.jsp")
public class PaginaRelatorios {

	@InjectSIGES
	protected ISIGESInstance	siges;
	/**
	 * Request parameters; any of them may be null or empty, and the document method and the
	 * getters test them with StringUtils.isNotEmpty before use.
	 */
	@Parameter
	protected String			codeAluno;
	@Parameter
	protected String			codeCurso;
	@Parameter
	protected String			codeLectivo;
	@Parameter
	protected String			codeDocente;

	@Context
	protected IDIFContext		context;

	@OnDocument("listagemContatosEmergencia")
	protected IDocumentResponse generateListagemContatosEmergencia() throws ConfigurationException, ReportingException {

		// Remembers whether a caller already holds a transaction, so that the commit and rollback
		// below touch only a transaction this method opened.
		Boolean wasActive = siges.getSession().getTransaction().isActive();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("listagemContatosEmergencia", ReportExportFormat.PDF);
		if (!wasActive) {
			siges.getSession().beginTransaction();
		}
		try {

			Map<String, Object> props = new HashMap<String, Object>();
			props.put("descLetivo", getDescricaoAnoLetivo());

			// A non-empty teacher code selects the teacher query. Otherwise the course and student
			// codes drive the student query even when they are empty. Both branches store the year
			// code under the key "codeletivo".
			if (StringUtils.isNotEmpty(codeDocente)) {
				props.put("codeletivo", codeLectivo);
				props.put("codeDocente", codeDocente);
				props.put("query", getRelatorioRules().getListaContatosTemporariosDocenteQuery(codeLectivo, codeDocente));
			} else {
				props.put("codeletivo", codeLectivo);
				props.put("codeCurso", codeCurso);
				props.put("codeAluno", codeAluno);
				props.put("query", getRelatorioRules().getListaContatosTemporariosAlunoQuery(codeLectivo, codeCurso, codeAluno));
			}

			// The person is resolved from the course, student and teacher codes together,
			// independently of which query branch ran above.
			Individuo individuo = getIndividuo();

			props.put("nome", individuo.getNameCompleto());

			// Joins the non-empty phone numbers with ", " and then cuts the trailing separator.
			// For example, phone "21" and mobile "91" give "21, 91", and no numbers give "".
			String telefone = "";
			if (StringUtils.isNotEmpty(individuo.getNumberTelefone()))
				telefone += individuo.getNumberTelefone() + ", ";
			if (StringUtils.isNotEmpty(individuo.getNumberTelemovel()))
				telefone += individuo.getNumberTelemovel() + ", ";
			if (StringUtils.isNotEmpty(individuo.getNumberTelefone2()))
				telefone += individuo.getNumberTelefone2() + ", ";
			if (StringUtils.isNotEmpty(telefone))
				telefone = telefone.substring(0, telefone.length() - 2);

			props.put("telefone", telefone);

			// Same joining rule for the personal and institutional e-mail addresses.
			String email = "";
			if (StringUtils.isNotEmpty(individuo.getEmail()))
				email += individuo.getEmail() + ", ";
			if (StringUtils.isNotEmpty(individuo.getEmailInst()))
				email += individuo.getEmailInst() + ", ";
			if (StringUtils.isNotEmpty(email))
				email = email.substring(0, email.length() - 2);

			props.put("email", email);

			// Missing emergency data becomes "" instead of null, so these template parameters are
			// always strings.
			props.put("nomeEmergencia", StringUtils.isNotEmpty(individuo.getContactoEmergenciaNome()) ? individuo.getContactoEmergenciaNome() : "");
			props.put("parentesco", (individuo.getTableParentesco() != null ? individuo.getTableParentesco().getDescricao() : ""));
			props.put("numeroEmergencia", StringUtils.isNotEmpty(individuo.getContactoEmergenciaNumero()) ? individuo.getContactoEmergenciaNumero() : "");

			// The template must be set and compiled before the parameters are attached and the
			// report is filled.
			documentResponse.getReport().setTemplatePath(RelatoriosConfiguration.getInstance().getTemplateRelatorioListagemContatosEmergencia());

			documentResponse.getReport().compileReport();

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			documentResponse.getReport().setParameters(props);

			// Filling and generation both use the current session's connection, so the report's
			// query runs on the connection that holds the transaction opened above.
			documentResponse.getReport().fillReportFromConnection(siges.getSession().connection());
			documentResponse.getReport().generateReport(siges.getSession().connection(), outputStream);

			if (!wasActive) {
				siges.getSession().getTransaction().commit();
			}

		} catch (Exception e) {
			// Rollback and stack trace happen only for a transaction this method opened. Every
			// failure, including configuration errors, reaches the caller wrapped in a
			// ReportingException.
			if (!wasActive) {
				siges.getSession().getTransaction().rollback();
				e.printStackTrace();
			}
			throw new ReportingException(e);
		}

		return documentResponse;
	}

	public String getCodeAluno() {
		return codeAluno;
	}

	public void setCodeAluno(String codeAluno) {
		this.codeAluno = codeAluno;
	}

	public String getCodeCurso() {
		return codeCurso;
	}

	public void setCodeCurso(String codeCurso) {
		this.codeCurso = codeCurso;
	}

	public String getCodeDocente() {
		return codeDocente;
	}

	public void setCodeDocente(String codeDocente) {
		this.codeDocente = codeDocente;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public void setCodeLectivo(String codeLectivo) {
		this.codeLectivo = codeLectivo;
	}

	/**
	 * Looks up the single course whose code matches codeCurso; returns null when no course code is
	 * set.
	 */
	public Cursos getCurso() throws DataSetException {

		if (StringUtils.isNotEmpty(codeCurso)) {
			return siges.getCSE().getCursosDataSet().query().equals("codeCurso", codeCurso).singleValue();
		}

		return null;

	}

	/**
	 * Returns "" without calling the stored procedure when no academic-year code is set.
	 */
	public String getDescricaoAnoLetivo() {

		if (StringUtils.isNotEmpty(codeLectivo)) {
			return SIGESStoredProcedures.getAnoLectivoDescription(codeLectivo);
		}

		return "";
	}

	public Individuo getIndividuo() throws MissingContextException, RuleGroupException, TooManyContextParamsException, DataSetException {
		return getRelatorioRules().getIndividuo(codeCurso, codeAluno, codeDocente);
	}

	/**
	 * Each non-empty code adds a fragment that starts with "&", so the result is either "" or
	 * begins with "&". For example, year "A1" and student "7" give "&codeLectivo=A1&codeAluno=7".
	 */
	public String getParametersForUrl() {
		String url = "";
		if (StringUtils.isNotEmpty(codeLectivo)) {
			url += "&codeLectivo=" + codeLectivo;
		}
		if (StringUtils.isNotEmpty(codeAluno)) {
			url += "&codeAluno=" + codeAluno;
		}
		if (StringUtils.isNotEmpty(codeCurso)) {
			url += "&codeCurso=" + codeCurso;
		}
		if (StringUtils.isNotEmpty(codeDocente)) {
			url += "&codeDocente=" + codeDocente;
		}
		return url;
	}

	/**
	 * The rules object is obtained from the injected instance and context on every call.
	 */
	protected RelatorioRules getRelatorioRules() throws MissingContextException, RuleGroupException, TooManyContextParamsException {
		return RelatorioRules.getInstance(siges, context);
	}

}
