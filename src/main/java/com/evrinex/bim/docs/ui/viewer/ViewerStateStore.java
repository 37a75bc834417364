package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPart;

/**
 * A NonNullSubject typed to ModelPart.
 */
public final class ViewerStateStore extends NonNullSubject<ModelPart> {
}
