/*
 * Declares the "Relatórios" service of the netpa application, restricted to the viewRelatorios
 * access group.
 */
package pt.bratevex.siges.entities.netpa.relatorios;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Relatórios", application = "netpa")
@AccessControl(groups = { "viewRelatorios" })
public class RelatoriosService {

}
