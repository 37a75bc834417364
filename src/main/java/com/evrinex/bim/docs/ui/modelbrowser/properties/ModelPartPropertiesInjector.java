/*
 * Writes the presenter straight into the fragment's package-private field, which is why this class
 * shares the fragment's package.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

public final class ModelPartPropertiesInjector {
  public static void setPresenter(ModelPartPropertiesFragment target, ModelPartPropertiesPresenter presenter) {
    target.presenter = presenter;
  }
}
