/*
 * Builds ChecklistTemplateItemDetailPresenter objects for injection code. Five Providers are held,
 * one per constructor argument. get asks each provider for its value and passes the values to
 * newInstance, which calls the presenter constructor. create wraps the constructor, and
 * newInstance serves callers that already hold the five values.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class ChecklistTemplateItemDetailPresenterFactory
    implements Provider<ChecklistTemplateItemDetailPresenter> {

  /**
   * Providers are only read in get, so no dependency is resolved when the factory is built.
   */
  private final Provider<ChecklistFormStore> checklistFormStoreProvider;
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LbsEntityCache> lbsEntityCacheProvider;

  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  private final Provider<ModelDataSource> modelDataSourceProvider;

  public ChecklistTemplateItemDetailPresenterFactory(
      Provider<ChecklistFormStore> checklistFormStoreProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LbsEntityCache> lbsEntityCacheProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<ModelDataSource> modelDataSourceProvider) {
    this.checklistFormStoreProvider = checklistFormStoreProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.lbsEntityCacheProvider = lbsEntityCacheProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.modelDataSourceProvider = modelDataSourceProvider;
  }

  /**
   * Same as calling the constructor; no checks are made on the providers, so a null provider fails
   * only when get reads it.
   */
  public static ChecklistTemplateItemDetailPresenterFactory create(
      Provider<ChecklistFormStore> checklistFormStoreProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LbsEntityCache> lbsEntityCacheProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<ModelDataSource> modelDataSourceProvider) {
    return new ChecklistTemplateItemDetailPresenterFactory(
        checklistFormStoreProvider,
        dateFormatterProvider,
        lbsEntityCacheProvider,
        appNetworkMonitorProvider,
        modelDataSourceProvider);
  }

  /**
   * Order matters: the AppNetworkMonitor becomes the presenter's connectivity source, and the
   * ModelDataSource receives the open-file events posted by openFile.
   */
  public static ChecklistTemplateItemDetailPresenter newInstance(
      ChecklistFormStore checklistFormStore,
      DateFormatter dateFormatter,
      LbsEntityCache lbsEntityCache,
      AppNetworkMonitor appNetworkMonitor,
      ModelDataSource modelDataSource) {
    return new ChecklistTemplateItemDetailPresenter(
        checklistFormStore,
        dateFormatter,
        lbsEntityCache,
        appNetworkMonitor,
        modelDataSource);
  }

  @Override
  public ChecklistTemplateItemDetailPresenter get() {
    // Each call constructs a new presenter; instances are not cached or shared.
    return newInstance(
        checklistFormStoreProvider.get(),
        dateFormatterProvider.get(),
        lbsEntityCacheProvider.get(),
        appNetworkMonitorProvider.get(),
        modelDataSourceProvider.get());
  }
}
