/*
 * Merges nine emitted values into one Tuple by casting each Object argument to its expected type,
 * as an RxJava Func9 over markup state, issue state, measurement flow state and several boolean
 * display flags. It keeps no state and exposes a single shared instance.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.Tuple;

import rx.functions.Func9;

public final class ViewStateCombiner implements Func9 {
  /**
   * The private constructor leaves this as the only instance.
   */
  public static final ViewStateCombiner INSTANCE = new ViewStateCombiner();

  private ViewStateCombiner() {
  }

  @Override
  public final Object call(
      Object markupState,
      Object issueState,
      Object isShowingCharacterLimitError,
      Object state,
      Object measurementFlowState,
      Object isShowingMinimap,
      Object is3dLayerAvailable,
      Object isPlanView,
      Object isDocumentLoaded) {
    // Each cast throws ClassCastException if an argument has another type; the arguments fill the
    // tuple in order, so the sources must be supplied in this exact order.
    return new Tuple<>((MarkupStateHolder.MarkupState) markupState,
        (IssueStateHolder.IssueState) issueState, (Boolean) isShowingCharacterLimitError,
        (Boolean) state, (MeasurementState.FlowState) measurementFlowState,
        (Boolean) isShowingMinimap, (Boolean) is3dLayerAvailable, (Boolean) isPlanView,
        (Boolean) isDocumentLoaded);
  }
}
