// Stand-in for DIF's context of a request.
package pt.bratevex.dif.controller.interfaces;

public interface IDIFContext {

	IDIFRequest getRequest();

	IDIFSession getSession();
}
