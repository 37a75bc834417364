package com.evrinex.bim.docs.ui.viewer;

import rx.Observable;
import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPart;

/**
 * A NonNullSubject typed to ModelPart.
 */
public final class ViewerStateStore extends NonNullSubject<ModelPart> {
    /**
     * The held values as a stream; a null set by a reader is not passed on.
     */
    public Observable<ModelPart> getSubject() {
        return asObservable();
    }
}
