/*
 * Single shared Rx combining function for five streams: it casts the items to Boolean, Integer,
 * MarkupState, Boolean and Boolean and packs them into one Tuple.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.util.Tuple;

import rx.functions.Func5;

public final class ViewerStateCombiner implements Func5 {
	public static final ViewerStateCombiner INSTANCE = new ViewerStateCombiner();

	private ViewerStateCombiner() {
	}

	@Override
	public final Object call(Object e1, Object e2, Object e3, Object e4, Object e5) {
		Boolean firstFlag = (Boolean) e1;
		Integer number = (Integer) e2;
		MarkupStateHolder.MarkupState markupState = (MarkupStateHolder.MarkupState) e3;
		Boolean secondFlag = (Boolean) e4;
		Boolean thirdFlag = (Boolean) e5;
		// The Tuple keeps argument order, so consumers read the markup state as the third element;
		// reordering the combined streams means changing these casts as well.
		return new Tuple<>(firstFlag, number, markupState, secondFlag, thirdFlag);
	}
}
