/*
 * A notification record: a textual active flag, title, description, start and end dates, group ID
 * and publication type. Every field has a setter, but only title and description have getters, and
 * those are the two fields Example prints.
 */
package pt.bratevex.siges.model.data.siges;

import java.util.Date;

import pt.bratevex.siges.entities.admin.utils.PublicationTypes;

public class NetpaNotifications {

	private String				active;
	private String				title;
	private String				description;
	private Date				initDate;
	private Date				endDate;
	private String				groupId;
	private PublicationTypes	publicationType;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setInitDate(Date initDate) {
		this.initDate = initDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setPublicationType(PublicationTypes publicationType) {
		this.publicationType = publicationType;
	}
}
