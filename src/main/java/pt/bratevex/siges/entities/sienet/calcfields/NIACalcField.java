/*
 * A grid calculated field that shows an Avaluno's NIA for a result row, falling back to "-". A
 * value appears only when the configuration enables NIA display, the row's CdStaInscExame is "5",
 * and the session map stored under "avaliacoesInscricoesSession" holds an Avaluno with a non-null
 * NIA for the row's key.
 */
package pt.bratevex.siges.entities.sienet.calcfields;

import java.util.HashMap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.siges.model.data.cse.Avaluno;
import pt.bratevex.siges.model.rules.sie.SIEConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

public class NIACalcField extends AbstractCalcField {

	private IDIFContext	context;

	public NIACalcField(IDIFContext context) {
		this.context = context;
	}

	@Override
	public String getOrderByField() {
		// Returning null gives the grid no field to sort this column by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		String resultado = "-";

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		try {

			// A null setting counts as disabled, so it is never unboxed.
			if (SIEConfiguration.getInstance().getMostraNIA() != null && SIEConfiguration.getInstance().getMostraNIA()) {
				if ("5".equals(generic.getAttribute("CdStaInscExame").toString())) {

					HashMap<String, Avaluno> avaliacoesMap = new HashMap<String, Avaluno>();
					// When the session holds no map, the empty map makes every lookup miss,
					// leaving "-".
					Object object = context.getSession().getAttribute("avaliacoesInscricoesSession");

					if (object != null) {
						avaliacoesMap = (HashMap<String, Avaluno>) object;
					}

					// The key joins seven row attributes with "_". For example, course C, student
					// A, year L, subject D, duration U, group G and evaluation V give
					// "C_A_L_D_U_G_V".
					String key = generic.getAttribute("CdCurso") + "_" + generic.getAttribute("CdAluno") + "_" + generic.getAttribute("CdLectivo") + "_"
							+ generic.getAttribute("CdDiscip") + "_" + generic.getAttribute("CdDuracao") + "_" + generic.getAttribute("CdGruAva") + "_"
							+ generic.getAttribute("CdAvalia");

					Avaluno avaluno = avaliacoesMap.get(key);

					if (avaluno != null && avaluno.getNia() != null) {
						resultado = avaluno.getNia().toString();
					}

				}
			}

		} catch (ConfigurationException e) {
			// If the configuration cannot be read, the column shows "-" instead of failing.
			resultado = "-";
		}

		return resultado;

	}

}
