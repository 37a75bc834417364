/*
 * Sets the spinner's presenter field from outside the class; injectPresenter is static and writes
 * the field directly, which is why that field is package-visible.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import javax.inject.Provider;

public final class CreateMarkupStatusSpinner_MembersInjector {
  private final Provider<CreateMarkupStatusPresenter> mCreateMarkupStatusSpinnerPresenterProvider;

  public CreateMarkupStatusSpinner_MembersInjector(
      Provider<CreateMarkupStatusPresenter> mCreateMarkupStatusSpinnerPresenterProvider) {
    this.mCreateMarkupStatusSpinnerPresenterProvider = mCreateMarkupStatusSpinnerPresenterProvider;
  }

  public static void injectPresenter(CreateMarkupStatusSpinner instance,
      CreateMarkupStatusPresenter mCreateMarkupStatusSpinnerPresenter) {
    instance.mCreateMarkupStatusSpinnerPresenter = mCreateMarkupStatusSpinnerPresenter;
  }
}
