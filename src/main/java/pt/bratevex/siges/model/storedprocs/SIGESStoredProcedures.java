/*
 * Formats a year code as its first four characters, a slash and the rest; a code shorter than four
 * characters throws.
 */
package pt.bratevex.siges.model.storedprocs;

public class SIGESStoredProcedures {

	// 201920 is 2019/20.
	public static String getAnoLectivoDescription(String code) {
		return code.substring(0, 4) + "/" + code.substring(4);
	}
}
