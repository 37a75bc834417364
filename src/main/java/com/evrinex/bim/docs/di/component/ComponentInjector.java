/*
 * Declares the single interface through which activities, fragments, dialogs, adapters, spinners
 * and custom views of the app hand themselves over to be injected. Each method takes one already
 * constructed instance and returns nothing, so the caller creates the object first and only then
 * passes it in. Two naming styles coexist: overloaded inject methods, chosen by the compile-time
 * type of the argument, and injectXxx methods, chosen by name. Several parameter types share a
 * simple name across packages, so those are written fully qualified and the imports cover only one
 * of each pair.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.checklist.provider.ui.ChecklistTwoPanelFragment;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterFragment;
import com.evrinex.bim.docs.feature.dailylog.widget.DailyLogWidgetManagerFragment;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.attributes.list.AttributeListFragment;
import com.evrinex.bim.docs.attributes.list.SingleSelectionListFragment;
import com.evrinex.bim.docs.issue.list.view.nested.IssueNestedListFragment;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionHost;
import com.evrinex.bim.docs.rootcause.RootCauseListFragment;
import com.evrinex.bim.docs.rootcause.RootCauseTabFragment;
import com.evrinex.bim.docs.status.StatusHostFragment;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenFragment;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllFragment;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusFragment;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllFragment;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragment;
import com.evrinex.bim.docs.issues.details.FieldIssueDetailsFragment2;
import com.evrinex.bim.docs.issues.details.RfiDetailsFragment2;
import com.evrinex.bim.docs.issue.viewer.fragment.IssueFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.PointFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.RfiFragment;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.levels.LevelListFragment;
import com.evrinex.bim.docs.modelbrowser.tree.ModelBrowserTreeFragment;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesHostFragment;
import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim.docs.webgl.WebGlDialog;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterView;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionSettingsDialog;
import com.evrinex.bim.docs.ui.viewer.measure.UnitSettingsDialog;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.base.text.BasicEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.NumericEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.SimpleEditTextFragment;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeDialogFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistAttachmentsFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsFragment;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.assignee.ChecklistAssigneeFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragment;
import com.evrinex.bim.docs.ui.common.userpicker.CreatorFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DailyLogDatePickerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragment;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistFilterFragment;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypeFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListHostFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListFragment;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFragment;
import com.evrinex.bim.docs.ui.filters.markup.MarkupFilterSelectionFragment;
import com.evrinex.bim.docs.ui.filters.numeric.NumericFilterFragment;
import com.evrinex.bim.docs.ui.filters.option.SearchFragment;
import com.evrinex.bim.docs.ui.filters.option.SearchResultsFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterListFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterListFragment;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapter;
import com.evrinex.bim.docs.ui.issues.activities.FieldIssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.RfiActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusSpinner;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragment2;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsFragment;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.IssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.PointIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.RfiIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinner;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.PointIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.main.MainFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.MarkupActionMenu;
import com.evrinex.bim.MarkupListAdapter;
import com.evrinex.bim.MarkupListFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragment;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragment;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListFragment;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesFragment;
import com.evrinex.bim.docs.ui.photos.PhotoFragment;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryAdapter;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragment;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.settings.SettingsFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPageFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragment;
import com.evrinex.bim.docs.ui.viewer.LmvFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragment;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentView;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutBottomSheetFragment;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentView;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.drawer.wrapper.RightDrawerNavigationFrameWrapper;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragment;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterListAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragment;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;

/**
 * Any class implementing this interface must give a body to every declared method, because none is
 * default or static. Adding a new injectable class therefore means adding a method here and a
 * matching body there. The order of declarations has no effect on behaviour, and related classes
 * are not grouped, so search by type name rather than by position.
 */
public interface ComponentInjector {

    /**
     * Java chooses among the inject overloads at compile time from the static type of the
     * argument, not from its runtime class. A subclass calling inject(this) gets the overload for
     * the most specific declared supertype, or a compile error if none applies. Calling
     * inject(null) without a cast does not compile, because many unrelated overloads match.
     */
    void inject(ViewerDrawerFragment viewerDrawerFragment);

    /**
     * The injectXxx methods carry the parameter type in the name, so a call site names the target
     * explicitly and overload resolution plays no part, apart from injectAssigneeListFragment
     * further down.
     */
    void injectTemperatureUnitsDialog(TemperatureUnitsDialog temperatureUnitsDialog);

    void injectChecklistAttachmentsFragment(ChecklistAttachmentsFragment checklistAttachmentsFragment);

    void injectWeatherWidgetFragment(WeatherWidgetFragment weatherWidgetFragment);

    /**
     * The parameter comes from the feature.issue.details.custom package, not from the
     * ui.issues.details packages used by the other issue detail screens in this interface.
     */
    void inject(IssueCustomDetailsFragment issueCustomDetailsFragment);

    void inject(FieldIssueTypeFilterFragment fieldIssueTypeFilterFragment);

    void injectMarkupStatusFilterFragment(MarkupStatusFilterFragment markupStatusFilterFragment);

    void injectDatePickerFragment(DatePickerFragment datePickerFragment);

    /**
     * Spinners, adapters and views are injected through this interface as well as fragments and
     * activities. Their inject call therefore runs wherever the widget itself makes it, not in a
     * fragment lifecycle callback.
     */
    void inject(CreateMarkupStatusSpinner createMarkupStatusSpinner);

    void inject(FieldFilterSelectionListFragment fieldFilterSelectionListFragment);

    /**
     * Adapters such as this one are not Android components, so the interface does not tie their
     * injection to any lifecycle; the caller decides when to pass them in.
     */
    void inject(ViewerFilterListAdapter viewerFilterListAdapter);

    void inject(CreatePointFragment createPointFragment);

    /**
     * The imported CreateIssueFragment comes from ui.viewer.create.issue. It is a different class
     * from CreateIssueFragment2 in ui.issues.create, which has its own overload below, so each
     * creation screen must call with its own static type.
     */
    void inject(CreateIssueFragment createIssueFragment);

    void injectDownloadsPageFragment(DownloadsPageFragment downloadsPageFragment);

    void inject(CalibrationFragment calibrationFragment);

    void injectIssueNestedListFragment(IssueNestedListFragment issueNestedListFragment);

    void injectChecklistTemplateItemsAdapter(ChecklistTemplateItemsAdapter checklistTemplateItemsAdapter);

    void injectLocationFilterFragment(LocationFilterFragment locationFilterFragment);

    void injectStorageViewPagerFragment(StorageViewPagerFragment storageViewPagerFragment);

    void inject(FieldIssueStatusSpinner fieldIssueStatusSpinner);

    /**
     * Activities use named methods here (LauncherActivity, MainActivity, WelcomeActivity,
     * SettingsActivity, SessionExpiredActivity, TopFragmentActivity). A new activity would need
     * its own entry in the same way.
     */
    void injectLauncherActivity(LauncherActivity launcherActivity);

    void injectCreateFieldIssueFragment(CreateFieldIssueFragment createFieldIssueFragment);

    /**
     * ViewerFragment and LmvFragment both come from ui.viewer and each has its own overload. If
     * one extends the other, a call on a variable typed as the parent resolves to the parent's
     * overload.
     */
    void inject(ViewerFragment viewerFragment);

    void inject(IssueStatusFragment issueStatusFragment);

    void inject(MeasurementFragment measurementFragment);

    void inject(ProjectIssueListFragment projectIssueListFragment);

    void inject(RfiStatusSpinner rfiStatusSpinner);

    /**
     * Two classes named FieldIssueFragment exist, one in feature.issue.viewer.field and one in
     * issue.viewer.fragment. Both are written fully qualified, and both overload inject. A call
     * site compiles against whichever one its own import names.
     */
    void inject(com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment fieldIssueFragment);

    /**
     * This overload sits next to the issue.viewer.fragment IssueFragment, PointFragment and
     * RfiFragment overloads. Those share its package and are imported, while this class is
     * qualified only because of the clash with the feature package.
     */
    void inject(com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragment fieldIssueFragment);

    void injectCreatorFragment(CreatorFragment creatorFragment);

    void injectStorageNavigationFragment(StorageNavigationFragment storageNavigationFragment);

    void injectMarkupToolsAdapter(MarkupToolsAdapter markupToolsAdapter);

    void injectNestedSingleSelectionHost(NestedSingleSelectionHost nestedSingleSelectionHost);

    void injectPhotoPagerFragment(PhotoPagerFragment photoPagerFragment);

    void injectChecklistTemplateListFragment(ChecklistTemplateListFragment checklistTemplateListFragment);

    void inject(LmvFragment lmvFragment);

    void injectNumericEditTextFragment(NumericEditTextFragment numericEditTextFragment);

    void injectCalloutBottomSheetFragment(CalloutBottomSheetFragment calloutBottomSheetFragment);

    void injectMarkupFilterSelectionFragment(MarkupFilterSelectionFragment markupFilterSelectionFragment);

    /**
     * The parameter type is fully qualified because it has no import line. Unlike the overloaded
     * inject methods, it is reached only through this method name.
     */
    void injectMarkupBoundingBoxSelectionView(com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView markupBoundingBoxSelectionView);

    void injectAttributeListFragment(AttributeListFragment attributeListFragment);

    void injectStorageContainerFragment(StorageContainerFragment storageContainerFragment);

    void injectSingleSelectionListFragment(SingleSelectionListFragment singleSelectionListFragment);

    void injectProjectListFragment(ProjectListFragment projectListFragment);

    void inject(LbsBrowserFragment lbsBrowserFragment);

    /**
     * DraftOpenFragment exists in both ui.filter.draftopen and status.draftopen, so both overloads
     * spell out the package. Code that imports one of them calls the matching overload without a
     * cast.
     */
    void inject(com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenFragment draftOpenFragment);

    /**
     * This is the status-package DraftOpenFragment, the counterpart of the overload just above.
     * StatusHostFragment in the same status package has its own overload further down.
     */
    void inject(com.evrinex.bim.docs.status.draftopen.DraftOpenFragment draftOpenFragment);

    void injectPropertiesHostFragment(PropertiesHostFragment propertiesHostFragment);

    void inject(IssueFragment issueFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectUnitTypeDialogFragment(UnitTypeDialogFragment unitTypeDialogFragment);

    void injectPhotoGalleryFragment(PhotoGalleryFragment photoGalleryFragment);

    void injectNumericFilterFragment(NumericFilterFragment numericFilterFragment);

    void injectPrefixFilterListFragment(PrefixFilterListFragment prefixFilterListFragment);

    void injectDownloadsNavigationFragment(DownloadsNavigationFragment downloadsNavigationFragment);

    void injectFilterTypeFragment(FilterTypeFragment filterTypeFragment);

    void injectModelBrowserTreeFragment(ModelBrowserTreeFragment modelBrowserTreeFragment);

    /**
     * RfiDetailsFragment2 in the issues.details package and RfiDetailsFragment in
     * ui.issues.details.rfi are separate types with separate named methods. Renaming either class
     * means renaming its method here so the two names stay distinct.
     */
    void injectRfiDetailsFragment2(RfiDetailsFragment2 rfiDetailsFragment2);

    void injectChecklistItemsFragment(ChecklistItemsFragment checklistItemsFragment);

    void inject(PointDetailsFragment pointDetailsFragment);

    void injectPrefixFilterFragment(PrefixFilterFragment prefixFilterFragment);

    /**
     * StatusHostFragment from the status package is injected through the overloaded form, while
     * nearby screens use named methods. Callers must match whichever form is declared for their
     * exact type.
     */
    void inject(StatusHostFragment statusHostFragment);

    void inject(PointActivitiesFragment pointActivitiesFragment);

    void injectLevelListFragment(LevelListFragment levelListFragment);

    void inject(RfiIssueListAdapter rfiIssueListAdapter);

    void inject(RfiFragment rfiFragment);

    void injectFilterSelectionContainerFragment(FilterSelectionContainerFragment filterSelectionContainerFragment);

    void injectDownloadsFolderFragment(DownloadsFolderFragment downloadsFolderFragment);

    void injectPointRoleFilterFragment(PointRoleFilterFragment pointRoleFilterFragment);

    void inject(IssueActivitiesFragment issueActivitiesFragment);

    void inject(PointIssueListAdapter pointIssueListAdapter);

    void injectDailyLogWidgetManagerFragment(DailyLogWidgetManagerFragment dailyLogWidgetManagerFragment);

    void injectChecklistItemPhotosAdapter(ChecklistItemPhotosAdapter checklistItemPhotosAdapter);

    void injectStorageFragment(StorageFragment storageFragment);

    void injectRfiIssueFragment(RfiIssueFragment rfiIssueFragment);

    void inject(SheetListFragment sheetListFragment);

    void injectPhotoFragment(PhotoFragment photoFragment);

    void injectChecklistListFragment(ChecklistListFragment checklistListFragment);

    void inject(StatusAllFragment statusAllFragment);

    void inject(SelectionFilterFragment selectionFilterFragment);

    void injectOwnerListFragment(OwnerListFragment ownerListFragment);

    /**
     * ViewerFilterFragment uses a named method, but its ViewerFilterListAdapter uses the inject
     * overload. Fragment and adapter in the same package do not necessarily share a style.
     */
    void injectViewerFilterFragment(ViewerFilterFragment viewerFilterFragment);

    /**
     * MarkupListAdapter, MarkupListFragment and MarkupActionMenu are imported from the
     * com.evrinex.bim package, not from the ui.markup package that the markup filter uses.
     * Renaming or moving them means changing these imports.
     */
    void injectMarkupListAdapter(MarkupListAdapter markupListAdapter);

    /**
     * SearchResultsFragment and SearchFragment both come from ui.filters.option and use named
     * methods, so each screen calls its own method even if one class extends the other.
     */
    void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment);

    void inject(ViewerPointListFragment viewerPointListFragment);

    /**
     * TopFragmentActivity lives in ui.base. Any activity subclassing it and calling this method
     * passes its instance typed as TopFragmentActivity, so only what that type declares is in
     * reach through this signature.
     */
    void injectTopFragmentActivity(TopFragmentActivity topFragmentActivity);

    void injectRoleFragment(RoleFragment roleFragment);

    void injectSimpleEditTextFragment(SimpleEditTextFragment simpleEditTextFragment);

    /**
     * DraftOpenAllFragment in ui.filter.draftopenall is a third type apart from the two
     * DraftOpenFragment classes and has a plain import, because its simple name is unique in this
     * interface.
     */
    void inject(DraftOpenAllFragment draftOpenAllFragment);

    void injectChecklistOverviewFragment(ChecklistOverviewFragment checklistOverviewFragment);

    void injectRfiDetailsFragment(RfiDetailsFragment rfiDetailsFragment);

    void injectRfiActivitiesFragment(RfiActivitiesFragment rfiActivitiesFragment);

    void inject(PointFragment pointFragment);

    void inject(IssueStatusSpinner issueStatusSpinner);

    /**
     * MarkupActionMenu shares the com.evrinex.bim import path noted on the adapter method. Its
     * named method means callers never rely on overload resolution for it.
     */
    void injectMarkupActionMenu(MarkupActionMenu markupActionMenu);

    void injectMarkupListFragment(MarkupListFragment markupListFragment);

    void injectChecklistItemsAdapter(ChecklistItemsAdapter checklistItemsAdapter);

    void inject(FilterDueDateTypeListFragment filterDueDateTypeListFragment);

    void inject(AnsweredOpenFragment answeredOpenFragment);

    void injectCreateContentView(CreateContentView createContentView);

    void injectLaborWidgetFragment(LaborWidgetFragment laborWidgetFragment);

    void injectModelPartsListFragment(ModelPartsListFragment modelPartsListFragment);

    void injectChecklistStatusFilterFragment(ChecklistStatusFilterFragment checklistStatusFilterFragment);

    void injectMainFragment(MainFragment mainFragment);

    void injectChecklistFilterFragment(ChecklistFilterFragment checklistFilterFragment);

    void injectFilterListFragment(FilterListFragment filterListFragment);

    void injectLocationFragment(LocationFragment locationFragment);

    void inject(FillOpacityAdapter fillOpacityAdapter);

    void injectDailyLogWidgetListAdapter(DailyLogWidgetListAdapter dailyLogWidgetListAdapter);

    /**
     * MeasurementSettingsSpinner is one of several spinners here, together with issue, field
     * issue, RFI, point, markup status and weather settings. Most use the inject overload, but
     * WeatherSettingsSpinner uses a named method.
     */
    void inject(MeasurementSettingsSpinner measurementSettingsSpinner);

    void inject(IssueListAdapter issueListAdapter);

    void inject(FieldIssueViewerFragment fieldIssueViewerFragment);

    void inject(IssueTypeFragment issueTypeFragment);

    void injectMainPageFragment(MainPageFragment mainPageFragment);

    void injectAssigneeViewPagerFragment(AssigneeViewPagerFragment assigneeViewPagerFragment);

    void injectPointTypeFilterFragment(PointTypeFilterFragment pointTypeFilterFragment);

    void injectWelcomeFragment(WelcomeFragment welcomeFragment);

    /**
     * LoginWebFragment is written fully qualified even though its simple name appears nowhere else
     * in this interface. It is resolved through the inject overloads like the other unimported
     * parameter types.
     */
    void inject(com.evrinex.bim.docs.login.LoginWebFragment loginWebFragment);

    void injectWebGlDialog(WebGlDialog webGlDialog);

    /**
     * Four list fragments follow, all fully qualified. IssueListFragment, FieldIssueListFragment
     * and RfiListFragment come from ui.issues.list.viewer, and a second FieldIssueListFragment
     * comes from ui.issues.list.fieldissues. The parameter is named fragment in every case, so
     * only the type distinguishes the overloads.
     */
    void inject(com.evrinex.bim.docs.ui.issues.list.viewer.IssueListFragment fragment);

    void inject(com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssueListFragment fragment);

    /**
     * This RfiListFragment from ui.issues.list.viewer differs from the imported RfiListFragment of
     * ui.issues.list.projectissues. A call with a variable of either type resolves to its own
     * overload.
     */
    void inject(com.evrinex.bim.docs.ui.issues.list.viewer.RfiListFragment fragment);

    /**
     * Same simple name as the viewer FieldIssueListFragment two lines up, but from the fieldissues
     * package. A list screen must call with its own declared type to reach this overload.
     */
    void inject(com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragment fragment);

    /**
     * WebGlSupportTesterView is a view and WebGlDialog a dialog, both from the webgl package. The
     * view goes through the inject overload and the dialog through a named method.
     */
    void inject(WebGlSupportTesterView webGlSupportTesterView);

    void inject(UnitSettingsDialog unitSettingsDialog);

    void inject(PrecisionSettingsDialog precisionSettingsDialog);

    void injectTypeFragment(TypeFragment typeFragment);

    void injectChecklistAssigneeFragment(ChecklistAssigneeFragment checklistAssigneeFragment);

    void injectBasicEditTextFragment(BasicEditTextFragment basicEditTextFragment);

    void injectMainActivity(MainActivity mainActivity);

    void injectFileViewerFragment(FileViewerFragment fileViewerFragment);

    void inject(ImageMarkupReviewFragment imageMarkupReviewFragment);

    void injectChecklistSignatureFragment(ChecklistSignatureFragment checklistSignatureFragment);

    void inject(ModelPartPropertiesFragment modelPartPropertiesFragment);

    void injectPhotoStripLayout(PhotoStripLayout photoStripLayout);

    void injectRightDrawerNavigationFrameWrapper(RightDrawerNavigationFrameWrapper rightDrawerNavigationFrameWrapper);

    /**
     * CreateIssueFragment2 in ui.issues.create is unrelated by package to the CreateIssueFragment
     * overload from ui.viewer.create.issue. Both accept one instance, and the compile-time type
     * decides which overload a call reaches.
     */
    void inject(CreateIssueFragment2 createIssueFragment2);

    void injectMigrationPendingFragment(MigrationPendingFragment migrationPendingFragment);

    void inject(RobotFragment robotFragment);

    void injectSimpleUriFragment(SimpleUriFragment simpleUriFragment);

    /**
     * This is the imported RfiListFragment from ui.issues.list.projectissues, next to
     * ProjectIssueListFragment from the same package. The viewer-package RfiListFragment has its
     * own fully qualified overload above.
     */
    void inject(RfiListFragment rfiListFragment);

    void inject(FieldIssueListAdapter fieldIssueListAdapter);

    void injectLaborWidgetItemListAdapter(LaborWidgetItemListAdapter laborWidgetItemListAdapter);

    void injectChecklistTemplateDetailsFragment(ChecklistTemplateDetailsFragment checklistTemplateDetailsFragment);

    void inject(CreateMarkupFragment createMarkupFragment);

    void inject(IssueViewerFragment issueViewerFragment);

    void injectDailyLogWidgetListFragment(DailyLogWidgetListFragment dailyLogWidgetListFragment);

    void injectPointIssueFragment(PointIssueFragment pointIssueFragment);

    void injectWeatherSettingsSpinner(WeatherSettingsSpinner weatherSettingsSpinner);

    void injectDailyLogWidgetFragment(DailyLogWidgetFragment dailyLogWidgetFragment);

    /**
     * ViewerDrawerLayout, RightDrawerNavigationFrameWrapper, PhotoStripLayout, CreateContentView
     * and CalibrationContentView are layout or view types injected by name. Each instance must
     * reach its method at runtime by some call the view makes itself.
     */
    void injectViewerDrawerLayout(ViewerDrawerLayout viewerDrawerLayout);

    void inject(ImageMarkupFragment imageMarkupFragment);

    void inject(MeasurementBottomBarAdapter measurementBottomBarAdapter);

    void injectChecklistTwoPanelFragment(ChecklistTwoPanelFragment checklistTwoPanelFragment);

    void inject(RootCauseListFragment rootCauseListFragment);

    void inject(FieldIssueActivitiesFragment fieldIssueActivitiesFragment);

    void injectSearchFragment(SearchFragment searchFragment);

    void inject(LbsListFragment lbsListFragment);

    void injectPhotoGalleryAdapter(PhotoGalleryAdapter photoGalleryAdapter);

    void injectChecklistListAdapter(ChecklistListAdapter checklistListAdapter);

    void injectNoteWidgetFragment(NoteWidgetFragment noteWidgetFragment);

    void inject(PointStatusSpinner pointStatusSpinner);

    void injectMeasurementUnitsDialog(MeasurementUnitsDialog measurementUnitsDialog);

    void injectStorageAdapter(StorageAdapter storageAdapter);

    void injectWelcomeActivity(WelcomeActivity welcomeActivity);

    void injectChecklistDetailsFragment(ChecklistDetailsFragment checklistDetailsFragment);

    void injectPointTypeFilterListFragment(PointTypeFilterListFragment pointTypeFilterListFragment);

    void injectDailyLogDatePickerFragment(DailyLogDatePickerFragment dailyLogDatePickerFragment);

    void injectCalibrationContentView(CalibrationContentView calibrationContentView);

    /**
     * FieldIssueDetailsFragment2 in issues.details has a named method, while
     * FieldIssueDetailsFragment in ui.issues.details.fieldissue uses the inject overload below.
     * The two types are distinct, so neither call satisfies the other.
     */
    void injectFieldIssueDetailsFragment2(FieldIssueDetailsFragment2 fieldIssueDetailsFragment2);

    void inject(BaseIssueActivitiesAdapter baseIssueActivitiesAdapter);

    void inject(FieldIssueDetailsFragment fieldIssueDetailsFragment);

    void inject(FilterDueDateTypeListHostFragment filterDueDateTypeListHostFragment);

    void inject(ColorPaletteAdapter colorPaletteAdapter);

    void injectPointRoleFilterListFragment(PointRoleFilterListFragment pointRoleFilterListFragment);

    void injectChecklistTemplateItemsFragment(ChecklistTemplateItemsFragment checklistTemplateItemsFragment);

    /**
     * injectAssigneeListFragment is overloaded three times for three AssigneeListFragment classes.
     * This one takes the imported class from ui.common.assignee, so the method name alone does not
     * pick the target; the static argument type does.
     */
    void injectAssigneeListFragment(AssigneeListFragment assigneeListFragment);

    /**
     * This overload takes the userpicker AssigneeListFragment, in the same package as
     * CreatorFragment. A caller holding this type resolves here, not to the ui.common.assignee
     * version.
     */
    void injectAssigneeListFragment(com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragment assigneeListFragment);

    /**
     * The third AssigneeListFragment comes from issue.assignee, the package of the imported
     * OwnerListFragment. Passing a variable typed as any common supertype of these classes would
     * not match any of the three overloads.
     */
    void injectAssigneeListFragment(com.evrinex.bim.docs.issue.assignee.AssigneeListFragment assigneeListFragment);

    void inject(RootCauseTabFragment rootCauseTabFragment);

    void injectProjectSyncFragment(ProjectSyncFragment projectSyncFragment);

    /**
     * SettingsActivity and SettingsFragment from ui.settings each have their own named method, so
     * an activity and the fragment it hosts are injected by separate calls.
     */
    void injectSettingsActivity(SettingsActivity settingsActivity);

    /**
     * SessionExpiredActivity is the last activity entry. Like every method here it returns
     * nothing, so the caller keeps its reference to the instance it passed in.
     */
    void injectSessionExpiredActivity(SessionExpiredActivity sessionExpiredActivity);
}
