// Stand-in for DIF's calculated column of a grid.
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public abstract class AbstractCalcField {

	public abstract String getOrderByField();

	public abstract String getValue(Object record, String calcFieldID);
}
