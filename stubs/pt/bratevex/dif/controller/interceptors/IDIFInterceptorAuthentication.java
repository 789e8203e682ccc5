// Stand-in for DIF's login interceptor.
package pt.bratevex.dif.controller.interceptors;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;

public interface IDIFInterceptorAuthentication {

	void doAfterLogin(IDIFContext context) throws ConfigurationException;

	void doAfterLogout(IDIFContext context);

	void doBeforeLogin(IDIFContext context);

	void doBeforeLogout(IDIFContext context);

	boolean validateUser(IDIFContext context, String user, String password) throws ControllerException;
}
