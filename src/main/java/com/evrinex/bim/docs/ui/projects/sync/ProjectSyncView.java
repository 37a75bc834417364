package com.evrinex.bim.docs.ui.projects.sync;

import com.evrinex.bim.docs.ui.base.MvpView;

import org.jetbrains.annotations.NotNull;

/**
 * View for the project sync screen
 */
public interface ProjectSyncView extends MvpView {

  /**
   * Update the progress bar to reflect progress of project sync.
   *
   * @param percentage Percentage progress of project sync to show on a progress bar.
   */
  void setProgress(int percentage);

  /**
   * Update the title of the screen with project's name.
   *
   * @param projectName Name of the project that is being synced.
   */
  void setProjectName(@NotNull String projectName);

  /**
   * Show the content of the screen.
   */
  void showContent();
}
