/*
 * Provider that builds a new KeyboardVisibilityListener on each get, passing it a StatusPresenter
 * taken from the injected provider; whether listeners share a presenter depends on that provider.
 * The static methods give the same construction without an instance.
 */
package com.evrinex.bim.docs.ui.base.keyboard;

import javax.inject.Provider;

public final class StatusControllerFactory implements Provider<KeyboardVisibilityListener> {

  private final Provider<StatusPresenter> presenterProvider;

  public StatusControllerFactory(final Provider<StatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static StatusControllerFactory create(
      final Provider<StatusPresenter> presenterProvider) {
    return new StatusControllerFactory(presenterProvider);
  }

  @Override
  public KeyboardVisibilityListener get() {
    return createController(presenterProvider.get());
  }

  public static KeyboardVisibilityListener createController(
      final StatusPresenter presenter) {
    return new KeyboardVisibilityListener(presenter);
  }
}
