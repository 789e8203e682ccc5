// Stand-in for DIF's tag library helpers.
package pt.bratevex.dif.presentation.views.jsp.taglibs;

public class TagLibUtils {

	public static String getStageLinkWithParameters(String stage, String parameters) {
		return "page?stage=" + stage + "&" + parameters;
	}

	public static String getLink(String url, String id, String title, String text, String cssClass, String onClick, String target, boolean popup) {
		return "<a id=\"" + id + "\" href=\"" + url + "\" title=\"" + title + "\" target=\"" + target + "\">" + text + "</a>";
	}
}
