/*
 * Runs Example.main end to end against an in-memory H2 database and properties files, capturing
 * what it prints. database loads the schema, the survey data and the sample rows once for the
 * class. settings copies a section from src/example/config into target/test-config with overrides
 * and leaves config.dir pointing there, so each test calls it before a job that reads that
 * section. The login, relatorio and nia tests drive each command with varied users, groups and
 * settings. migration checks how a Flyway migration rewrites the LNDnet signature settings.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.apache.commons.lang3.ArrayUtils;
import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.Test;

import com.googlecode.flyway.core.Flyway;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import pt.bratevex.utils.config.ConfigurationsFileImpl;

public class JobsTest {

	static final String	COMQUEST	= "http://localhost:8081/comquest/page?stage=home&authNetpa=true";
	static final String	PDF			= "listagemContatosEmergencia.pdf";
	/**
	 * The underscore keys join CdCurso, CdAluno, CdLectivo, CdDiscip, CdDuracao, CdGruAva and
	 * CdAvalia, in that order. With CdAvalia=2 the job selects the key with value 4711, and
	 * CdAvalia=3 selects the key with an empty value.
	 */
	static final String[]	NIA			= { "nia", "CdStaInscExame=5", "CdCurso=1", "CdAluno=100", "CdLectivo=201920", "CdDiscip=10", "CdDuracao=S1",
			"CdGruAva=1", "CdAvalia=2", "1_100_201920_10_S1_1_2=4711", "1_100_201920_10_S1_1_3=" };

	@BeforeClass
	public static void database() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after each connection closes.
		// The rows loaded here therefore stay visible to Hibernate, whose connection URL is set
		// here before any Hibernate use, and to the pending-survey lookup through comquest.url.
		System.setProperty("hibernate.connection.url", "jdbc:h2:mem:siges;DB_CLOSE_DELAY=-1");
		System.setProperty("comquest.url", "jdbc:h2:mem:siges");
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:siges;DB_CLOSE_DELAY=-1")) {
			for (String script : new String[] { "src/main/resources/schema.sql", "stubs/comquest.sql", "src/example/example.sql" }) {
				RunScript.execute(connection, Files.newBufferedReader(Paths.get(script)));
			}
		}
	}

	/**
	 * Reads the base section and applies KEY=VALUE overrides, where a later pair replaces an
	 * earlier one. It then writes the result under target/test-config, leaving config.dir pointing
	 * there for the job.
	 */
	static void settings(String configID, String sectionID, String... changes) throws Exception {
		System.setProperty("config.dir", "src/example/config");
		Properties properties = new ConfigurationsFileImpl().readConfiguration(configID, sectionID);
		properties.putAll(Example.values(changes));
		System.setProperty("config.dir", "target/test-config");
		new File("target/test-config/" + configID + "/" + sectionID + ".properties").delete();
		new ConfigurationsFileImpl().writeConfiguration(configID, sectionID, properties);
	}

	/**
	 * Sends System.out to a UTF-8 buffer for one main call and restores it in finally. A failing
	 * job therefore still gives the console back, and its exception reaches the test.
	 */
	static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Example.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/**
	 * Each call uses a fresh H2 database named with nanoTime, so no migration has been applied yet
	 * and exactly one must apply. The result is PautaComAssinaturaDigital followed by
	 * PautaComAssinaturaDigitalCartaoCidadao; an absent value prints as null.
	 */
	static String migrate(String... settings) throws Exception {
		settings("LNDnet", "Config/General", settings);
		Flyway flyway = new Flyway();
		flyway.setDataSource("jdbc:h2:mem:flyway" + System.nanoTime() + ";DB_CLOSE_DELAY=-1", "sa", "");
		flyway.setLocations("migration.difpublic");
		assertEquals(1, flyway.migrate());
		Properties properties = new ConfigurationsFileImpl().readConfiguration("LNDnet", "Config/General");
		return properties.getProperty("PautaComAssinaturaDigital") + properties.getProperty("PautaComAssinaturaDigitalCartaoCidadao");
	}

	@Test
	public void migration() throws Exception {
		assertEquals("Ptrue", migrate("PautaComAssinaturaDigitalCartaoCidadao=true", "PautaComAssinaturaDigitalInstituicao=false"));
		assertEquals("DTRUE", migrate("PautaComAssinaturaDigitalCartaoCidadao=TRUE", "PautaComAssinaturaDigitalInstituicao=true"));
		assertEquals("Inull", migrate("PautaComAssinaturaDigitalInstituicao=true"));
		assertEquals("Nyes", migrate("PautaComAssinaturaDigitalCartaoCidadao=yes"));
		assertEquals("Itrue", migrate("PautaComAssinaturaDigital=I", "PautaComAssinaturaDigitalCartaoCidadao=true"));
	}

	@Test
	public void login() throws Exception {
		settings("netpa", "ComQuestIntegration");
		// User 1 in alunosLeccionamento gains alunosObrigatorios and has alunosSemObrigatorios
		// excluded. The one notification carries an anchor to the survey page as its description,
		// and its button uses the same target.
		assertEquals("groups: [alunosObrigatorios], excluded: [alunosSemObrigatorios]\nInqueritos | <a id=\"comquestInqueritos\" href=\""
				+ COMQUEST + "\" title=\"Responda aos inqueritos\" target=\"_blank\">Responda aos inqueritos</a> | Responder | " + COMQUEST + "\n",
				run("login", "user=1", "groups=alunosLeccionamento"));
	}

	@Test
	public void loginBranches() throws Exception {
		settings("netpa", "ComQuestIntegration");
		// User 2 gets alunosPendentes, and user 4 in docentes gets docentesPendentes. Each also
		// has its Sem counterpart excluded and receives a notification.
		assertTrue(run("login", "user=2", "groups=alunosLeccionamento").startsWith("groups: [alunosPendentes], excluded: [alunosSemPendentes]\nInq"));
		assertTrue(run("login", "user=4", "groups=docentes").startsWith("groups: [docentesPendentes], excluded: [docentesSemPendentes]\nInq"));
		// User 3 gets alunosOK. The two student exclusions passed in are lifted, only the
		// unrelated x stays excluded, and no notification is printed.
		assertEquals("groups: [alunosOK], excluded: [x]\n", run("login", "user=3", "groups=alunosLeccionamento", "excluded=alunosSemPendentes,x,alunosSemObrigatorios"));

		// With TipoInqueritos=M and SSO links on, user 4 ends in docentesOK. User 1's button URL
		// then goes through an SSO requester stage and carries the contextPath that was passed in.
		settings("netpa", "ComQuestIntegration", "TipoInqueritos=M", "UseSSOLinks=true");
		assertEquals("groups: [docentesOK], excluded: []\n", run("login", "user=4", "groups=docentes"));
		assertTrue(run("login", "user=1", "groups=alunosLeccionamento", "contextPath=/netpa")
				.endsWith(" | http://localhost:8080/netpa/page?stage=ssorequester&serverurl=http://localhost:8081/comquest&stageid=home\n"));
		// A profile list naming only docente leaves an alumni user with no groups. Switching the
		// integration off gives no groups even to user 1.
		settings("netpa", "ComQuestIntegration", "PerfisAtivos=docente");
		assertEquals("groups: [], excluded: []\n", run("login", "user=2", "groups=alumni"));
		settings("netpa", "ComQuestIntegration", "IntegracaoActiva=false");
		assertEquals("groups: [], excluded: []\n", run("login", "user=1", "groups=alunosLeccionamento"));
	}

	/**
	 * Runs the report as user 1 in viewRelatorios for the emergency-contacts document, appending
	 * the extra pairs so that a later groups or code pair replaces a default. It returns the
	 * printed line followed by the text of page 1 of the PDF that was written.
	 */
	static String relatorio(String... args) throws Exception {
		String printed = run(ArrayUtils.addAll(new String[] { "relatorio", "user=1", "groups=viewRelatorios", "_docid=listagemContatosEmergencia" }, args));
		return printed + new PdfTextExtractor(new PdfReader(PDF)).getTextFromPage(1);
	}

	@Test
	public void relatorio() throws Exception {
		// Student case: the line holds the year description, the course name, the person's name
		// and the URL parameters. The PDF lists the phones, e-mails, emergency contact, relation
		// and temporary contacts.
		assertTrue(relatorio("codeLectivo=201920", "codeCurso=1", "codeAluno=100").matches("2019/20 \\| Engenharia Informática \\| Ana Silva \\| &codeLectivo=201920&codeAluno=100"
				+ "&codeCurso=1\n(?s).*2019/20.*: 210000001, 910000001\n.*: ana@example.org, ana@uni.example.org\n.*: Maria Silva\n.*: Mãe\n.*: 930000001\n"
				+ ".*\n Residência: 220000001\n Trabalho: 220000002"));
	}

	@Test
	public void relatorioBranches() throws Exception {
		// Docente case: the course name is empty, so two spaces stand between the bars, and the
		// missing e-mail shows as an empty field.
		assertTrue(relatorio("codeLectivo=201920", "codeDocente=40")
				.matches("(?s)2019/20 \\|  \\| Diana Esteves .*\n Telefone: 210000004\n E-mail:\n.*\n Contactos temporários:\n Gabinete: 220000004"));
		// groups=alunos replaces viewRelatorios and shares no group with RelatoriosService's list,
		// so main throws before any query runs.
		assertThrows(SecurityException.class, () -> relatorio("groups=alunos", "codeLectivo=201920", "codeCurso=1", "codeAluno=100"));
		settings("netpa", "Relatorios", "TemplateRelatorioListagemContatosEmergencia=none");
		// A template path of none makes the document method fail. Method.invoke wraps that failure
		// in InvocationTargetException, a ReflectiveOperationException, and the next line restores
		// the section.
		assertThrows(ReflectiveOperationException.class, () -> relatorio("codeLectivo=201920", "codeDocente=40"));
		settings("netpa", "Relatorios");
	}

	@Test
	public void nia() throws Exception {
		settings("SIEnet", "Config/General");
		// ArrayUtils.add appends each change, so it replaces the base value. The base row prints
		// 4711. CdStaInscExame=4, CdAvalia=3 with its empty value and CdAvalia=4 with no matching
		// key each print -, as do MostraNIA=false and then a missing settings file.
		String nias = run(NIA) + run(ArrayUtils.add(NIA, "CdStaInscExame=4")) + run(ArrayUtils.add(NIA, "CdAvalia=3")) + run(ArrayUtils.add(NIA, "CdAvalia=4"));
		settings("SIEnet", "Config/General", "MostraNIA=false");
		nias += run(NIA);
		new File("target/test-config/SIEnet/Config/General.properties").delete();
		assertEquals("4711\n-\n-\n-\n-\n-\n", nias + run(NIA));
	}
}
