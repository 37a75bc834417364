/*
 * Hands each checklist attachment in a stream, together with the captured File, to
 * ActionRepository.access$3700, then re-emits the same attachment object, so the element type is
 * unchanged and only the call's side effects matter.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import java.io.File;

import rx.functions.Func1;

public final class ChecklistFileAction implements Func1<ChecklistItemAttachmentEntity, ChecklistItemAttachmentEntity> {
    public final File file;

    public ChecklistFileAction(File file) {
        this.file = file;
    }

    @Override
    public final ChecklistItemAttachmentEntity call(ChecklistItemAttachmentEntity attachment) {
        ActionRepository.access$3700(this.file, attachment);
        return attachment;
    }
}
