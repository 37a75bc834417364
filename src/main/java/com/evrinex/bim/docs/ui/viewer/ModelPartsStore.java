package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import java.util.List;

/**
 * A NonNullSubject holding a list of model parts.
 */
public final class ModelPartsStore extends NonNullSubject<List<? extends ModelPartEntity>> {
}
