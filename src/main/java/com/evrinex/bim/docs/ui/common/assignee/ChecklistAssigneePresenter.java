/*
 * Builds the assignee list for a checklist section. attachView pushes the view's checklist and
 * section ids into a subject, and getItemsObservable switches to a combined stream for the latest
 * id pair. Each emission places the checklist's first assignee, marked inherited, ahead of the
 * base presenter's assignees. The stream therefore emits nothing until a view is attached.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

public class ChecklistAssigneePresenter extends AssigneePresenter<AssigneeEntity, AssigneeDataStore,
        ChecklistAssigneeView<AssigneeEntity>> {

    /**
     * Starts empty (null) so getItemsObservable waits until attachView pushes the checklist and
     * section ids.
     */
    private BehaviorSubject<Pair<String, String>> pairSubject = BehaviorSubject.create((Pair<String, String>) null);
    /**
     * Source of the checklist and the section template, both looked up by id.
     */
    private final SyncCoordinator repository;

    public ChecklistAssigneePresenter(AssigneeDataStore assigneeDataStore,
                                  AssigneeManager assigneeManager, LoginManager userRepository,
                                  SyncCoordinator repository) {

        super(assigneeDataStore, assigneeManager, userRepository);
        this.repository = repository;
    }

    /**
     * Emits a fresh list whenever the checklist, the section template or the base assignee list
     * emits.
     */
    private rx.Observable combineAssignees(final Pair<String, String> pair) {
        final String checklistId = pair.first;
        final String sectionId = pair.second;

        // combineLatest emits only after all three sources have a value. Because first() takes a
        // single value from the checklist and from the template, later emissions are driven only
        // by the base assignee list.
        return rx.Observable.combineLatest(
                repository.getChecklist(checklistId).first(),
                repository.getSectionTemplate(checklistId, sectionId).first(),
                super.getItemsObservable(),
                (checklist, sectionTemplate, assignees) -> buildAssigneeList(checklist, sectionTemplate, assignees));
    }

    /**
     * The checklist's first assignee, if any, is put at the front marked inherited, followed by
     * the base assignees; the section template is not used.
     */
    private List buildAssigneeList(ChecklistEntity2 checklist, ChecklistSectionEntity ignoredTemplate,
                                   List assignees) {

        // Example: checklist assignees [A, B] and base list [C, D] give [A inherited, C, D]. B is
        // never shown, and nothing is de-duplicated, so an A also present in the base list appears
        // twice.
        final List<ChecklistAssignee> checklistAssignees = checklist.getAttributes().getAssignees();

        final ChecklistAssignee inheritedAssignee;
        if (checklistAssignees.size() > 0) {
            inheritedAssignee = checklistAssignees.get(0);
        } else {
            inheritedAssignee = null;
        }

        final List<AssigneeEntity> assignedAssignees = new ArrayList<>();
        if (inheritedAssignee != null) {
            // The id is looked up in the base class's assigneeStore; an id it does not know yields
            // no inherited entry.
            AssigneeEntity entity = assigneeStore.getById(inheritedAssignee.getAssigneeId());
            // The inherited entry is skipped while no view is attached.
            if (entity != null && isViewAttached()) {
                assignedAssignees.add(0, entity.withInherited(true));
            }
        }

        assignedAssignees.addAll(assignees);

        return assignedAssignees;
    }

    @Override
    protected rx.Observable<List<AssigneeEntity>> getItemsObservable() {
        // Null pairs are dropped and repeated equal pairs are ignored; a new pair switches to a
        // new combined stream.
        return pairSubject.filter(item -> item != null).distinctUntilChanged().switchMap(item -> combineAssignees(item));
    }

    @Override
    public void attachView(ChecklistAssigneeView<AssigneeEntity> view) {
        super.attachView(view);
        // The ids are read only after super.attachView, since getView() relies on the attached
        // view.
        final String sectionId = getView().getSectionId();
        String checklistId = getView().getChecklistId();
        // A pair equal to the last one is ignored downstream, so re-attaching with the same ids
        // keeps the current stream instead of restarting it.
        pairSubject.onNext(new Pair<>(checklistId, sectionId));
    }
}
