/*
 * Defines checklist UI actions as ViewMode values whose mode is a ChecklistActionType. Actions
 * without data are shared constants. The static factories build a new action on every call and
 * attach its section, section item or id list with setParam under a fixed key. The constructor is
 * private, so these constants and factories are the only sources of instances.
 */
package com.evrinex.bim.docs.checklist.action;

import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;

import java.util.List;

public class ChecklistAction extends ViewMode<ChecklistActionType> {

	public static final ChecklistAction noneAction =
			new ChecklistAction(ChecklistActionType.NONE);

	public static final ChecklistAction titleAction =
			new ChecklistAction(ChecklistActionType.TITLE);

	public static final ChecklistAction scheduleDateAction =
			new ChecklistAction(ChecklistActionType.SCHEDULE_DATE);

	public static final ChecklistAction assignToAction =
			new ChecklistAction(ChecklistActionType.ASSIGN_TO);

	public static final ChecklistAction locationAction =
			new ChecklistAction(ChecklistActionType.LOCATION);

	/**
	 * ChecklistTwoPanelPresenter.handleBackPress compares the current action to this constant with
	 * ==, so it must match this exact shared object.
	 */
	public static final ChecklistAction issuesAction =
			new ChecklistAction(ChecklistActionType.ISSUES);

	/**
	 * Every call returns a distinct object, even for the same item; readers fetch the item back
	 * under EXTRA_SECTION_ITEM.
	 */
	public static ChecklistAction forSectionItem(ChecklistSectionItem item) {
		ChecklistAction action = new ChecklistAction(ChecklistActionType.SECTION_ITEM_NOTE);
		action.setParam("EXTRA_SECTION_ITEM", item);
		return action;
	}

	public static ChecklistAction forReviewPhoto(ChecklistSectionItem item) {
		ChecklistAction action = new ChecklistAction(ChecklistActionType.REVIEW_PHOTO);
		action.setParam("EXTRA_SECTION_ITEM", item);
		return action;
	}

	public static ChecklistAction forSection(ChecklistSectionEntity section) {
		ChecklistAction action = new ChecklistAction(ChecklistActionType.SECTION_ASSIGN_TO);
		action.setParam("EXTRA_SECTION", section);
		return action;
	}

	public static ChecklistAction forAttachments(List<String> itemIds) {
		ChecklistAction action = new ChecklistAction(ChecklistActionType.VIEW_ATTACHMENTS);
		action.setParam("EXTRA_ATECHMENTS_URNS", itemIds);
		return action;
	}

	static {
		// instance built during class init without being kept
		new ChecklistAction(ChecklistActionType.SECTION_ITEM_NOTE);
	}

	public static final ChecklistAction signatureAction =
			new ChecklistAction(ChecklistActionType.SIGNATURE);

	private ChecklistAction(ChecklistActionType actionMode) {
		super(actionMode);
	}

}
