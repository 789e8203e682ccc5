/*
 * Runs one job for a command-line user. The first argument picks the path: login runs the
 * authentication interceptor and prints the resulting groups and notifications. relatorio checks
 * access, fills a PaginaRelatorios by reflection, prints its data and writes the chosen document.
 * Any other word builds assessment records and prints the value NIACalcField computes. Every path
 * shares one DIFContextImpl, built from the parsed pairs, as the context, session and user.
 */
package example;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.dif.controller.interfaces.DIFContextImpl;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.siges.InjectSIGES;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.siges.authentication.ComQuestSIGESAuthenticationSSOImpl;
import pt.bratevex.siges.entities.admin.utils.NetpaNotificationsWithButton;
import pt.bratevex.siges.entities.netpa.NetpaHome;
import pt.bratevex.siges.entities.netpa.relatorios.PaginaRelatorios;
import pt.bratevex.siges.entities.netpa.relatorios.RelatoriosService;
import pt.bratevex.siges.entities.sienet.calcfields.NIACalcField;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cse.Avaluno;
import pt.bratevex.siges.model.data.cse.Cursos;

// The DIF host's part of each job: <login|relatorio|nia> user=ID groups=A,B key=value...
public class Example {

	public static void main(String[] args) throws Exception {
		// With no arguments at all, copyOfRange throws, since its start of 1 exceeds the length of
		// 0. Without a user pair, the context ID is null.
		Map<String, String> values = values(Arrays.copyOfRange(args, 1, args.length));
		// Without a groups pair the set is not empty: splitting "" yields one empty string, so the
		// set holds "".
		DIFContextImpl context = new DIFContextImpl(values.get("user"), new HashSet<String>(Arrays.asList(values.getOrDefault("groups", "").split(","))));
		if ("login".equals(args[0])) {
			// excluded=A,B: the exclusions that the user's session holds already.
			for (String group : values.containsKey("excluded") ? values.get("excluded").split(",") : new String[0]) {
				// These exclusions go in before the interceptor runs, so it starts from them; the
				// login tests show it can lift them again.
				DIF1Integration.addGroupExcludeTemporarilyUser(context, group);
			}
			if (values.containsKey("contextPath")) {
				// The proxy answers only getContextPath. Every other request method returns null,
				// and a method with a primitive result throws NullPointerException instead.
				context.addAttribute("originalRequest", Proxy.newProxyInstance(Example.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
						(proxy, method, arguments) -> "getContextPath".equals(method.getName()) ? values.get("contextPath") : null));
			}
			ComQuestSIGESAuthenticationSSOImpl interceptor = new ComQuestSIGESAuthenticationSSOImpl();
			// The steps follow a login in order. validateUser gets a null password, and
			// doAfterLogin runs only when validation succeeds. A refused user therefore prints the
			// group state left by doBeforeLogin alone.
			interceptor.doBeforeLogin(context);
			if (interceptor.validateUser(context, context.getID(), null)) {
				interceptor.doAfterLogin(context);
			}
			System.out.println("groups: " + DIF1Integration.getUserTemporaryGroups(context) + ", excluded: " + DIF1Integration.getGroupsExcludedTemporarily(context));
			List<?> notifications = (List<?>) context.getAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY);
			// An absent list prints no notification lines. Each element must be a
			// NetpaNotificationsWithButton, or the cast throws ClassCastException.
			for (Object notification : notifications == null ? Arrays.asList() : notifications) {
				NetpaNotificationsWithButton n = (NetpaNotificationsWithButton) notification;
				System.out.println(n.getTitle() + " | " + n.getDescription() + " | " + n.getButtonTitle() + " | " + n.getUrl());
			}
		} else if ("relatorio".equals(args[0])) {
			// The user needs at least one group in common with the groups of RelatoriosService's
			// AccessControl annotation. In the tests viewRelatorios passes and alunos alone is
			// refused.
			if (Collections.disjoint(context.getGroupIDs(), Arrays.asList(RelatoriosService.class.getAnnotation(AccessControl.class).groups()))) {
				throw new SecurityException("access refused to " + context.getGroupIDs());
			}
			PaginaRelatorios stage = new PaginaRelatorios();
			// Only fields declared on PaginaRelatorios itself are filled, not inherited ones. A
			// Parameter field gets the value stored under its own name, or null, so its type must
			// accept a String. All injection ends before the getters below read the fields.
			for (Field field : PaginaRelatorios.class.getDeclaredFields()) {
				field.setAccessible(true);
				if (field.isAnnotationPresent(Parameter.class)) {
					field.set(stage, values.get(field.getName()));
				} else if (field.isAnnotationPresent(InjectSIGES.class)) {
					field.set(stage, DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class));
				} else if (field.isAnnotationPresent(Context.class)) {
					field.set(stage, context);
				}
			}
			Cursos curso = stage.getCurso();
			System.out.println(stage.getDescricaoAnoLetivo() + " | " + (curso == null ? "" : curso.getNameCurso()) + " | "
					+ stage.getIndividuo().getNameCompleto() + " | " + stage.getParametersForUrl());
			for (Method method : PaginaRelatorios.class.getDeclaredMethods()) {
				// Every OnDocument method whose value equals _docid runs. Its content replaces any
				// file of the same name under the working directory. A failure inside the method
				// arrives wrapped in InvocationTargetException.
				if (method.isAnnotationPresent(OnDocument.class) && method.getAnnotation(OnDocument.class).value().equals(values.get("_docid"))) {
					method.setAccessible(true);
					IDocumentResponse document = (IDocumentResponse) method.invoke(stage);
					Files.write(Paths.get(document.getFileName()), document.getContent());
				}
			}
		} else {
			// Keys with "_" are assessments as the inscriptions page keeps them; empty: no NIA.
			HashMap<String, Avaluno> avaliacoes = new HashMap<String, Avaluno>();
			for (String key : values.keySet()) {
				if (key.contains("_")) {
					avaliacoes.put(key, new Avaluno());
					// A value that is not a number makes Long.valueOf throw NumberFormatException.
					avaliacoes.get(key).setNia(values.get(key).isEmpty() ? null : Long.valueOf(values.get(key)));
				}
			}
			context.addAttribute("avaliacoesInscricoesSession", avaliacoes);
			// The bean gets every pair, underscore keys included, copied into a map of Object
			// values.
			System.out.println(new NIACalcField(context).getValue(new GenericBeanAttributes(new HashMap<String, Object>(values)), "nia"));
		}
	}

	/**
	 * Each pair is split at its first =, so a=b=c maps a to b=c. A later pair with the same key
	 * replaces an earlier one. A pair without = throws ArrayIndexOutOfBoundsException.
	 */
	public static Map<String, String> values(String... pairs) {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : pairs) {
			values.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
		}
		return values;
	}
}
