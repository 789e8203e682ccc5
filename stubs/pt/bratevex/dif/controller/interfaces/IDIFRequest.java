// Stand-in for DIF's request.
package pt.bratevex.dif.controller.interfaces;

public interface IDIFRequest {

	Object getAttribute(String name);
}
