/*
 * Defines the view contract for point details: the generic issue details view for PointEntity and
 * PointStatus, a tab type, and calls to set, mark unspecified, or show or hide the location.
 */
package com.evrinex.bim.docs.ui.issues.details.point;

import com.evrinex.bim.docs.browsertabs.TabTypeProvider;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;

public interface PointDetailsView extends IssueDetailsView<PointEntity, PointStatus>, TabTypeProvider {

    void setLbsLocationText(String lbsLocation);

    void showUnspecifiedLocation();

    void setLbsLocationVisible(boolean visible);
}
