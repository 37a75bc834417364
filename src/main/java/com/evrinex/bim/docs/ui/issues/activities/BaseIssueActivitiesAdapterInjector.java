/*
 * Static helpers that set each dependency of a BaseIssueActivitiesAdapter by writing directly to
 * its fields, one helper per field. Each helper just assigns its argument, so the adapter fields
 * they touch must be visible to this package. The helpers do not depend on one another and can be
 * called in any order. Nothing here checks for null or for a repeated call; the last value written
 * wins.
 */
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

public final class BaseIssueActivitiesAdapterInjector {
    public static void injectAppSettingsStore(final BaseIssueActivitiesAdapter o, final AppSettingsStore appSettingsStore) {
        o.appSettingsStore = appSettingsStore;
    }
    
    /**
     * The adapter keeps the AssigneeManager in its assigneeRepository field.
     */
    public static void injectAssigneeRepository(final BaseIssueActivitiesAdapter o, final AssigneeManager assigneeManager) {
        o.assigneeRepository = assigneeManager;
    }
    
    public static void injectDateFormatter(final BaseIssueActivitiesAdapter o, final DateFormatter dateFormatter) {
        o.dateFormatter = dateFormatter;
    }
    
    public static void injectRfiPresenter(final BaseIssueActivitiesAdapter o, final RfiPresenter rfiPresenter) {
        o.rfiPresenter = rfiPresenter;
    }
    
    /**
     * The FileViewerManager goes into the adapter's fileViewerManager field.
     */
    public static void injectFileViewerManager(final BaseIssueActivitiesAdapter o, final FileViewerManager fileViewerManager) {
        o.fileViewerManager = fileViewerManager;
    }
    
    /**
     * The GlideImageLoader is stored as the adapter's imageLoader.
     */
    public static void injectImageLoader(final BaseIssueActivitiesAdapter o, final GlideImageLoader glideImageLoader) {
        o.imageLoader = glideImageLoader;
    }
    
    public static void injectViewFlagModel(final BaseIssueActivitiesAdapter o, final ViewFlagModel viewFlagModel) {
        o.viewFlagModel = viewFlagModel;
    }
    
    /**
     * The CustomAttributeRepository is stored in the listMetadataLoader field.
     */
    public static void injectListMetadataLoader(final BaseIssueActivitiesAdapter o, final CustomAttributeRepository customAttributeRepository) {
        o.listMetadataLoader = customAttributeRepository;
    }
    
    /**
     * The IssueTypeListCache is stored as issueTypeRepository.
     */
    public static void injectIssueTypeRepository(final BaseIssueActivitiesAdapter o, final IssueTypeListCache issueTypeListCache) {
        o.issueTypeRepository = issueTypeListCache;
    }
    
    /**
     * The IssueSubTypeCache is stored as issueSubTypeRepository.
     */
    public static void injectIssueSubTypeRepository(final BaseIssueActivitiesAdapter o, final IssueSubTypeCache issueSubTypeCache) {
        o.issueSubTypeRepository = issueSubTypeCache;
    }
    
    /**
     * The FieldIssueTypeCache is stored as fieldIssueTypeRepository.
     */
    public static void injectFieldIssueTypeRepository(final BaseIssueActivitiesAdapter o, final FieldIssueTypeCache fieldIssueTypeCache) {
        o.fieldIssueTypeRepository = fieldIssueTypeCache;
    }
    
    /**
     * The IssueTextHelper is stored as textFormatter.
     */
    public static void injectTextFormatter(final BaseIssueActivitiesAdapter o, final IssueTextHelper issueTextHelper) {
        o.textFormatter = issueTextHelper;
    }
    
    /**
     * The LbsEntityCache is stored as lbsRepository.
     */
    public static void injectLbsRepository(final BaseIssueActivitiesAdapter o, final LbsEntityCache lbsEntityCache) {
        o.lbsRepository = lbsEntityCache;
    }
    
    public static void injectNetworkMonitor(final BaseIssueActivitiesAdapter o, final AppNetworkMonitor appNetworkMonitor) {
        o.networkMonitor = appNetworkMonitor;
    }
    
    public static void injectPhotoAttachmentStore(final BaseIssueActivitiesAdapter o, final PhotoAttachmentStore photoAttachmentStore) {
        o.photoAttachmentStore = photoAttachmentStore;
    }
    
    /**
     * The FieldIssueRootCauseCache is stored as rootCauseRepository.
     */
    public static void injectRootCauseRepository(final BaseIssueActivitiesAdapter o, final FieldIssueRootCauseCache fieldIssueRootCauseCache) {
        o.rootCauseRepository = fieldIssueRootCauseCache;
    }
}
