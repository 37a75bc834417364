/*
 * Writes a presenter and a text helper straight into the fields of a given
 * CreateFieldIssueFragment, with one static method for each field.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

public final class CreateFieldIssueFragmentMembersInjector {

    public static void injectPresenter(CreateFieldIssueFragment instance, CreateIssuePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDateFormatter(CreateFieldIssueFragment instance, IssueTextHelper dateFormatter) {
        instance.attributesHelper = dateFormatter;
    }

}
