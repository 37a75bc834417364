/*
 * Builds MainFragmentPresenter instances from seven providers, resolving every provider on each
 * get(), so each call yields a new presenter with whatever instances the providers return at that
 * moment. create wraps the providers in a factory, and newInstance is the single place that calls
 * the presenter constructor, passing the dependencies in its parameter order.
 */
package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

public final class MainFragmentPresenterFactory implements Provider<MainFragmentPresenter> {
  /**
   * Held unresolved; get() asks it for a ProjectManager on every call.
   */
  private final Provider<ProjectManager> projectRepositoryProvider;

  private final Provider<ScreenListener> screenListenerProvider;

  private final Provider<LoginSessionStore> localSourceProvider;

  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  private final Provider<LbsRepository> lbsRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ViewFlagModel> loginFlagProvider;

  public MainFragmentPresenterFactory(Provider<ProjectManager> projectRepositoryProvider,
                                      Provider<ScreenListener> screenListenerProvider,
                                      Provider<LoginSessionStore> localSourceProvider,
                                      Provider<AppSettingsStore> appSettingsStoreProvider,
                                      Provider<LbsRepository> lbsRepositoryProvider,
                                      Provider<LoginManager> loginManagerProvider,
                                      Provider<ViewFlagModel> loginFlagProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
    this.localSourceProvider = localSourceProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.loginFlagProvider = loginFlagProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // Resolved in constructor order: project manager, screen listener, login session store, app
    // settings store, LBS repository, login manager, login flag.
    return newInstance(projectRepositoryProvider.get(), screenListenerProvider.get(), localSourceProvider.get(), appSettingsStoreProvider.get(), lbsRepositoryProvider.get(), loginManagerProvider.get(), loginFlagProvider.get());
  }

  /**
   * Static alternative to the constructor; the providers stay unresolved until get().
   */
  public static MainFragmentPresenterFactory create(Provider<ProjectManager> projectRepositoryProvider,
      Provider<ScreenListener> screenListenerProvider, Provider<LoginSessionStore> localSourceProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider, Provider<LbsRepository> lbsRepositoryProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ViewFlagModel> loginFlagProvider) {
    return new MainFragmentPresenterFactory(projectRepositoryProvider, screenListenerProvider, localSourceProvider, appSettingsStoreProvider, lbsRepositoryProvider, loginManagerProvider, loginFlagProvider);
  }

  public static MainFragmentPresenter newInstance(ProjectManager projectRepository,
      ScreenListener screenListener, LoginSessionStore localSource, AppSettingsStore appSettingsStore,
      LbsRepository layoutPoint, LoginManager loginManager, ViewFlagModel loginFlag) {
    // No instance is cached here; every call builds a separate presenter.
    return new MainFragmentPresenter(projectRepository, screenListener, localSource, appSettingsStore, layoutPoint, loginManager, loginFlag);
  }
}
