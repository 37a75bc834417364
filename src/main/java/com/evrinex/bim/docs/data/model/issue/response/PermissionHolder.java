package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * Classes which implement this interface will have a reference to
 * their {@link IssueType} which has the permissions information
 */
public interface PermissionHolder {

	/**
	 * Returns the IssueType that holds the permission data for this object.
	 */
	IssueType getPermissionSet();
}
