/*
 * Hands out objects owned by an AppComponent through javax.inject.Provider wrappers, once a
 * Builder has confirmed that an AppComponent was supplied. Construction runs
 * Builder.appComponent(...) and then Builder.build(). build() refuses to finish unless the
 * dependency is set, and returns the result typed as an ActivityComponentFactory. Each static
 * nested provider class keeps its own reference to the AppComponent. On every get() it calls one
 * accessor on that component and rejects a null result. The providers hold no other state and
 * cache nothing, so two get() calls reach the AppComponent twice and return whatever that
 * component returns each time.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.domain.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.domain.sync.MarkupRepository;
import com.evrinex.bim.docs.domain.sync.SyncCoordinator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation whose providers delegate to the {@link AppComponent} dependency.
 */
public final class AppComponentImpl implements ActivityComponentFactory {
    /**
     * Typed as Provider<ItemAttributeManager>, the same interface that the nested
     * ItemAttributeManagerProvider implements, so an instance of that class fits this field.
     */
    private Provider<com.evrinex.bim.docs.feature.field.core.group.attribute.item.ItemAttributeManager> itemAttributeManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupContextualMenuManager> markupContextualMenuManagerProvider;

    /**
     * Its type matches the nested FieldEntityManagerProvider, whose get() forwards to
     * appComponent.fieldEntityManager().
     */
    private Provider<com.evrinex.bim.docs.feature.field.core.entity.FieldEntityManager> fieldEntityManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.base.dialog.BaseDialogManager> baseDialogManagerProvider;

    private Provider<com.evrinex.bim.docs.feature.common.base.cache.CommonCacheManager> commonCacheManagerProvider;

    /**
     * Same Provider type as the nested DatabaseHelperProvider, which fetches the helper from the
     * component on each get().
     */
    private Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * Its type matches the nested PointRoleManagerProvider.
     */
    private Provider<com.evrinex.bim.docs.ui.common.pointrole.PointRoleManager> pointRoleManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.main.MainStateManager> mainStateManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.photos.PhotosStateManager> photosStateManagerProvider;

    /**
     * Same Provider type as the nested PhotosListManagerProvider.
     */
    private Provider<com.evrinex.bim.docs.ui.photos.PhotosListManager> photosListManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemManager> checklistTemplateItemManagerProvider;

    private Provider<com.evrinex.bim.docs.feature.field.filter.FieldFilterManager> fieldFilterManagerProvider;

    private Provider<com.evrinex.bim.docs.feature.docs.actions.DocsActionManager> docsActionManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.common.attachment.AttachmentManager> attachmentManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.filters.list.FilterListManager> filterListManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.dailylogs.details.DailyLogDetailsManager> dailyLogDetailsManagerProvider;

    private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetManager> noteWidgetManagerProvider;

    /**
     * Its type matches the nested QueueStoreProvider, which forwards to appComponent.queueStore().
     */
    private Provider<com.evrinex.bim.docs.data.local.store.QueueStore> queueStoreProvider;

    private Provider<com.evrinex.bim.docs.ui.filters.picker.FilterPickerManager> filterPickerManagerProvider;

    /**
     * Private, so instances come from Builder.build() inside this class, which has already checked
     * that an AppComponent was set.
     */
    private AppComponentImpl(AppComponent appComponent) {
    }

    /**
     * Collects the single AppComponent dependency. appComponent(...) must be called before
     * build(), or build() throws.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) runs. Because that setter rejects null, a null here
         * means the setter was never called.
         */
        private AppComponent appComponent;

        /**
         * Returns this so that the setter and build() can be chained. A second call replaces the
         * component stored by the first.
         */
        public Builder appComponent(AppComponent appComponent) {
            // Fails fast with a NullPointerException on null, so the error surfaces at the call
            // that passed the bad value rather than later in build().
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Declared to return ActivityComponentFactory, which AppComponentImpl implements, so
         * callers see only that interface and not the concrete class.
         */
        public ActivityComponentFactory build() {
            // Dagger's checkBuilderRequirement throws an IllegalStateException naming AppComponent
            // when the field is still null. For example, a Builder whose appComponent(...) was
            // never called fails here, and no AppComponentImpl is created.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AppComponentImpl(appComponent);
        }

        /**
         * Private, so only code inside AppComponentImpl can create a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Static nested, so it holds no reference to an enclosing AppComponentImpl. Its whole state is
     * the AppComponent passed to its constructor, and every get() asks that component for a
     * BoardEntryManager again instead of caching one.
     */
    private static class BoardEntryManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.group.board.entry.BoardEntryManager> {
        /**
         * Final and set once in the constructor, so this provider keeps forwarding to the same
         * component for its whole life.
         */
        private final AppComponent appComponent;

        BoardEntryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.group.board.entry.BoardEntryManager get() {
            com.evrinex.bim.docs.feature.field.core.group.board.entry.BoardEntryManager provided = appComponent.boardEntryManager();
            // Dagger's checkNotNull throws a NullPointerException carrying this message when the
            // accessor returned null, so get() never hands null to its caller.
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps AppComponent.syncCoordinator() as a Provider<SyncCoordinator>. Code that takes a
     * Provider therefore obtains the coordinator only when it calls get(), not when this wrapper
     * is built.
     */
    private static class SyncCoordinatorProvider implements Provider<SyncCoordinator> {
        private final AppComponent appComponent;

        SyncCoordinatorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SyncCoordinator get() {
            // The accessor runs on every get(). Whether repeated calls yield the same
            // SyncCoordinator depends on the AppComponent, not on this class.
            SyncCoordinator provided = appComponent.syncCoordinator();
            // A null coordinator stops here with a NullPointerException instead of reaching the
            // caller.
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Applies the same forward-then-check steps to PhotosListManager.
     */
    private static class PhotosListManagerProvider implements Provider<com.evrinex.bim.docs.ui.photos.PhotosListManager> {
        private final AppComponent appComponent;

        PhotosListManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.photos.PhotosListManager get() {
            // Fetched from the component at get() time. The constructor only stores the component
            // reference.
            com.evrinex.bim.docs.ui.photos.PhotosListManager provided = appComponent.photosListManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * The constructor stores the component without calling it, so creating this PointTypeManager
     * provider has no effect on the AppComponent until get() runs.
     */
    private static class PointTypeManagerProvider implements Provider<com.evrinex.bim.docs.ui.common.pointtype.PointTypeManager> {
        private final AppComponent appComponent;

        PointTypeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.common.pointtype.PointTypeManager get() {
            // Each get() calls pointTypeManager() afresh; no result is kept in this object.
            com.evrinex.bim.docs.ui.common.pointtype.PointTypeManager provided = appComponent.pointTypeManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Forwards to pointRoleManager() on every get().
     */
    private static class PointRoleManagerProvider implements Provider<com.evrinex.bim.docs.ui.common.pointrole.PointRoleManager> {
        private final AppComponent appComponent;

        PointRoleManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.common.pointrole.PointRoleManager get() {
            com.evrinex.bim.docs.ui.common.pointrole.PointRoleManager provided = appComponent.pointRoleManager();
            // A null from the component becomes a NullPointerException with this message, so the
            // failure points at the component method rather than at a later use of the value.
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Holds a KindAttributeManager source built on the same two steps as the other nested
     * providers: call the component accessor, then reject null before returning.
     */
    private static class KindAttributeManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.group.attribute.kind.KindAttributeManager> {
        private final AppComponent appComponent;

        KindAttributeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.group.attribute.kind.KindAttributeManager get() {
            com.evrinex.bim.docs.feature.field.core.group.attribute.kind.KindAttributeManager provided = appComponent.kindAttributeManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Gives DatabaseHelper, imported from the local db package, a Provider wrapper. The helper is
     * fetched when get() runs, not when this wrapper is made.
     */
    private static class DatabaseHelperProvider implements Provider<DatabaseHelper> {
        private final AppComponent appComponent;

        DatabaseHelperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DatabaseHelper get() {
            DatabaseHelper provided = appComponent.databaseHelper();
            // Rejects a null helper before it is returned, so callers of get() can use the value
            // without their own null check.
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps FieldDataManager. Because the appComponent field is final, a given provider forwards
     * to the component it was built with on every call.
     */
    private static class FieldDataManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.data.base.FieldDataManager> {
        private final AppComponent appComponent;

        FieldDataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.data.base.FieldDataManager get() {
            com.evrinex.bim.docs.feature.field.core.data.base.FieldDataManager provided = appComponent.fieldDataManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps FieldFormManager. Each get() invokes fieldFormManager() exactly once.
     */
    private static class FieldFormManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.form.FieldFormManager> {
        private final AppComponent appComponent;

        FieldFormManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.form.FieldFormManager get() {
            com.evrinex.bim.docs.feature.field.core.form.FieldFormManager provided = appComponent.fieldFormManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * get() returns appComponent.fieldEntityManager() once it has passed the null check.
     */
    private static class FieldEntityManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.entity.FieldEntityManager> {
        private final AppComponent appComponent;

        FieldEntityManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.entity.FieldEntityManager get() {
            com.evrinex.bim.docs.feature.field.core.entity.FieldEntityManager provided = appComponent.fieldEntityManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Forwards to appComponent.itemAttributeManager() with the same null rejection as the other
     * nested providers.
     */
    private static class ItemAttributeManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.group.attribute.item.ItemAttributeManager> {
        private final AppComponent appComponent;

        ItemAttributeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.group.attribute.item.ItemAttributeManager get() {
            com.evrinex.bim.docs.feature.field.core.group.attribute.item.ItemAttributeManager provided = appComponent.itemAttributeManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Exposes CustomAttributeRepository, imported from the sync package, through the same
     * null-checked forwarding.
     */
    private static class CustomAttributeRepositoryProvider implements Provider<CustomAttributeRepository> {
        private final AppComponent appComponent;

        CustomAttributeRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CustomAttributeRepository get() {
            CustomAttributeRepository provided = appComponent.customAttributeRepository();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps SyncTaskManager. This class adds no locking, so concurrent get() calls behave exactly
     * as concurrent calls to appComponent.syncTaskManager() would, plus the null check.
     */
    private static class SyncTaskManagerProvider implements Provider<com.evrinex.bim.docs.domain.sync.task.SyncTaskManager> {
        private final AppComponent appComponent;

        SyncTaskManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.domain.sync.task.SyncTaskManager get() {
            com.evrinex.bim.docs.domain.sync.task.SyncTaskManager provided = appComponent.syncTaskManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MetadataStore, from the local store package, with the forward-then-check steps.
     */
    private static class MetadataStoreProvider implements Provider<com.evrinex.bim.docs.data.local.store.MetadataStore> {
        private final AppComponent appComponent;

        MetadataStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.data.local.store.MetadataStore get() {
            com.evrinex.bim.docs.data.local.store.MetadataStore provided = appComponent.metadataStore();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps JournalAttributeManager. Like every provider here, it keeps only the component
     * reference and no returned value.
     */
    private static class JournalAttributeManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.core.group.attribute.journal.JournalAttributeManager> {
        private final AppComponent appComponent;

        JournalAttributeManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.core.group.attribute.journal.JournalAttributeManager get() {
            com.evrinex.bim.docs.feature.field.core.group.attribute.journal.JournalAttributeManager provided = appComponent.journalAttributeManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps AssigneeSelectionManager. A null from assigneeSelectionManager() surfaces as a
     * NullPointerException on the get() call.
     */
    private static class AssigneeSelectionManagerProvider implements Provider<com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectionManager> {
        private final AppComponent appComponent;

        AssigneeSelectionManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectionManager get() {
            com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectionManager provided = appComponent.assigneeSelectionManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps ImageMarkupViewManager; get() forwards to imageMarkupViewManager().
     */
    private static class ImageMarkupViewManagerProvider implements Provider<com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupViewManager> {
        private final AppComponent appComponent;

        ImageMarkupViewManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupViewManager get() {
            com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupViewManager provided = appComponent.imageMarkupViewManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps DatePickerManager. Nothing is fetched from the component until the first get().
     */
    private static class DatePickerManagerProvider implements Provider<com.evrinex.bim.docs.ui.common.datepicker.DatePickerManager> {
        private final AppComponent appComponent;

        DatePickerManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.common.datepicker.DatePickerManager get() {
            com.evrinex.bim.docs.ui.common.datepicker.DatePickerManager provided = appComponent.datePickerManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps FieldGalleryManager through the same null-checked forwarding.
     */
    private static class FieldGalleryManagerProvider implements Provider<com.evrinex.bim.docs.feature.field.gallery.FieldGalleryManager> {
        private final AppComponent appComponent;

        FieldGalleryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.feature.field.gallery.FieldGalleryManager get() {
            com.evrinex.bim.docs.feature.field.gallery.FieldGalleryManager provided = appComponent.fieldGalleryManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MeasureManager; each get() reaches measureManager() on the component.
     */
    private static class MeasureManagerProvider implements Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasureManager> {
        private final AppComponent appComponent;

        MeasureManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.viewer.measure.MeasureManager get() {
            com.evrinex.bim.docs.ui.viewer.measure.MeasureManager provided = appComponent.measureManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps UnitTypeModel, which goes through the same null rejection even though its type is
     * named a model rather than a manager.
     */
    private static class UnitTypeModelProvider implements Provider<com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel> {
        private final AppComponent appComponent;

        UnitTypeModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel get() {
            com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel provided = appComponent.unitTypeModel();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MarkupToolManager; get() forwards to markupToolManager().
     */
    private static class MarkupToolManagerProvider implements Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupToolManager> {
        private final AppComponent appComponent;

        MarkupToolManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.viewer.markup.MarkupToolManager get() {
            com.evrinex.bim.docs.ui.viewer.markup.MarkupToolManager provided = appComponent.markupToolManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MarkupState. Whether get() returns one shared state object or a new one each time is
     * decided by markupState() on the component.
     */
    private static class MarkupStateProvider implements Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupState> {
        private final AppComponent appComponent;

        MarkupStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.viewer.markup.MarkupState get() {
            com.evrinex.bim.docs.ui.viewer.markup.MarkupState provided = appComponent.markupState();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps SettingsStore from the local store package.
     */
    private static class SettingsStoreProvider implements Provider<com.evrinex.bim.docs.data.local.store.SettingsStore> {
        private final AppComponent appComponent;

        SettingsStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.data.local.store.SettingsStore get() {
            com.evrinex.bim.docs.data.local.store.SettingsStore provided = appComponent.settingsStore();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps QueueStore with the same forward-then-check steps.
     */
    private static class QueueStoreProvider implements Provider<com.evrinex.bim.docs.data.local.store.QueueStore> {
        private final AppComponent appComponent;

        QueueStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.data.local.store.QueueStore get() {
            com.evrinex.bim.docs.data.local.store.QueueStore provided = appComponent.queueStore();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps LocalContentCache. The cache itself comes from the component on each get().
     */
    private static class LocalContentCacheProvider implements Provider<com.evrinex.bim.docs.data.local.LocalContentCache> {
        private final AppComponent appComponent;

        LocalContentCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.data.local.LocalContentCache get() {
            com.evrinex.bim.docs.data.local.LocalContentCache provided = appComponent.localContentCache();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps LocalEntityCache with the same null-checked forwarding.
     */
    private static class LocalEntityCacheProvider implements Provider<com.evrinex.bim.docs.data.local.LocalEntityCache> {
        private final AppComponent appComponent;

        LocalEntityCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.data.local.LocalEntityCache get() {
            com.evrinex.bim.docs.data.local.LocalEntityCache provided = appComponent.localEntityCache();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps IssueRequestBuilder, imported from the domain sync package, and forwards to
     * issueRequestBuilder().
     */
    private static class IssueRequestBuilderProvider implements Provider<IssueRequestBuilder> {
        private final AppComponent appComponent;

        IssueRequestBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IssueRequestBuilder get() {
            IssueRequestBuilder provided = appComponent.issueRequestBuilder();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps TextFormatter; get() forwards to textFormatter().
     */
    private static class TextFormatterProvider implements Provider<com.evrinex.bim.docs.ui.base.text.TextFormatter> {
        private final AppComponent appComponent;

        TextFormatterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.base.text.TextFormatter get() {
            com.evrinex.bim.docs.ui.base.text.TextFormatter provided = appComponent.textFormatter();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MarkupPermissionHelper, imported from the sync package.
     */
    private static class MarkupPermissionHelperProvider implements Provider<MarkupPermissionHelper> {
        private final AppComponent appComponent;

        MarkupPermissionHelperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MarkupPermissionHelper get() {
            MarkupPermissionHelper provided = appComponent.markupPermissionHelper();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps FileNavigator, imported from the sync package. The null check below keeps a missing
     * navigator from reaching callers.
     */
    private static class FileNavigatorProvider implements Provider<FileNavigator> {
        private final AppComponent appComponent;

        FileNavigatorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FileNavigator get() {
            FileNavigator provided = appComponent.fileNavigator();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps UserStore from the local store package.
     */
    private static class UserStoreProvider implements Provider<com.evrinex.bim.docs.data.local.store.UserStore> {
        private final AppComponent appComponent;

        UserStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.data.local.store.UserStore get() {
            com.evrinex.bim.docs.data.local.store.UserStore provided = appComponent.userStore();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps IssueFilterRepository, imported from the sync package, and forwards to
     * issueFilterRepository().
     */
    private static class IssueFilterRepositoryProvider implements Provider<IssueFilterRepository> {
        private final AppComponent appComponent;

        IssueFilterRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IssueFilterRepository get() {
            IssueFilterRepository provided = appComponent.issueFilterRepository();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MeasureSettingsManager; get() forwards to measureSettingsManager() on each call.
     */
    private static class MeasureSettingsManagerProvider implements Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasureSettingsManager> {
        private final AppComponent appComponent;

        MeasureSettingsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.evrinex.bim.docs.ui.viewer.measure.MeasureSettingsManager get() {
            com.evrinex.bim.docs.ui.viewer.measure.MeasureSettingsManager provided = appComponent.measureSettingsManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps IssueFormState. Sharing of the returned state across get() calls is left to
     * issueFormState() on the component.
     */
    private static class IssueFormStateProvider implements Provider<IssueFormState> {
        private final AppComponent appComponent;

        IssueFormStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IssueFormState get() {
            IssueFormState provided = appComponent.issueFormState();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps ActionEventBus. Every get() asks the component again, so callers see whichever bus
     * instance actionEventBus() returns at that moment.
     */
    private static class ActionEventBusProvider implements Provider<ActionEventBus> {
        private final AppComponent appComponent;

        ActionEventBusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActionEventBus get() {
            ActionEventBus provided = appComponent.actionEventBus();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Wraps MarkupRepository, imported from the domain sync package, with the same
     * forward-then-check steps as the other nested providers.
     */
    private static class MarkupRepositoryProvider implements Provider<MarkupRepository> {
        private final AppComponent appComponent;

        MarkupRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MarkupRepository get() {
            MarkupRepository provided = appComponent.markupRepository();
            // The final null rejection here works the same way as in every other provider: a null
            // from markupRepository() throws a NullPointerException with this message.
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }
}
