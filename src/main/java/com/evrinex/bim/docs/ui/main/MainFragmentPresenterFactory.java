package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/**
 * Provider that builds a new MainFragmentPresenter on every get() call.
 */
public final class MainFragmentPresenterFactory implements Provider<MainFragmentPresenter> {
  private final Provider<ProjectManager> projectRepositoryProvider;

  private final Provider<ScreenListener> lbsSyncProvider;

  private final Provider<LoginSessionStore> localSourceProvider;

  private final Provider<AppSettingsStore> sessionProvider;

  private final Provider<LbsRepository> layoutProvider;

  private final Provider<LoginManager> userRepositoryProvider;

  private final Provider<ViewFlagModel> loginFlagProvider;

  public MainFragmentPresenterFactory(Provider<ProjectManager> projectRepositoryProvider,
                                      Provider<ScreenListener> lbsSyncProvider,
                                      Provider<LoginSessionStore> localSourceProvider,
                                      Provider<AppSettingsStore> sessionProvider,
                                      Provider<LbsRepository> layoutProvider,
                                      Provider<LoginManager> userRepositoryProvider,
                                      Provider<ViewFlagModel> loginFlagProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.lbsSyncProvider = lbsSyncProvider;
    this.localSourceProvider = localSourceProvider;
    this.sessionProvider = sessionProvider;
    this.layoutProvider = layoutProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginFlagProvider = loginFlagProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // Each get() pulls fresh instances from every provider and builds a new, separate presenter.
    return newInstance(projectRepositoryProvider.get(), lbsSyncProvider.get(), localSourceProvider.get(), sessionProvider.get(), layoutProvider.get(), userRepositoryProvider.get(), loginFlagProvider.get());
  }

  public static MainFragmentPresenterFactory create(Provider<ProjectManager> projectRepositoryProvider,
      Provider<ScreenListener> lbsSyncProvider, Provider<LoginSessionStore> localSourceProvider,
      Provider<AppSettingsStore> sessionProvider, Provider<LbsRepository> layoutProvider,
      Provider<LoginManager> userRepositoryProvider, Provider<ViewFlagModel> loginFlagProvider) {
    // Static entry point; it wraps the providers without calling them.
    return new MainFragmentPresenterFactory(projectRepositoryProvider, lbsSyncProvider, localSourceProvider, sessionProvider, layoutProvider, userRepositoryProvider, loginFlagProvider);
  }

  public static MainFragmentPresenter newInstance(ProjectManager projectRepository,
      ScreenListener lbsSync, LoginSessionStore localSource, AppSettingsStore session,
      LbsRepository layoutPoint, LoginManager userRepository, ViewFlagModel loginFlag) {
    // The ScreenListener argument is accepted but the MainFragmentPresenter constructor never
    // stores it.
    return new MainFragmentPresenter(projectRepository, lbsSync, localSource, session, layoutPoint, userRepository, loginFlag);
  }
}
