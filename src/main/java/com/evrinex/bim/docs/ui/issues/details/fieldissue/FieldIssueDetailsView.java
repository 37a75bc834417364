/*
 * Contract the presenter uses to drive the field issue screen: it adds location and type display
 * calls to the generic issue details view and supplies a tab type.
 */
package com.evrinex.bim.docs.ui.issues.details.fieldissue;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.browsertabs.TabTypeProvider;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;

public interface FieldIssueDetailsView
        extends IssueDetailsView<FieldIssueEntity, IssueStatus>,
        TabTypeProvider {
    void showLbsLocation(String locationName);

    /**
     * Used when the issue has no location name to show.
     */
    void showUnspecifiedLbsLocation();

    void setLbsLocationVisible(boolean isLbsLocationVisible);

    void showIssueType(String typeName);
}
