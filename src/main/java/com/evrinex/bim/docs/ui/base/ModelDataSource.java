package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;

import rx.Observable;

/**
 * Holder for the latest AttachmentEvent: the screens that list attachments post to it and the one
 * that can open them (the main page, the viewer) observes it and clears it once handled.
 */
public final class ModelDataSource extends BehaviorValue<AttachmentEvent> {

    public void post(AttachmentEvent event) {
        setValue(event);
    }

    public void setData(AttachmentEvent event) {
        setValue(event);
    }

    public void setAttachmentEvent(AttachmentEvent event) {
        setValue(event);
    }

    public Observable<AttachmentEvent> observeData() {
        return asObservable();
    }

    public Observable<AttachmentEvent> observeAttachmentEvents() {
        return asObservable();
    }
}
