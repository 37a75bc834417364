/*
 * Writes an RfiPresenter straight into a fragment's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

public final class RfiListFragmentInjector {
  public static void setPresenter(RfiListFragment member, RfiPresenter value) {
    member.presenter = value;
  }
}
