/*
 * An Rx map step that sorts checklist item attachments by name, descending, using
 * ChecklistSorter's comparator, then passes the same list on down the chain.
 */
package com.evrinex.bim.docs.ui.photos;

import java.util.Collections;
import java.util.List;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.util.ChecklistSorter;

import rx.functions.Func1;

public final class AttachmentListSorter implements Func1<List<ChecklistItemAttachmentEntity>, List<ChecklistItemAttachmentEntity>> {

    public static final AttachmentListSorter INSTANCE = new AttachmentListSorter();

    private AttachmentListSorter() {
    }

    @Override
    public List<ChecklistItemAttachmentEntity> call(List<ChecklistItemAttachmentEntity> attachments) {
        // The caller's list is sorted in place, not copied, so it must be mutable; the return
        // value is the argument itself.
        Collections.sort(attachments, ChecklistSorter.descendingByName());
        return attachments;
    }
}
