/*
 * Holds a checklist form's screen state in RxJava BehaviorSubjects, so each subscriber gets the
 * latest value at once and then every change. Setters push values with onNext, and getters hand
 * the subjects out as Observables. The screen and template streams skip repeated equal values.
 * resetTemplate ties the fields together: choosing or clearing a template also replaces the
 * location name and empties the due date, assignee and LBS location. Filters are a plain list
 * rather than a stream, so replacing them notifies no one.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.appstate.Clearable;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ChecklistFormStore implements Clearable {

    private rx.subjects.BehaviorSubject<AssigneeEntity>                            assignee;
    private rx.subjects.BehaviorSubject<ActionState>                               actionState;
    private rx.subjects.BehaviorSubject<LbsEntity>                                 lbsLocation;
    private rx.subjects.BehaviorSubject<String>                                    locationName;
    private List<String>                                     filters;
    private rx.subjects.BehaviorSubject<Date>                                      dueDate;
    private rx.subjects.BehaviorSubject<ScreenState>                               screenState;
    private rx.subjects.BehaviorSubject<ChecklistTemplateEntity>                   template;

    /**
     * Which edit, if any, is in progress on the form; NONE means no edit, which is what
     * hasActionState checks.
     */
    public enum ActionState {
        NONE,
        EDIT_ASSIGNED_TO,
        EDIT_LBS_LOCATION,
        EDIT_SCHEDULE_DATE,
        VIEW_ATTACHMENTS,
    }

    /**
     * Screen mode: READY is the start and reset value, and showReviewTemplate switches to
     * REVIEW_TEMPLATE.
     */
    public enum ScreenState {
        READY,
        REVIEW_TEMPLATE,
        CREATING_CHECKLIST_FROM_TEMPLATE,
    }


    public ChecklistFormStore()
    {
        // Every subject starts with a value, null for the form fields, so a new subscriber always
        // gets one emission at once, which may be null.
        this.filters = Collections.emptyList();
        this.screenState = rx.subjects.BehaviorSubject.create(ScreenState.READY);
        this.actionState = rx.subjects.BehaviorSubject.create(ActionState.NONE);
        this.template = rx.subjects.BehaviorSubject.create((ChecklistTemplateEntity) null);
        this.locationName = rx.subjects.BehaviorSubject.create((String) null);
        this.dueDate = rx.subjects.BehaviorSubject.create((Date) null);
        this.assignee = rx.subjects.BehaviorSubject.create((AssigneeEntity) null);
        this.lbsLocation = rx.subjects.BehaviorSubject.create((LbsEntity) null);
    }

    @Override // com.evrinex.bim.docs.appstate.Clearable
    public void clear()
    {
        // Clearing app state is the same as a full form reset.
        reset();
    }

    public void reset()
    {
        // Resets the screen first, then the action state, then the template fields through
        // resetTemplate(null), and last the filters; each subject emits its reset value to current
        // subscribers.
        setScreenState(ScreenState.READY);
        resetActionState();
        resetTemplate(null);
        this.filters = Collections.emptyList();
    }

    public void resetActionState()
    {
        setActionState(ActionState.NONE);
    }

    public List<String> getFilters()
    {
        return this.filters;
    }

    public Observable<AssigneeEntity> getAssignee()
    {
        return this.assignee;
    }

    public Observable<LbsEntity> getLbsLocation()
    {
        return this.lbsLocation;
    }

    public Observable<Date> getDueDate()
    {
        return this.dueDate;
    }

    public Observable<String> getLocationName()
    {
        return this.locationName;
    }

    public Observable<ActionState> getActionState()
    {
        return this.actionState;
    }

    public Observable<ScreenState> getScreenState()
    {
        // Equal consecutive states are dropped, so setting READY twice reaches subscribers once.
        return this.screenState.distinctUntilChanged();
    }

    public Observable<ChecklistTemplateEntity> getTemplate()
    {
        // Besides skipping repeats, values that a slow subscriber cannot take are dropped rather
        // than buffered.
        return this.template.distinctUntilChanged().onBackpressureDrop();
    }

    public boolean hasActionState()
    {
        // Reads the subject's current value; true for any state except NONE.
        return this.actionState.getValue() != ActionState.NONE;
    }

    public boolean isReviewTemplate()
    {
        return ScreenState.REVIEW_TEMPLATE.equals(this.screenState.getValue());
    }

    public boolean hasTemplate()
    {
        return this.template.getValue() != null;
    }

    public void setTemplate(@NonNull ChecklistTemplateEntity template)
    {
        // Replaces only the template; unlike resetTemplate, the location name, due date, assignee
        // and LBS location keep their values.
        this.template.onNext(template);
    }

    public void resetTemplate(@Nullable ChecklistTemplateEntity template)
    {
        this.template.onNext(template);
        // With a template, the location name becomes its title: a template titled "Level 2" sets
        // "Level 2". With null, the location name becomes null.
        setLocationName(template == null ? null : template.getAttributes().getTitle());
        // These fields are emptied so values picked for the previous template are not kept.
        setDueDate(null);
        setAssignee(null);
        setLbsLocation(null);
    }

    public void setAssignee(AssigneeEntity assignee)
    {

        this.assignee.onNext(assignee);
    }

    public void setFilters(@NonNull List<String> filters)
    {
        // Stores the caller's list reference as is; no copy is made.
        this.filters = filters;
    }

    public void setLocationName(String locationName)
    {
        this.locationName.onNext(locationName);
    }

    public void setActionState(ActionState state)
    {
        this.actionState.onNext(state);
    }

    public void setScreenState(ScreenState state)
    {
        this.screenState.onNext(state);
    }

    public void setLbsLocation(LbsEntity location)
    {
        this.lbsLocation.onNext(location);
    }

    public void setDueDate(Date dueDate)
    {
        this.dueDate.onNext(dueDate);
    }

    public void showReviewTemplate()
    {
        setScreenState(ScreenState.REVIEW_TEMPLATE);
    }
}
