package com.evrinex.bim.docs.f.dailylog.widget;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;

import javax.inject.Provider;

/**
 * Provider factory: each get() pulls fresh dependencies and builds a new presenter.
 */
public final class DailyLogWidgetPresenterFactory implements Provider<DailyLogWidgetPresenter> {
	private final Provider<DailyLogPresenter> storeProvider;
	private final Provider<FalseBooleanSetting> modalVisibilityProvider;
	private final Provider<ResourceProvider> resourcesProvider;

	public DailyLogWidgetPresenterFactory(Provider<DailyLogPresenter> storeProvider,
	                                      Provider<FalseBooleanSetting> modalVisibilityProvider,
	                                      Provider<ResourceProvider> resourcesProvider) {
		this.storeProvider = storeProvider;
		this.modalVisibilityProvider = modalVisibilityProvider;
		this.resourcesProvider = resourcesProvider;
	}

	public static DailyLogWidgetPresenterFactory create(Provider<DailyLogPresenter> storeProvider,
	                                                    Provider<FalseBooleanSetting> modalVisibilityProvider,
	                                                    Provider<ResourceProvider> resourcesProvider) {
		return new DailyLogWidgetPresenterFactory(storeProvider, modalVisibilityProvider, resourcesProvider);
	}

	@Override
	public DailyLogWidgetPresenter get() {
		return new DailyLogWidgetPresenter(storeProvider.get(), modalVisibilityProvider.get(),
				resourcesProvider.get());
	}
}
