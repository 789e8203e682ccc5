/*
 * Holds the netpa/ComQuestIntegration settings, which getInstance reads through the
 * IConfigurations from the registry. They are an on/off switch, the active profiles, an account
 * code, the comQuestURL string, SSO-link and survey-type options, notice and button texts, and ten
 * group names. The login tests rewrite this section to steer a login: for example,
 * IntegracaoActiva=false leaves user 1 with no groups and no notification.
 */
package pt.bratevex.siges.entities.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigSection;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@ConfigSection(configID = "netpa", sectionID = "ComQuestIntegration")
public class NetpaComQuestIntegrationConfiguration {

	/**
	 * The three Boolean switches start false, so their getters return false rather than null when
	 * nothing sets them. Every other field starts null.
	 */
	private Boolean	integracaoActiva = false;
	private String	perfisAtivos;
	private Long	codigoContaComQuest;
	private String	comQuestURL;
	private Boolean	useSSOLinks = false;
	private String	tipoInqueritos;
	private Boolean	mostrarAvisoInqueritosPorPreencher = false;
	private String	tituloAviso;
	private String	descricaoAviso;
	private String	tituloBotao;
	/**
	 * These are five Aluno group names, three to grant and two Remover ones. The five Docente
	 * fields below repeat the same pattern.
	 */
	private String	grupoAlunoInqueritosPreenchidos;
	private String	grupoAlunoInqueritosPorPreencher;
	private String	grupoAlunoInqueritosObrigatoriosPorPreencher;
	private String	grupoRemoverAlunoInqueritosPorPreencher;
	private String	grupoRemoverAlunoInqueritosObrigatoriosPorPreencher;
	private String	grupoDocenteInqueritosPreenchidos;
	private String	grupoDocenteInqueritosPorPreencher;
	private String	grupoDocenteInqueritosObrigatoriosPorPreencher;
	private String	grupoRemoverDocenteInqueritosPorPreencher;
	private String	grupoRemoverDocenteInqueritosObrigatoriosPorPreencher;

	/**
	 * Each call goes through the registry to readConfiguration. A failure to read the section
	 * surfaces as ConfigurationException.
	 */
	public static NetpaComQuestIntegrationConfiguration getInstance() throws ConfigurationException {
		return DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(NetpaComQuestIntegrationConfiguration.class);
	}

	public Boolean getIntegracaoActiva() {
		return integracaoActiva;
	}

	public String getPerfisAtivos() {
		return perfisAtivos;
	}

	public Long getCodigoContaComQuest() {
		return codigoContaComQuest;
	}

	public String getComQuestURL() {
		return comQuestURL;
	}

	public Boolean getUseSSOLinks() {
		return useSSOLinks;
	}

	public String getTipoInqueritos() {
		return tipoInqueritos;
	}

	public Boolean getMostrarAvisoInqueritosPorPreencher() {
		return mostrarAvisoInqueritosPorPreencher;
	}

	public String getTituloAviso() {
		return tituloAviso;
	}

	public String getDescricaoAviso() {
		return descricaoAviso;
	}

	public String getTituloBotao() {
		return tituloBotao;
	}

	public String getGrupoAlunoInqueritosPreenchidos() {
		return grupoAlunoInqueritosPreenchidos;
	}

	public String getGrupoAlunoInqueritosPorPreencher() {
		return grupoAlunoInqueritosPorPreencher;
	}

	public String getGrupoAlunoInqueritosObrigatoriosPorPreencher() {
		return grupoAlunoInqueritosObrigatoriosPorPreencher;
	}

	public String getGrupoRemoverAlunoInqueritosPorPreencher() {
		return grupoRemoverAlunoInqueritosPorPreencher;
	}

	public String getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher() {
		return grupoRemoverAlunoInqueritosObrigatoriosPorPreencher;
	}

	public String getGrupoDocenteInqueritosPreenchidos() {
		return grupoDocenteInqueritosPreenchidos;
	}

	public String getGrupoDocenteInqueritosPorPreencher() {
		return grupoDocenteInqueritosPorPreencher;
	}

	public String getGrupoDocenteInqueritosObrigatoriosPorPreencher() {
		return grupoDocenteInqueritosObrigatoriosPorPreencher;
	}

	public String getGrupoRemoverDocenteInqueritosPorPreencher() {
		return grupoRemoverDocenteInqueritosPorPreencher;
	}

	public String getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher() {
		return grupoRemoverDocenteInqueritosObrigatoriosPorPreencher;
	}
}
