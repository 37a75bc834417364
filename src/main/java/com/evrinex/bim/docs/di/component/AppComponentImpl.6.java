/*
 * Builds the app's presenters and fills fields on fragments, adapters and activities, using a
 * CoreComponent as the source of every dependency. A caller sets the CoreComponent on the Builder
 * and then calls build(); the resulting component keeps it in the final dependencies field, and
 * nothing else replaces it. The small provider classes wrap one CoreComponent accessor each, so it
 * can be handed out wherever a Provider is expected. The inner MembersInjectorImpl reads the outer
 * dependencies and provider fields. Its build methods assemble a presenter from accessor results,
 * and its inject methods write into a caller's instance and return that same instance. A null from
 * any accessor stops the work with a NullPointerException.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.FormLocalStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.UserSession;
import com.evrinex.bim.docs.data.local.cache.EntityStore;
import com.evrinex.bim.docs.data.local.store.LocalStore;
import com.evrinex.bim.docs.data.model.user.profile.UserProfile;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.domain.sync.MarkupStateHolder;
import com.evrinex.bim.docs.domain.sync.UserRepository;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.domain.sync.store.AttachmentStore;
import com.evrinex.bim.docs.domain.sync.store.IssueDataStore;
import com.evrinex.bim.docs.domain.sync.store.LocationStore;
import com.evrinex.bim.docs.domain.sync.store.NetworkMonitor;
import com.evrinex.bim.docs.feature.common.filter.status.StatusFilterFragment;
import com.evrinex.bim.docs.feature.common.filter.status.StatusFilterFragmentMembersInjector;
import com.evrinex.bim.docs.feature.common.filter.status.StatusFilterPresenter;
import com.evrinex.bim.docs.feature.field.forms.template.draft.edit.DraftEditDataStore;
import com.evrinex.bim.docs.feature.field.forms.template.draft.edit.DraftEditPresenter;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.feature.field.repository.DailyLogRepository;
import com.evrinex.bim.docs.feature.field.repository.IssueRepository;
import com.evrinex.bim.docs.feature.field.selection.SelectionModel;
import com.evrinex.bim.docs.feature.field.sheet.viewer.SheetViewerFragment;
import com.evrinex.bim.docs.feature.field.sheet.viewer.SheetViewerFragmentMembersInjector;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.UiEventBus;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.attribute.AttributeDataStore;
import com.evrinex.bim.docs.ui.common.attribute.AttributePresenter;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.pointrole.PointRoleDataStore;
import com.evrinex.bim.docs.ui.common.pointtype.PointTypeDataStore;
import com.evrinex.bim.docs.ui.dailylogs.details.section.DailyLogSectionPresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewPresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewPresenterInjector;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragmentMembersInjector;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesPresenter;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentActivity;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentActivityInjector;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsPresenter;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragmentMembersInjector;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListPresenter;
import com.evrinex.bim.docs.ui.issues.viewer.BaseIssueViewerFragmentMembersInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragmentMembersInjector;
import com.evrinex.bim.docs.ui.main.MainPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoEventSubject;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryAdapter;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryAdapterMembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragmentMembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragmentMembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.storage.navigation.StoragePresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusPresenterFactory;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

    /**
     * Providers of presenters and shared state objects. Inject methods call get() on these when
     * they run, not when the component is built, so the instance a target receives is whatever the
     * provider yields at that moment.
     */
    private Provider<FieldIssuePresenter> fieldIssuePresenterProvider;
    private Provider<AppStateManager> appStateManagerProvider;
    private Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<StoragePresenter> storagePresenterProvider;
    private Provider<ImageMarkupStateHolder> imageMarkupStateHolderProvider;
    private Provider<DraftOpenBasePresenter> draftOpenBasePresenterProvider;
    private Provider<DownloadsNavigationPresenter> downloadsNavigationPresenterProvider;
    private Provider<StatusPresenter> statusPresenterProvider;
    private Provider<LoginSessionStore> loginSessionStoreProvider;
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<PhotoGalleryPresenter> photoGalleryPresenterProvider;
    /**
     * The one CoreComponent that every build and inject method reads from. It is assigned once in
     * the constructor and is final, so all injector work for this component goes through the same
     * core.
     */
    private final CoreComponent dependencies;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that
     * coreComponent is set and non-null.
     */
    private AppComponentImpl(CoreComponent coreComponent) {
        this.dependencies = coreComponent;
    }

    /**
     * Adapts CoreComponent.toggleSubject() to a Provider. No result is cached, so each get() asks
     * the component again and returns whatever it gives then.
     */
    private static class PhotoProvider implements Provider<ToggleSubject> {
        private final CoreComponent component;

        PhotoProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public ToggleSubject get() {
            // The null check makes a broken CoreComponent contract fail here, at get() time, so no
            // consumer is handed null and fails later somewhere less obvious.
            ToggleSubject provided = component.toggleSubject();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Provider wrapper around CoreComponent.assigneeDataStore(). It is looked up on every get()
     * and rejected with a NullPointerException if null, the same way the other wrappers work.
     */
    private static class AssigneeProvider implements Provider<AssigneeDataStore> {
        private final CoreComponent component;

        AssigneeProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public AssigneeDataStore get() {
            AssigneeDataStore provided = component.assigneeDataStore();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Provider wrapper around CoreComponent.datePickerModel(). Nothing is cached, and a null
     * result throws at get() time.
     */
    private static class DatePickerProvider implements Provider<DatePickerModel> {
        private final CoreComponent component;

        DatePickerProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public DatePickerModel get() {
            DatePickerModel provided = component.datePickerModel();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Provider wrapper around CoreComponent.markupStateHolder(). It delegates on every get() and
     * fails fast on null.
     */
    private static class MarkupStateHolderProvider implements Provider<MarkupStateHolder> {
        private final CoreComponent component;

        MarkupStateHolderProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public MarkupStateHolder get() {
            MarkupStateHolder provided = component.markupStateHolder();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Provider whose get() returns CoreComponent.dataMigrationManager(), checked for null on every
     * call like the other wrappers.
     */
    private static class ApiProvider implements Provider<DataMigrationManager> {
        private final CoreComponent component;

        ApiProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public DataMigrationManager get() {
            DataMigrationManager provided = component.dataMigrationManager();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Provider whose get() returns CoreComponent.activityResultSubject(). Nothing is cached, and a
     * null result throws NullPointerException.
     */
    private static class BaseFragmentProvider implements Provider<ActivityResultSubject> {
        private final CoreComponent component;

        BaseFragmentProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public ActivityResultSubject get() {
            ActivityResultSubject provided = component.activityResultSubject();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * Builds the component; the {@link CoreComponent} it depends on must be set first.
     */
    public static final class Builder {
        /**
         * Stays null until coreComponent(...) is called. build() depends on it being set.
         */
        private CoreComponent coreComponent;

        /**
         * Rejects null at once through Dagger's checkNotNull, so a bad argument fails at the call
         * site rather than in build(). It returns the builder for chaining, and a second call
         * replaces the earlier value.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            Preconditions.checkNotNull(coreComponent);
            this.coreComponent = coreComponent;
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException if coreComponent(...) was never called. Each successful
            // build() returns a new component, and components built from the same builder share
            // the same CoreComponent.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new AppComponentImpl(coreComponent);
        }

        /**
         * Private, so the builder cannot be created with new outside AppComponentImpl.
         */
        private Builder() {}
    }

    /**
     * Not static, so its methods can reach the outer dependencies field and the outer provider
     * fields. Methods named build* return a newly constructed presenter. Methods named inject* set
     * fields on the instance they are given and return that same object, so callers can chain on
     * the result.
     */
    private final class MembersInjectorImpl implements ComponentInjector {

        /**
         * Fetches six dependencies in the same order as the constructor parameters. If an accessor
         * returns null, the method throws right there, no later accessor is called, and no
         * presenter is created.
         */
        private IssueActivitiesPresenter buildIssueActivitiesPresenter() {
            ActionEventBus actionEventBus = dependencies.actionEventBus();
            if (actionEventBus == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            IssueRepository issueRepository = dependencies.issueRepository();
            if (issueRepository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            NetworkMonitor networkMonitor = dependencies.networkMonitor();
            if (networkMonitor == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UserSession userSession = dependencies.userSession();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UserProfile userProfile = dependencies.userProfile();
            if (userProfile == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UiEventBus uiEventBus = dependencies.uiEventBus();
            if (uiEventBus == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return new IssueActivitiesPresenter(actionEventBus, issueRepository, networkMonitor, userSession,
                    userProfile, uiEventBus);
        }

        /**
         * Fetching and injecting alternate, one dependency at a time. If, say, localStore()
         * returns null, the adapter already holds its date formatter and user session when the
         * NullPointerException is thrown, so a failure can leave the instance partly injected.
         */
        private ChecklistListAdapter injectChecklistListAdapter(ChecklistListAdapter instance) {
            DateFormatter dateFormatter = dependencies.dateFormatter();
            if (dateFormatter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            ChecklistListAdapterInjector.injectDateFormatter(instance, dateFormatter);
            UserSession userSession = dependencies.userSession();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            ChecklistListAdapterInjector.injectUserSession(instance, userSession);
            LocalStore localStore = dependencies.localStore();
            if (localStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            ChecklistListAdapterInjector.injectLocalStore(instance, localStore);
            EntityStore entityStore = dependencies.entityStore();
            if (entityStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            // The EntityStore goes in through injectStore, not through a method named after its
            // type.
            ChecklistListAdapterInjector.injectStore(instance, entityStore);
            return instance;
        }

        /**
         * The presenter comes from a provider when injection runs. Whether two fragments share one
         * presenter depends on what that provider returns.
         */
        private ImageMarkupReviewFragment injectImageMarkupReviewFragment(ImageMarkupReviewFragment instance) {
            ImageMarkupReviewPresenterInjector.injectPresenter(instance,
                    imageMarkupReviewPresenterProvider.get());
            return instance;
        }

        /**
         * Needs only an image loader. The null check runs before the adapter is touched, so on
         * failure the adapter is left unchanged.
         */
        private PhotoGalleryAdapter injectPhotoGalleryAdapter(PhotoGalleryAdapter instance) {
            GlideImageLoader glideImageLoader = dependencies.glideImageLoader();
            if (glideImageLoader == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            PhotoGalleryAdapterMembersInjector.injectGlideImageLoader(instance, glideImageLoader);
            return instance;
        }

        /**
         * Like the other presenter-only injections, this sets the single presenter field from a
         * provider and sets nothing else.
         */
        private ViewerIssueListFragment injectViewerIssueListFragment(ViewerIssueListFragment instance) {
            ViewerIssueListFragmentMembersInjector.injectPresenter(instance,
                    viewerIssueListPresenterProvider.get());
            return instance;
        }

        /**
         * Builds the presenter through MarkupStatusPresenterFactory.newInstance rather than
         * through a constructor. Both dependencies are checked for null before the factory is
         * called.
         */
        private MarkupStatusPresenter buildMarkupStatusPresenter() {
            IssueDataStore issueDataStore = dependencies.issueDataStore();
            if (issueDataStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            MarkupStateHolder markupStateHolder = dependencies.markupStateHolder();
            if (markupStateHolder == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return MarkupStatusPresenterFactory.newInstance(issueDataStore, markupStateHolder);
        }

        /**
         * The widest presenter in this component: eighteen dependencies, each fetched and
         * null-checked in turn before anything is built. A null from any of them, for example
         * pointTypeDataStore(), throws before the later accessors run and before the presenter
         * exists.
         */
        private PointDetailsPresenter buildPointDetailsPresenter() {
            ActionEventBus actionEventBus = dependencies.actionEventBus();
            if (actionEventBus == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            IssueRepository issueRepository = dependencies.issueRepository();
            if (issueRepository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            NetworkMonitor networkMonitor = dependencies.networkMonitor();
            if (networkMonitor == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            ImageMarkupStateHolder imageMarkupStateHolder = dependencies.imageMarkupStateHolder();
            if (imageMarkupStateHolder == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            AssigneeDataStore assigneeDataStore = dependencies.assigneeDataStore();
            if (assigneeDataStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UserSession userSession = dependencies.userSession();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            DatePickerModel datePickerModel = dependencies.datePickerModel();
            if (datePickerModel == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            DateFormatter dateFormatter = dependencies.dateFormatter();
            if (dateFormatter == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            MarkupRepository markupRepository = dependencies.markupRepository();
            if (markupRepository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            EntityStore entityStore = dependencies.entityStore();
            if (entityStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            LocalStore localStore = dependencies.localStore();
            if (localStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UserProfile userProfile = dependencies.userProfile();
            if (userProfile == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            PointRoleDataStore pointRoleDataStore = dependencies.pointRoleDataStore();
            if (pointRoleDataStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            PointTypeDataStore pointTypeDataStore = dependencies.pointTypeDataStore();
            if (pointTypeDataStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            LocationStore locationStore = dependencies.locationStore();
            if (locationStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            PhotoEventSubject photoEventSubject = dependencies.photoEventSubject();
            if (photoEventSubject == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            FileViewerManager fileViewerManager = dependencies.fileViewerManager();
            if (fileViewerManager == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            AttachmentStore attachmentStore = dependencies.attachmentStore();
            if (attachmentStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            // The arguments are positional and follow the fetch order above. All eighteen
            // parameter types are distinct, so swapping two arguments fails to compile rather than
            // mixing up dependencies quietly. New dependencies must be added both here and in the
            // fetch list.
            return new PointDetailsPresenter(actionEventBus, issueRepository, networkMonitor, imageMarkupStateHolder,
                    assigneeDataStore, userSession, datePickerModel, dateFormatter, markupRepository, entityStore,
                    localStore, userProfile, pointRoleDataStore, pointTypeDataStore, locationStore,
                    photoEventSubject, fileViewerManager, attachmentStore);
        }

        /**
         * The checklist fragment gets only its presenter, taken from a provider at injection time.
         */
        private ChecklistListFragment injectChecklistListFragment(ChecklistListFragment instance) {
            ChecklistListFragmentInjector.injectPresenter(instance, checklistListPresenterProvider.get());
            return instance;
        }

        /**
         * The comment screen's presenter is made by a helper method when injection runs. Its
         * construction is not done here, so changes to its dependencies belong in that helper.
         */
        private CommentActivity injectCommentActivity(CommentActivity instance) {
            CommentActivityInjector.injectPresenter(instance, createCommentPresenter());
            return instance;
        }

        /**
         * Uses the photoGalleryPresenterProvider field declared on the outer class, which get()
         * resolves when this method runs.
         */
        private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
            PhotoGalleryFragmentMembersInjector.injectPresenter(instance, photoGalleryPresenterProvider.get());
            return instance;
        }

        /**
         * Only the presenter is injected. Its construction is delegated to a helper called for
         * each injection.
         */
        private SheetViewerFragment injectSheetViewerFragment(SheetViewerFragment instance) {
            SheetViewerFragmentMembersInjector.injectPresenter(instance, createSheetViewerPresenter());
            return instance;
        }

        /**
         * Four dependencies, fetched in constructor order. Any null aborts before the presenter is
         * created.
         */
        private AttributePresenter buildAttributePresenter() {
            AttributeDataStore attributeDataStore = dependencies.attributeDataStore();
            if (attributeDataStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UserSession userSession = dependencies.userSession();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            UserRepository userRepository = dependencies.userRepository();
            if (userRepository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
            if (issueSyncManager == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return new AttributePresenter(attributeDataStore, userSession, userRepository, issueSyncManager);
        }

        /**
         * Needs the draft edit data store and the form local store. Both are checked for null
         * before the presenter is constructed.
         */
        private DraftEditPresenter buildDraftEditPresenter() {
            DraftEditDataStore draftEditDataStore = dependencies.draftEditDataStore();
            if (draftEditDataStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            FormLocalStore formLocalStore = dependencies.formLocalStore();
            if (formLocalStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return new DraftEditPresenter(draftEditDataStore, formLocalStore);
        }

        /**
         * Only the presenter field is set, and its value comes from a provider.
         */
        private StatusFilterFragment injectStatusFilterFragment(StatusFilterFragment instance) {
            StatusFilterFragmentMembersInjector.injectPresenter(instance, statusFilterPresenterProvider.get());
            return instance;
        }

        /**
         * The presenter is passed straight from a helper. buildIssueActivitiesPresenter above
         * shows the six dependencies such a presenter takes.
         */
        private IssueActivitiesFragment injectIssueActivitiesFragment(IssueActivitiesFragment instance) {
            IssueActivitiesFragmentMembersInjector.injectPresenter(instance, createActivitiesPresenter());
            return instance;
        }

        /**
         * Only the presenter is injected. A helper creates it on every injection call.
         */
        private PhotoPagerFragment injectPhotoPagerFragment(PhotoPagerFragment instance) {
            PhotoPagerFragmentMembersInjector.injectPresenter(instance, newPhotoListPresenter());
            return instance;
        }

        /**
         * Fields shared with the base issue viewer fragment go in first through
         * BaseIssueViewerFragmentMembersInjector: user session, selection model and photo source
         * picker. The presenter is added last through the subclass injector. Because of this
         * order, a null from an accessor leaves any base fields already set and no presenter.
         */
        private IssueViewerFragment injectIssueViewerFragment(IssueViewerFragment instance) {
            UserSession userSession = dependencies.userSession();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            BaseIssueViewerFragmentMembersInjector.injectUserSession(instance, userSession);
            SelectionModel selectionModel = dependencies.selectionModel();
            if (selectionModel == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            BaseIssueViewerFragmentMembersInjector.injectSelectionModel(instance, selectionModel);
            PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
            if (photoSourcePicker == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            BaseIssueViewerFragmentMembersInjector.injectPhotoSourcePicker(instance, photoSourcePicker);
            // The presenter is built only after the three base fields are in place, so a failure
            // while building it leaves the fragment with its base members but without a presenter.
            IssueViewerFragmentMembersInjector.injectPresenter(instance, buildIssueViewerPresenter());
            return instance;
        }

        /**
         * The method name and the return type differ as written. It builds a
         * DailyLogSectionPresenter from one dependency, a DailyLogRepository, which is checked for
         * null first.
         */
        private DailyLogSectionPresenter buildDailyLogDetailsPresenter() {
            DailyLogRepository dailyLogRepository = dependencies.dailyLogRepository();
            if (dailyLogRepository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return new DailyLogSectionPresenter(dailyLogRepository);
        }
    }
}
