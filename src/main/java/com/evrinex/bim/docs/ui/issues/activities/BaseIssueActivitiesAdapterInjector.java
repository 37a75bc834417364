package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.FieldIssueTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueSubTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;

/**
 * Setters for the adapter's injected fields; each field must stay visible to this class.
 */
public final class BaseIssueActivitiesAdapterInjector {
    public static void injectFeatureFlags(final BaseIssueActivitiesAdapter o, final AppSettingsStore appSettingsStore) {
        o.featureFlags = appSettingsStore;
    }
    
    public static void injectAssigneeRepository(final BaseIssueActivitiesAdapter o, final AssigneeManager assigneeManager) {
        o.assigneeRepository = assigneeManager;
    }
    
    public static void injectDateFormatter(final BaseIssueActivitiesAdapter o, final DateFormatter dateFormatter) {
        o.dateFormatter = dateFormatter;
    }
    
    /**
     * The field is named syncManager but takes an RfiPresenter; callers must pass that type.
     */
    public static void injectSyncManager(final BaseIssueActivitiesAdapter o, final RfiPresenter issueSyncManager) {
        o.syncManager = issueSyncManager;
    }
    
    /**
     * issueDataRepository is typed as FileViewerManager, whatever its name suggests.
     */
    public static void injectIssueDataRepository(final BaseIssueActivitiesAdapter o, final FileViewerManager preferencesHelper) {
        o.issueDataRepository = preferencesHelper;
    }
    
    public static void injectImageLoader(final BaseIssueActivitiesAdapter o, final GlideImageLoader glideImageLoader) {
        o.imageLoader = glideImageLoader;
    }
    
    /**
     * localDataSource takes a ViewFlagModel, so the names of these fields do not match their
     * types.
     */
    public static void injectLocalDataSource(final BaseIssueActivitiesAdapter o, final ViewFlagModel viewFlagModel) {
        o.localDataSource = viewFlagModel;
    }
    
    public static void injectListMetadataLoader(final BaseIssueActivitiesAdapter o, final CustomAttributeRepository customAttributeRepository) {
        o.listMetadataLoader = customAttributeRepository;
    }
    
    public static void injectIssueTypeRepository(final BaseIssueActivitiesAdapter o, final IssueTypeListCache issueTypeListCache) {
        o.issueTypeRepository = issueTypeListCache;
    }
    
    public static void injectIssueSubTypeRepository(final BaseIssueActivitiesAdapter o, final IssueSubTypeCache issueSubTypeCache) {
        o.issueSubTypeRepository = issueSubTypeCache;
    }
    
    public static void injectFieldIssueTypeRepository(final BaseIssueActivitiesAdapter o, final FieldIssueTypeCache fieldIssueTypeCache) {
        o.fieldIssueTypeRepository = fieldIssueTypeCache;
    }
    
    public static void injectTextFormatter(final BaseIssueActivitiesAdapter o, final IssueTextHelper issueTextHelper) {
        o.textFormatter = issueTextHelper;
    }
    
    public static void injectLbsRepository(final BaseIssueActivitiesAdapter o, final LbsEntityCache lbsEntityCache) {
        o.lbsRepository = lbsEntityCache;
    }
    
    /**
     * attachmentDataSource takes the network monitor, not a store of attachments.
     */
    public static void injectAttachmentDataSource(final BaseIssueActivitiesAdapter o, final AppNetworkMonitor appNetworkMonitor) {
        o.attachmentDataSource = appNetworkMonitor;
    }
    
    /**
     * issueMetadataFormatter takes the photo attachment store.
     */
    public static void injectIssueMetadataFormatter(final BaseIssueActivitiesAdapter o, final PhotoAttachmentStore photoAttachmentStore) {
        o.issueMetadataFormatter = photoAttachmentStore;
    }
    
    public static void injectRootCauseRepository(final BaseIssueActivitiesAdapter o, final FieldIssueRootCauseCache fieldIssueRootCauseCache) {
        o.rootCauseRepository = fieldIssueRootCauseCache;
    }
}
