package com.evrinex.bim.docs.ui.viewer;

import rx.Observable;
import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import java.util.List;

/**
 * A NonNullSubject holding a list of model parts.
 */
public final class ModelPartsStore extends NonNullSubject<List<? extends ModelPartEntity>> {
    /**
     * The held values as a stream; a null set by a reader is not passed on.
     */
    public Observable<List<? extends ModelPartEntity>> getSubject() {
        return asObservable();
    }
}
