/*
 * Works out which MainPage entries should be hidden and exposes two flags, one for checklists and
 * one for RFIs, as BehaviorSubjects that can be read at once or observed. getHiddenFeatures builds
 * a new set on each call from three inputs: a region and preference check from DocUtils, the
 * checklist flag, and the RFI flag, which counts only when the project-management entitlement is
 * on.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.util.DocUtils;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class FeatureVisibility {
    private final AppSettingsStore localStore;
    private final GeoRegionStore projectLocal;

    /**
     * Each subject holds its latest value, so the is... getters return it synchronously and new
     * observers receive it straight away.
     */
    private BehaviorSubject<Boolean> checklistsDisabled;
    private BehaviorSubject<Boolean> rfisDisabled;

    public FeatureVisibility(final DatabaseHelper databaseHelper,
                             final AppSettingsStore localStore,
                             final GeoRegionStore projectLocal) {
        this.localStore = localStore;
        this.projectLocal = projectLocal;

        checklistsDisabled = BehaviorSubject.create(Boolean.FALSE);
        rfisDisabled = BehaviorSubject.create(Boolean.FALSE);

        // Emit initial values
        checklistsDisabled.onNext(Boolean.FALSE);
        rfisDisabled.onNext(Boolean.FALSE);
    }


    public Set<MainPage> getHiddenFeatures() {
        Set<MainPage> disabled = new HashSet<>();
        // When the DocUtils check fails, every page flagged as a field item is hidden.
        if (!DocUtils.isNonEmeaOrPrefEnabled(localStore, projectLocal)) {
            for (MainPage page : MainPage.values()) {
                if (page.isFieldItem()) {
                    disabled.add(page);
                }
            }
        }
        // A set checklist flag also hides field issues and daily logs, not only the checklists
        // page.
        if (isChecklistsDisabled()) {
            disabled.add(MainPage.CHECKLISTS);
            disabled.add(MainPage.PROJECT_FIELD_ISSUES);
            disabled.add(MainPage.DAILY_LOGS);
        }
        if (localStore.isProjectManagementEntitlementEnabled() && isRfisDisabled()) {
            disabled.add(MainPage.PROJECT_RFIS);
        }
        return disabled;
    }

    public Observable<Boolean> observeChecklistsDisabled() {
        return checklistsDisabled;
    }

    public boolean isChecklistsDisabled() {
        return checklistsDisabled.getValue();
    }

    public Observable<Boolean> observeRfisDisabled() {
        return rfisDisabled;
    }

    public boolean isRfisDisabled() {
        return rfisDisabled.getValue();
    }
}
