package com.evrinex.bim.docs.ui.filter.answeredopen;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.status.StatusListModel;

/**
 * Loader for the Answered and Open points filter.
 */
public class AnsweredOpenBasePresenter extends StatusListModel<PointStatus> {

}
