package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.core.sync.ProjectDataRepository;
import com.evrinex.bim.docs.core.sync.UserRepository;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import j.a.a;

/**
 * Provider that builds a new MainFragmentPresenter on every get() call.
 */
public final class MainFragmentPresenterFactory implements a<MainFragmentPresenter> {
  private final a<ProjectDataRepository> projectRepositoryProvider;

  private final a<ScreenListener> lbsSyncProvider;

  private final a<LoginSessionStore> localSourceProvider;

  private final a<AppSettingsStore> sessionProvider;

  private final a<LbsRepository> layoutProvider;

  private final a<UserRepository> userRepositoryProvider;

  private final a<ViewFlagModel> loginFlagProvider;

  public MainFragmentPresenterFactory(a<ProjectDataRepository> projectRepositoryProvider,
                                      a<ScreenListener> lbsSyncProvider,
                                      a<LoginSessionStore> localSourceProvider,
                                      a<AppSettingsStore> sessionProvider,
                                      a<LbsRepository> layoutProvider,
                                      a<UserRepository> userRepositoryProvider,
                                      a<ViewFlagModel> loginFlagProvider) {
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

  public static MainFragmentPresenterFactory create(a<ProjectDataRepository> projectRepositoryProvider,
      a<ScreenListener> lbsSyncProvider, a<LoginSessionStore> localSourceProvider,
      a<AppSettingsStore> sessionProvider, a<LbsRepository> layoutProvider,
      a<UserRepository> userRepositoryProvider, a<ViewFlagModel> loginFlagProvider) {
    // Static entry point; it wraps the providers without calling them.
    return new MainFragmentPresenterFactory(projectRepositoryProvider, lbsSyncProvider, localSourceProvider, sessionProvider, layoutProvider, userRepositoryProvider, loginFlagProvider);
  }

  public static MainFragmentPresenter newInstance(ProjectDataRepository projectRepository,
      ScreenListener lbsSync, LoginSessionStore localSource, AppSettingsStore session,
      LbsRepository layoutPoint, UserRepository userRepository, ViewFlagModel loginFlag) {
    // The ScreenListener argument is accepted but the MainFragmentPresenter constructor never
    // stores it.
    return new MainFragmentPresenter(projectRepository, lbsSync, localSource, session, layoutPoint, userRepository, loginFlag);
  }
}
