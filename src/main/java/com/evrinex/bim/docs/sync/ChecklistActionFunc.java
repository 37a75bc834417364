/*
 * Rx map step that holds an ActionRepository and an ActionEntity and records each emitted
 * ChecklistItemAttachmentEntity against that action through recordItemPhoto.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import rx.functions.Func1;

public final class ChecklistActionFunc implements Func1 {
    public final ActionRepository a;
    public final ActionEntity b;

    public ChecklistActionFunc(ActionRepository checklistActionHandler, ActionEntity actionEntity) {
        this.a = checklistActionHandler;
        this.b = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistItemAttachmentEntity attachment = (ChecklistItemAttachmentEntity) obj;
        this.a.recordItemPhoto(this.b, attachment);
        // Unlike the other Func classes here, this emits its input, the attachment, rather than
        // the bound object.
        return attachment;
    }
}
