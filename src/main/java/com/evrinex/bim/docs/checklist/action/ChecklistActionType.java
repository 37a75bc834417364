/*
 * Lists every kind of action a ChecklistAction can carry as its mode.
 */
package com.evrinex.bim.docs.checklist.action;

import com.evrinex.bim.docs.appstate.Stateful;

public enum ChecklistActionType implements Stateful {
	NONE,
	TITLE,
	SCHEDULE_DATE,
	ASSIGN_TO,
	SECTION_ASSIGN_TO,
	LOCATION,
	ISSUES,
	SECTION_ITEM_NOTE,
	REVIEW_PHOTO,
	VIEW_ATTACHMENTS,
	SIGNATURE
}
