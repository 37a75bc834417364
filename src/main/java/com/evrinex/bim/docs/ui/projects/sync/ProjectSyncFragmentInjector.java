/*
 * Assigns a supplied ProjectSyncPresenter to the fragment's package-visible presenter field, so
 * the fragment can use it once the injection component has called this.
 */
package com.evrinex.bim.docs.ui.projects.sync;

public final class ProjectSyncFragmentInjector {
  public static void injectPresenter(ProjectSyncFragment instance, ProjectSyncPresenter presenter) {
    instance.presenter = presenter;
  }
}
