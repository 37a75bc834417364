/*
 * Starts at null, so new subscribers get null until an id is set; clear pushes null again.
 */
package com.evrinex.bim.docs.appstate;

/**
 * Holds the currently selected id.
 */
public class SelectionIdHolder implements Clearable {

  private final rx.subjects.BehaviorSubject<String> selectedIdSubject = rx.subjects.BehaviorSubject.create((String) null);

  @Override
  public void clear() {
    selectedIdSubject.onNext(null);
  }

  /**
   * Returns the subject itself, so callers can push ids through it too.
   */
  public rx.subjects.BehaviorSubject<String> getSelectedIdSubject() {
    return selectedIdSubject;
  }

  public void setSelectedId(final String id) {
    selectedIdSubject.onNext(id);
  }
}
