/*
 * Assignee adapter for checklist sections that lifts a leading inherited assignee into a fixed,
 * non-selectable top item, with auto selection turned off. addItemsWithHeaders removes an
 * inherited first entity from the input list and adds it as an item before the base items. The
 * flag it sets also forces the first header to show. An entity counts as selected only when its
 * inherited flag matches that of the selected item.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.content.res.Resources;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

/**
 * An extension of the {@link AssigneeListAdapter} that, when the list starts with an inherited
 * assignee, shows it as a non-selectable item atop of the list.
 *
 * @param <S> A specific class of {@link com.evrinex.bim.docs.data.model.user.AssigneeEntity}
 */
public class ChecklistAssigneeListAdapter<S extends AssigneeEntity> extends AssigneeListAdapter<S> {

    // whether the list started with an inherited assignee
    private boolean hasInheritedAssignee;

    public ChecklistAssigneeListAdapter(LoginManager dataManager, SelectionListener<S> listener) {
        super(dataManager, listener, false);
    }

    @Override
    protected List<SelectableItem<S>> addItemsWithHeaders(Resources resources,
                                                          List<S> list,
                                                          List<SelectableItem<S>> items) {
        S inheritedAssignee;
        // The caller's list loses its first element here. hasInheritedAssignee is reassigned only
        // when the list is non-empty and its head is non-null, so an empty list keeps the previous
        // value. Example: [inherited A, B] becomes [B], with A as the header item.
        if (list.size() > 0
            && (inheritedAssignee = list.get(0)) != null
            && (hasInheritedAssignee = AppUtils.isTrue(inheritedAssignee.isInherited()))) {
            list.remove(0);
            // Passing false makes the header item non-selectable, whoever it is.
            SelectableItem<S> headerItem = createItem(resources, inheritedAssignee, false);
            items.add(headerItem);
        }

        super.addItemsWithHeaders(resources, list, items);

        return items;
    }


    @Override
    protected boolean isFirstHeaderShown() {
        return super.isFirstHeaderShown() || this.hasInheritedAssignee;
    }

    @Override
    protected boolean isSelected(S selectableEntity) {
        // Example: an entity that equals the selection passes the base check, and with inherited
        // flags false and false it stays selected. An inherited entity against a non-inherited
        // selection gives false.
        boolean isSelected = super.isSelected(selectableEntity);
        if (isSelected
            && selectableEntity != null
            && this.selectedItem != null) {
            boolean isInheritedSelectable = AppUtils.isTrue(selectableEntity.isInherited());
            boolean isInheritedSelected = AppUtils.isTrue(selectedItem.isInherited());
            isSelected = (isInheritedSelectable && isInheritedSelected) || (!isInheritedSelectable && !isInheritedSelected);
        }
        return isSelected;
    }

}
