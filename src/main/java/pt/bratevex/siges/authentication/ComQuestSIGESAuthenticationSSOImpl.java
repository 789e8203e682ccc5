/*
 * Authentication interceptor that, after login, asks the survey API whether the user's student or
 * staff records have pending surveys and sets the user's temporary groups from the answer.
 * doAfterLogin checks that the user's profile is enabled and loads the user preferences. It then
 * runs processAluno and processDocente in that order, and each returns early unless the user is in
 * its matching group. Each process method picks a group for all-filled, mandatory-pending or
 * optional-pending, adjusts temporary exclusion groups, and calls buildAlert, which appends a
 * notification to a list kept in the session. The login/logout hooks other than doAfterLogin are
 * empty, and validateUser accepts any credentials.
 */
package pt.bratevex.siges.authentication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.comquest.business.api.exceptions.DefinitionClassNotAnnotated;
import pt.bratevex.comquest.business.implementations.siges.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.siges.entities.admin.utils.NetpaNotificationsWithButton;
import pt.bratevex.siges.entities.admin.utils.PublicationTypes;
import pt.bratevex.siges.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.siges.entities.netpa.NetpaHome;
import pt.bratevex.siges.model.data.cse.AlunosId;
import pt.bratevex.siges.model.data.siges.NetpaNotifications;
import pt.bratevex.siges.users.preferences.NetpaPreferences;
import pt.bratevex.siges.users.preferences.NetpaUserPreferences;
import pt.bratevex.siges.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ComQuestSIGESAuthenticationSSOImpl implements IDIFInterceptorAuthentication {

    /**
     * Does nothing unless the configuration enables the pending-surveys warning. The URL targets
     * the survey server's home stage, or, when SSO links are enabled, this application's
     * ssorequester stage carrying the survey server URL. With no survey URL configured, url stays
     * null and the description stays plain text.
     */
    private void buildAlert(IDIFContext context, String group) throws ConfigurationException {
        NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();

        if (conf.getMostrarAvisoInqueritosPorPreencher()) {
            String description = conf.getDescricaoAviso();
            String url = null;

            if (StringUtils.isNotBlank(conf.getComQuestURL())) {
                String homeStage = TagLibUtils.getStageLinkWithParameters("home", "authNetpa=true");
                url = conf.getComQuestURL();
                // Example: a base "cq" becomes "cq/" before the home stage link is appended. A
                // base already ending in "/" is left as it is.
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                url = url + homeStage;

                try {
                    // Any exception while building the SSO URL is swallowed. Because the
                    // assignment happens only after the whole expression is evaluated, url then
                    // keeps the plain survey URL built above.
                    if (NetpaComQuestIntegrationConfiguration.getInstance().getUseSSOLinks()) {
                        HttpServletRequest request = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");
                        // Slashes are added around it and any doubled slash collapsed, so the context
                        // path joins the base URL with exactly one separator.
                        String netpaContext = "/" + request.getContextPath() + "/";
                        // Example: context path "/netpa" gives "//netpa/", which collapses to
                        // "/netpa/". An empty context path gives "//", which collapses to "/".
                        url = HTTPControllerConfiguration.getInstance().getServerBaseURL()
                                + netpaContext.replace("//", "/") + "page?stage=ssorequester&serverurl="
                                + NetpaComQuestIntegrationConfiguration.getInstance().getComQuestURL() + "&stageid=home";
                    }
                } catch(Exception e){

                }

                // The description is replaced by an anchor to url that opens in a new window
                // (_blank), so it holds markup only when a survey URL is configured.
                description = TagLibUtils.getLink(url, "comquestInqueritos", description, description, null, null, "_blank", false);
            }

            Calendar now = Calendar.getInstance();
            NetpaNotificationsWithButton notification = new NetpaNotificationsWithButton();

            notification.setActive("S");
            notification.setTitle(conf.getTituloAviso());
            notification.setDescription(description);
            // Start and end are both the current moment, and publication type EVERY_LOGIN. A fresh
            // notification is built on every login that reaches this point.
            notification.setEndDate(now.getTime());
            notification.setInitDate(now.getTime());
            notification.setGroupId(group);
            notification.setPublicationType(PublicationTypes.EVERY_LOGIN);
            notification.setButtonTitle(conf.getTituloBotao());
            notification.setUrl(url);

            // The session list is reused if present, so a user who is both student and teacher can
            // get two notifications. The attribute is written back so that a newly created list is
            // stored.
            List<NetpaNotifications> list = (List<NetpaNotifications>) context.getSession().getAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY);
            if (list == null) {
                list = new ArrayList<NetpaNotifications>();
            }
            list.add(notification);
            context.getSession().addAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY, list);
        }
    }

    /**
     * The profile counts as active for alunosLeccionamento, for alumni when the configured active
     * profiles contain "aluno", or for docentes when they contain "docente". Preferences load and
     * both process methods run only when integration is active and the session has a user. The
     * caught exceptions are printed and not rethrown, so login continues, although a
     * ConfigurationException can still propagate.
     */
    @Override
    public void doAfterLogin(IDIFContext context) throws ConfigurationException {
        try {
            NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
            Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
            Boolean perfilAtivo = false;
            // Example: groups {alumni} with active profiles null fail this test and fall to the
            // docentes check. The same groups with profiles containing "aluno" pass it.
            if (groupIDs.contains("alunosLeccionamento") || (groupIDs.contains("alumni") && conf.getPerfisAtivos() != null && conf.getPerfisAtivos().contains("aluno"))) {
                perfilAtivo = true;
            } else if(context.getSession().getUser().getGroupIDs().contains("docentes") && conf.getPerfisAtivos() != null && conf.getPerfisAtivos().contains("docente")){
                perfilAtivo = true;
            }


            if (conf.getIntegracaoActiva() && context != null) {
                if (context.getSession() != null && context.getSession().getUser() != null && perfilAtivo) {
                    NetpaPreferences prefs = NetpaUserPreferences.getUserPreferences(context);
                    this.processAluno(context, prefs);
                    this.processDocente(context, prefs);
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NetpaUserPreferencesException e) {
            e.printStackTrace();
        } catch (DefinitionClassNotAnnotated e) {
            e.printStackTrace();
        } catch (MissingContextException e) {
            e.printStackTrace();
        } catch (DataSetException e) {
            e.printStackTrace();
        } catch (RuleGroupException e) {
            e.printStackTrace();
        } catch (ComQuestException e) {
            e.printStackTrace();
        } catch (IdentityManagerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doAfterLogout(IDIFContext context) {

    }

    @Override
    public void doBeforeLogin(IDIFContext context) {

    }

    @Override
    public void doBeforeLogout(IDIFContext context) {

    }

    /**
     * Loops over the preference's student ids and stops at the first id that has any pending
     * survey. If none has, the last iteration leaves both flags false, so "both false" after the
     * loop means no id has pending surveys.
     */
    private void processAluno(IDIFContext context, NetpaPreferences prefs) throws MissingContextException, DataSetException, ComQuestException, RuleGroupException, IdentityManagerException, ConfigurationException {
        Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
        // Because && binds tighter than ||, this reads: groups null, or the user is in neither
        // alunosLeccionamento nor alumni.
        if (groupIDs == null || (!groupIDs.contains("alunosLeccionamento")) && (!groupIDs.contains("alumni"))) {
            return;
        }
        NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
        boolean inqueritosObrigatoriosPorPreencher = false;
        boolean inqueritosPorPreencher = false;
        for (AlunosId id : prefs.getListaAlunos()) {
            inqueritosObrigatoriosPorPreencher = ComQuestSIGESAPI.hasPendingMandatorySurveys(conf.getCodigoContaComQuest(), id.getCodeCurso(), id.getCodeAluno());

            // With survey type "M", only mandatory surveys are checked and inqueritosPorPreencher
            // stays false. Otherwise it becomes true when either check finds one, and a mandatory
            // hit skips the second API call.
            if (!"M".equals(NetpaComQuestIntegrationConfiguration.getInstance().getTipoInqueritos())) {
                inqueritosPorPreencher = inqueritosObrigatoriosPorPreencher ||
                        ComQuestSIGESAPI.hasPendingSurveys(conf.getCodigoContaComQuest(), id.getCodeCurso(), id.getCodeAluno());
            }

            if (inqueritosPorPreencher || inqueritosObrigatoriosPorPreencher) {
                break;
            }
        }

        // Nothing pending: the user gets the filled-surveys group, and any configured temporary
        // exclusions of both pending kinds are lifted.
        if (!inqueritosPorPreencher && !inqueritosObrigatoriosPorPreencher) {
            DIF1Integration.addUserTemporaryGroup(context, conf.getGrupoAlunoInqueritosPreenchidos());

            if (StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher())) {
                DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher());
            }

            if (StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosPorPreencher())) {
                DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverAlunoInqueritosPorPreencher());
            }

            return;
        }

        String groupToExcludeTemporarily = null;
        String group;

        // Mandatory takes precedence. Example: mandatory true and optional true selects the
        // mandatory-pending group and its exclusion group.
        if (inqueritosObrigatoriosPorPreencher) {
            group = conf.getGrupoAlunoInqueritosObrigatoriosPorPreencher();
            if (StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher())) {
                groupToExcludeTemporarily = conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher();
            }
        } else {
            group = conf.getGrupoAlunoInqueritosPorPreencher();
            if (StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosPorPreencher())) {
                groupToExcludeTemporarily = conf.getGrupoRemoverAlunoInqueritosPorPreencher();
            }
        }

        // The alert is built before the emptiness check below, so it is posted with group as its
        // group id even when group is empty.
        buildAlert(context, group);

        if (StringUtils.isNotEmpty(group)) {
            DIF1Integration.addUserTemporaryGroup(context, group);
        }

        if (StringUtils.isNotEmpty(groupToExcludeTemporarily)) {
            // The exclusion is added only when an exclusion group is configured for the chosen
            // kind.
            DIF1Integration.addGroupExcludeTemporarilyUser(context, groupToExcludeTemporarily);
        }
    }

    /**
     * Applies the same decision as processAluno to users in docentes, but iterates the
     * preference's staff ids (Long), queries surveys by staff id alone, and uses the teacher
     * groups from the configuration.
     */
    private void processDocente(IDIFContext context, NetpaPreferences prefs) throws MissingContextException, DataSetException, ComQuestException, RuleGroupException, IdentityManagerException, ConfigurationException {

        if (context.getSession().getUser().getGroupIDs() == null || !context.getSession().getUser().getGroupIDs().contains("docentes")) {
            return;
        }
        NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
        boolean inqueritosObrigatoriosPorPreencher = false;
        boolean inqueritosPorPreencher = false;
        for (Long id : prefs.getListaFuncionarios()) {
            inqueritosObrigatoriosPorPreencher = ComQuestSIGESAPI.hasPendingMandatorySurveys(conf.getCodigoContaComQuest(), id);

            if (!"M".equals(NetpaComQuestIntegrationConfiguration.getInstance().getTipoInqueritos())) {
                inqueritosPorPreencher = inqueritosObrigatoriosPorPreencher ||
                        ComQuestSIGESAPI.hasPendingSurveys(conf.getCodigoContaComQuest(), id);
            }

            if (inqueritosPorPreencher || inqueritosObrigatoriosPorPreencher) {
                break;
            }
        }

        if (!inqueritosPorPreencher && !inqueritosObrigatoriosPorPreencher) {
            DIF1Integration.addUserTemporaryGroup(context, conf.getGrupoDocenteInqueritosPreenchidos());

            if (StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher())) {
                DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher());
            }

            if (StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosPorPreencher())) {
                DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverDocenteInqueritosPorPreencher());
            }

            return;
        }

        String groupToExcludeTemporarily = null;
        String group;
        if (inqueritosObrigatoriosPorPreencher) {
            group = conf.getGrupoDocenteInqueritosObrigatoriosPorPreencher();
            if (StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher())) {
                groupToExcludeTemporarily = conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher();
            }

        } else {
            group = conf.getGrupoDocenteInqueritosPorPreencher();
            if (StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosPorPreencher())) {
                groupToExcludeTemporarily = conf.getGrupoRemoverDocenteInqueritosPorPreencher();
            }
        }

        buildAlert(context, group);

        // Here the chosen group is added as configured, with no emptiness test, unlike the student
        // path.
        DIF1Integration.addUserTemporaryGroup(context, group);

        if (StringUtils.isNotEmpty(groupToExcludeTemporarily)) {
            DIF1Integration.addGroupExcludeTemporarilyUser(context, groupToExcludeTemporarily);
        }
    }

    /**
     * Returns true for every user and password without examining them.
     */
    @Override
    public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException {
        return true;
    }

}
