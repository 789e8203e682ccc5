/*
 * Adds a button title and a URL to a notification. Example prints both after the title and the
 * description, one line per notification.
 */
package pt.bratevex.siges.entities.admin.utils;

import pt.bratevex.siges.model.data.siges.NetpaNotifications;

public class NetpaNotificationsWithButton extends NetpaNotifications {

	private String	buttonTitle;
	private String	url;

	public String getButtonTitle() {
		return buttonTitle;
	}

	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
