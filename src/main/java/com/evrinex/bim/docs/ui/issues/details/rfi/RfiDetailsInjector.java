/*
 * Static setters assign the presenter and text helper into the fragment's package-visible fields,
 * with no null checks.
 */
package com.evrinex.bim.docs.ui.issues.details.rfi;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

public final class RfiDetailsInjector {
  public static void injectDetailsHelper(RfiDetailsFragment fragment, IssueTextHelper detailsHelper) {
    fragment.detailsHelper = detailsHelper;
  }

  public static void injectPresenter(RfiDetailsFragment fragment, RfiDetailsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
