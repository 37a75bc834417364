/*
 * Lists the modals a two panel screen can show on top, pairing each with a deferred factory for
 * its fragment and that fragment's class. The presenter picks a constant, the view calls
 * createFragment() to add the fragment, and hideTopModal() uses getFragmentClass() to find and
 * remove it. A factory that throws yields a null fragment after logging, rather than an exception.
 */
package com.evrinex.bim.docs.ui.base.twopanel;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DailyLogDatePickerFragment;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragment2;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;

import java.util.concurrent.Callable;
import timber.log.Timber;

/**
 * The modals that can be shown on top of a two panel screen, with their fragments.
 */
public enum TopModalType {

    CREATE_ISSUE(() -> CreateIssueFragment2.createModal(true), CreateIssueFragment2.class),
    CREATE_POINT(() -> CreatePointFragment.newInstance(true), CreatePointFragment.class),
    CREATE_FIELD_ISSUE(() -> CreateFieldIssueFragment.newInstance(true), CreateFieldIssueFragment.class),
    CHECKLIST_TEMPLATE_LIST(() -> ChecklistTemplateListFragment.newInstance(true), ChecklistTemplateListFragment.class),
    CHECKLIST_ITEM_ISSUE(FieldIssueFragment::new, FieldIssueFragment.class),
    FILTER_SELECTION_LIST(FilterSelectionContainerFragment::new, FilterSelectionContainerFragment.class),
    DAILY_LOGS_DATE_SELECTION(
            () -> DailyLogDatePickerFragment.newInstance(DatePickerFragment.DateType.DAILY_LOGS_DATE, false),
            DailyLogDatePickerFragment.class
    ),
    CHECKLIST_SIGNATURE(ChecklistSignatureFragment::new, ChecklistSignatureFragment.class);

    /**
     * Deferred, so a fragment is built only when createFragment() runs, giving a fresh instance on
     * each call.
     */
    private final Callable<Fragment> factory;
    /**
     * The class is raw. Hiding removes the shown fragment by this class, so it must match what the
     * factory returns.
     */
    private final Class fragmentClass;

    TopModalType(Callable<Fragment> factory, Class fragmentClass) {
        this.factory = factory;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Catches the checked exception that Callable.call() may throw and returns null instead, so
     * callers that add the result can receive null.
     */
    public Fragment createFragment() {
        try {
            return factory.call();
        } catch (Exception e) {
            Timber.e(e, "Failed to instantiate top modal fragment");
            return null;
        }
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }
}
