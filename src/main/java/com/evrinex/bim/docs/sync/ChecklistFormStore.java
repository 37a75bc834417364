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

import n.e_2;

/**
 * Holds checklist form state. Most fields are observable and start with a value, and filters is a
 * plain list.
 */
public class ChecklistFormStore implements Clearable {

    private n.u.a<AssigneeEntity>                            assignee;
    private n.u.a<ActionState>                               actionState;
    private n.u.a<LbsEntity>                                 lbsLocation;
    private n.u.a<String>                                    locationName;
    private List<String>                                     filters;
    private n.u.a<Date>                                      dueDate;
    private n.u.a<ScreenState>                               screenState;
    private n.u.a<ChecklistTemplateEntity>                   template;

    public enum ActionState {
        NONE,
        EDIT_ASSIGNED_TO,
        EDIT_LBS_LOCATION,
        EDIT_SCHEDULE_DATE,
        VIEW_ATTACHMENTS,
    }

    public enum ScreenState {
        READY,
        REVIEW_TEMPLATE,
        CREATING_CHECKLIST_FROM_TEMPLATE,
    }


    public ChecklistFormStore()
    {
        // An immutable empty list. Callers must replace it with setFilters rather than add to it.
        this.filters = Collections.emptyList();
        this.screenState = n.u.a.W0(ScreenState.READY);
        this.actionState = n.u.a.W0(ActionState.NONE);
        // Starts with null so that hasTemplate() is false until a template is set.
        this.template = n.u.a.W0(null);
        this.locationName = n.u.a.W0(null);
        this.dueDate = n.u.a.W0(null);
        this.assignee = n.u.a.W0(null);
        this.lbsLocation = n.u.a.W0(null);
    }

    @Override // com.evrinex.bim.docs.appstate.Clearable
    public void clear()
    {
        reset();
    }

    /**
     * Order matters: resetTemplate also clears location name, due date, assignee and LBS location.
     */
    public void reset()
    {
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

    public e_2<AssigneeEntity> getAssignee()
    {
        return this.assignee;
    }

    public e_2<LbsEntity> getLbsLocation()
    {
        return this.lbsLocation;
    }

    public e_2<Date> getDueDate()
    {
        return this.dueDate;
    }

    public e_2<String> getLocationName()
    {
        return this.locationName;
    }

    public e_2<ActionState> getActionState()
    {
        return this.actionState;
    }

    public e_2<ScreenState> getScreenState()
    {
        // Screen state is read through u() here, unlike action state, which is returned as is.
        return this.screenState.u();
    }

    public e_2<ChecklistTemplateEntity> getTemplate()
    {
        return this.template.u().a0();
    }

    public boolean hasActionState()
    {
        return this.actionState.Y0() != ActionState.NONE;
    }

    public boolean isReviewTemplate()
    {
        return ScreenState.REVIEW_TEMPLATE.equals(this.screenState.Y0());
    }

    public boolean hasTemplate()
    {
        return this.template.Y0() != null;
    }

    /**
     * Unlike resetTemplate, this leaves the dependent fields untouched.
     */
    public void setTemplate(@NonNull ChecklistTemplateEntity template)
    {
        this.template.onNext(template);
    }

    /**
     * Dependent fields are cleared, and the location name defaults to the template's name, or null
     * when the template is null.
     */
    public void resetTemplate(@Nullable ChecklistTemplateEntity template)
    {
        this.template.onNext(template);
        setLocationName(template == null ? null : template.getAttributes().getName());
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
        // Stored by reference, not copied, so later changes to the caller's list show through
        // getFilters().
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
