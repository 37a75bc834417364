package com.evrinex.bim.docs.ui.filter.statusbase;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.common.status.BaseFilterStatusMultiSelectionFragment;

/**
 * Base fragment for status filters.
 *
 * @param <S> the {@link StatusType} type this fragment is displaying.
 */
public abstract class StatusFilterFragment<S extends StatusType> extends BaseFilterStatusMultiSelectionFragment<S> {
}
