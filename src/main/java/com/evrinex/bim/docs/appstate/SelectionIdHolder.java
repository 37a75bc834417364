package com.evrinex.bim.docs.appstate;

/**
 * Holds the currently selected id.
 */
public class SelectionIdHolder implements Clearable {

  /**
   * Starts with no selection (null).
   */
  private final n.u.a<String> selectedIdSubject = n.u.a.W0(null);

  @Override
  public void clear() {
    // Clearing emits null, the same value as the initial state.
    selectedIdSubject.onNext(null);
  }

  public n.u.a<String> getSelectedIdSubject() {
    return selectedIdSubject;
  }

  public void setSelectedId(final String id) {
    selectedIdSubject.onNext(id);
  }
}
