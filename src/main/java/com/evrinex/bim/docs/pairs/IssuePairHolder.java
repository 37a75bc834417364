/*
 * Gives a named, non-final type to a BehaviorValue that holds an androidx Pair of an
 * IssueRequestBase and a BaseIssueEntity, adding no members.
 */
package com.evrinex.bim.docs.pairs;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;

public class IssuePairHolder extends BehaviorValue<Pair<IssueRequestBase, BaseIssueEntity>> {

}
