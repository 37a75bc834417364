/*
 * Injects a presenter by assigning it to the view's presenter field.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

public final class CreateContentPresenterBinder {
  public static void injectPresenter(CreateContentView createContentView, CreateContentPresenter presenter) {
    createContentView.presenter = presenter;
  }
}
