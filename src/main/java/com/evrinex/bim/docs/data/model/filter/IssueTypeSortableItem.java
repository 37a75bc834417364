package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

/**
 * A wrapper class for the issue types. Provides sorting based on specific
 * sequence numbers
 */
public class IssueTypeSortableItem extends SelectableEntityItem<IssueTypeEntity>
        implements Comparable<IssueTypeSortableItem> {

    /**
     * The display name is kept next to the entity so that lists can show it without reformatting
     * the entity.
     */
    public IssueTypeSortableItem(IssueTypeEntity entity, String displayName) {
        super(entity, displayName);
    }

    @Override
    public int compareTo(@NonNull IssueTypeSortableItem other) {
        return this.getEntity().getOrderIndex() - other.getEntity().getOrderIndex();
    }
}
