package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Builds a new detail presenter on every get call; this factory caches nothing.
 */
public final class ChecklistTemplateItemDetailPresenterFactory
    implements Provider<ChecklistTemplateItemDetailPresenter> {

  private final Provider<ChecklistFormStore> repositoryProvider;
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LbsEntityCache> locationRepositoryProvider;

  private final Provider<AppNetworkMonitor> attachmentRepositoryProvider;

  private final Provider<ModelDataSource> eventBusProvider;

  public ChecklistTemplateItemDetailPresenterFactory(
      Provider<ChecklistFormStore> repositoryProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LbsEntityCache> locationRepositoryProvider,
      Provider<AppNetworkMonitor> attachmentRepositoryProvider,
      Provider<ModelDataSource> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static ChecklistTemplateItemDetailPresenterFactory create(
      Provider<ChecklistFormStore> repositoryProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LbsEntityCache> locationRepositoryProvider,
      Provider<AppNetworkMonitor> attachmentRepositoryProvider,
      Provider<ModelDataSource> eventBusProvider) {
    return new ChecklistTemplateItemDetailPresenterFactory(
        repositoryProvider,
        dateFormatterProvider,
        locationRepositoryProvider,
        attachmentRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Arguments go to the constructor in this order: form store, date formatter, location cache,
   * network monitor, data source.
   */
  public static ChecklistTemplateItemDetailPresenter newInstance(
      ChecklistFormStore repository,
      DateFormatter dateFormatter,
      LbsEntityCache locationRepository,
      AppNetworkMonitor attachmentRepository,
      ModelDataSource eventBus) {
    return new ChecklistTemplateItemDetailPresenter(
        repository,
        dateFormatter,
        locationRepository,
        attachmentRepository,
        eventBus);
  }

  @Override
  public ChecklistTemplateItemDetailPresenter get() {
    // Each provider is asked again per call, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(
        repositoryProvider.get(),
        dateFormatterProvider.get(),
        locationRepositoryProvider.get(),
        attachmentRepositoryProvider.get(),
        eventBusProvider.get());
  }
}
