/*
 * Builds DailyLogWidgetPresenter instances for injection by asking each of five providers for a
 * value on every get() and passing the values to the constructor. Whether those values are fresh
 * or shared depends on how each provider is scoped, since the factory keeps no instances of its
 * own.
 */
package com.evrinex.bim.docs.feature.dailylog.widget;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Provider factory: each get() pulls fresh dependencies and builds a new presenter.
 */
public final class DailyLogWidgetPresenterFactory implements Provider<DailyLogWidgetPresenter> {
	/**
	 * One provider per presenter constructor parameter, in the constructor's order.
	 */
	private final Provider<DailyLogPresenter> dailyLogPresenterProvider;
	private final Provider<FalseBooleanSetting> falseBooleanSettingProvider;
	private final Provider<ResourceProvider> resourcesProvider;
	private final Provider<DatePickerModel> datePickerProvider;
	private final Provider<DateFormatter> dateFormatterProvider;

	/**
	 * The providers are only stored here; a null provider would fail only when get() calls it.
	 */
	public DailyLogWidgetPresenterFactory(Provider<DailyLogPresenter> dailyLogPresenterProvider,
	                                      Provider<FalseBooleanSetting> falseBooleanSettingProvider,
	                                      Provider<ResourceProvider> resourcesProvider,
	                                      Provider<DatePickerModel> datePickerProvider,
	                                      Provider<DateFormatter> dateFormatterProvider) {
		this.dailyLogPresenterProvider = dailyLogPresenterProvider;
		this.falseBooleanSettingProvider = falseBooleanSettingProvider;
		this.resourcesProvider = resourcesProvider;
		this.datePickerProvider = datePickerProvider;
		this.dateFormatterProvider = dateFormatterProvider;
	}

	/**
	 * Static equivalent of the constructor, with the same argument order.
	 */
	public static DailyLogWidgetPresenterFactory create(Provider<DailyLogPresenter> dailyLogPresenterProvider,
	                                                    Provider<FalseBooleanSetting> falseBooleanSettingProvider,
	                                                    Provider<ResourceProvider> resourcesProvider,
	                                                    Provider<DatePickerModel> datePickerProvider,
	                                                    Provider<DateFormatter> dateFormatterProvider) {
		return new DailyLogWidgetPresenterFactory(dailyLogPresenterProvider, falseBooleanSettingProvider, resourcesProvider,
				datePickerProvider, dateFormatterProvider);
	}

	/**
	 * Calls each provider once per get(), so two calls yield two distinct presenters. The
	 * arguments follow the constructor's order: store, modal-visibility setting, resources, date
	 * picker, formatter.
	 */
	@Override
	public DailyLogWidgetPresenter get() {
		return new DailyLogWidgetPresenter(dailyLogPresenterProvider.get(), falseBooleanSettingProvider.get(),
				resourcesProvider.get(), datePickerProvider.get(), dateFormatterProvider.get());
	}
}
