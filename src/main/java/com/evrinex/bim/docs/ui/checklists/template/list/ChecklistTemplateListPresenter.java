/*
 * Drives the template list screen by combining two streams. One is the template list from the
 * repository. The other is a boolean subject that stays true until the pending-issue sync from
 * getRefreshObservable emits or fails. attachView sets the subject to true, starts that sync, then
 * subscribes to the templates and to the selection held by the form store. All three subscriptions
 * go through addSubscription and the IO-to-main transformer. Tapping a row stores the template,
 * and the selection stream then shows or hides the details view.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public class ChecklistTemplateListPresenter extends RefreshPresenter<ChecklistTemplateListView>
        implements ChecklistTemplateListAdapter.OnTemplateClickListener, BackPressHandler {
    private final ChecklistSyncRepository repository;
    private final ChecklistFormStore selectionManager;
    /**
     * Starts as true and is set to true again on every attach. Because of distinctUntilChanged in
     * observeTemplates, repeated values cause no re-render.
     */
    private BehaviorSubject<Boolean> detailsVisible = BehaviorSubject.create(true);

    public ChecklistTemplateListPresenter(ChecklistSyncRepository repository,
                                          ChecklistFormStore selectionManager) {
        this.repository = repository;
        this.selectionManager = selectionManager;
    }

    private void observeTemplates() {
        // combineLatest emits only after both sources have emitted. The subject already holds a
        // value, so the first template list renders at once, and any later change on either side
        // renders again.
        addSubscription(Observable.combineLatest(
                repository.getChecklistTemplates(),
                detailsVisible.distinctUntilChanged(),
                androidx.core.util.Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::renderTemplates));
    }

    private void renderTemplates(Pair data) {
        if (isViewAttached()) {
            List templateList = (List) data.first;
            boolean templateDetailsVisible = (Boolean) data.second;
            // Emptiness is computed before the in-place sort of the emitted list. The sort relies
            // on the entities being Comparable.
            boolean isEmptyState = templateList.size() == 0;
            Collections.sort(templateList);
            getView().showTemplates(templateList);

            // While the sync is running, an empty list shows the progress view. Once the sync
            // ends, progress is hidden and the empty state follows the list. Example: zero
            // templates while syncing shows progress; when the sync finishes, progress is hidden
            // and the empty state appears.
            if (templateDetailsVisible) {
                getView().setProgressVisible(isEmptyState);
            } else {
                getView().setProgressVisible(false);
                getView().setEmptyStateVisible(isEmptyState);
            }
        }
    }

    private void applySelection(ChecklistTemplateEntity template) {
        if (isViewAttached()) {
            // A null selection means nothing is selected, so the details fragment is removed.
            if (template == null) {
                getView().hideTemplateDetails();
            } else {
                getView().showTemplateDetails();
            }
        }
    }

    /**
     * The argument is ignored; every sync emission or error just sets the subject to false.
     */
    private void onDetailsDismissed(Object dismissEvent) {
        detailsVisible.onNext(false);
    }

    private void observeSelection() {
        addSubscription(selectionManager.getTemplate()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::applySelection));
    }

    @Override
    public boolean handleBackPress(boolean userAction) {
        // Consumes the back press only while a template is selected, clearing it by storing null.
        if (selectionManager.hasTemplate()) {
            selectionManager.resetTemplate(null);
            return true;
        }
        return false;
    }

    @Override
    protected Observable<?> getRefreshObservable() {
        return repository.syncPendingIssues();
    }

    /**
     * The order matters: the subject is reset to true before observeTemplates subscribes, so the
     * first render treats the sync as still running.
     */
    public void attachView(ChecklistTemplateListView view) {
        super.attachView(view);
        showDetailsAndObserveDismiss();
        observeTemplates();
        observeSelection();
    }

    @Override
    public void onTemplateSelected(ChecklistTemplateEntity template) {
        Timber.d("Checklist template selected: %s", template);
        // Replaces any earlier selection, and the details view follows through observeSelection.
        selectionManager.resetTemplate(template);
    }

    private void showDetailsAndObserveDismiss() {
        detailsVisible.onNext(true);
        addSubscription(getRefreshObservable()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onDetailsDismissed, throwable -> {
                    Timber.e(throwable, "Pending issue sync failed");
                    onDetailsDismissed(throwable);
                }));
    }
}
