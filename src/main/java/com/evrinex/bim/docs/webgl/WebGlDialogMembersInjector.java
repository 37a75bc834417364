/*
 * Sets the dialog's package-visible presenter field from outside the class.
 */
package com.evrinex.bim.docs.webgl;

public final class WebGlDialogMembersInjector {
  public static void injectPresenter(WebGlDialog instance, WebGlDialogPresenter presenter) {  
    instance.presenter = presenter;
  }
}
