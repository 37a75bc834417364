package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.Observer;

/**
 * <h1>ProgressController</h1>
 * <p>
 * Controls the tracking of a viewer state information regarding model loading. At different stages
 * of the loading the viewer notifies the program of the status. Listeners can be attached to listen
 * to this state information. Progress information includes the current state and progress level for
 * the model loading.
 * </p>
 */
public class ProgressController
    extends Observer<ProgressController.ProgressListener> {

  /**
   * Optional identifiers for the loading state of a model as viewer loads and processes it
   * progressively.
   */
  public enum ProgressState {
    /** No loading is started */
    NOT_STARTED(0),
    /** Loading from source is in progress */
    LOADING(1),
    /** Rendering is in progress */
    RENDERING(2),
    /** Scene tree is created */
    OBJECTS_TREE_CREATED(3),
    /** Geometry is loaded */
    GEOMETRY_LOADED(4),
    /** Rendering has reached full progress */
    RENDERING_COMPLETED(5);

    /**
     * This value matches the ordinal, but setLoadingProgressLevel indexes by position in values().
     * Reordering the constants changes how the viewer's numbers are read.
     */
    private int state;

    ProgressState(int val) {
      state = val;
    }
  }

  public interface ProgressListener {
    /** Will be invoked when the viewer notifies the callback of a state change */
    void onProgressChanged(ProgressState state, int progressLevel);
  }

  // -- Members --
  /** Holds information about the current loading state of the model. */
  private ProgressState mCurrentState = ProgressState.NOT_STARTED;
  /** Holds information about the current loading progress level of the model. */
  private int mCurrentProgressLevel;

  public boolean in2d = false;

  /** Values for the considered loading states */
  private ProgressState loadingStates[] = ProgressState.values();

  /**
   * Notifies all the registered observers about the changes in loading state or loading progress
   * level.
   * 
   * @param progressState the current loading state of the model.
   * @param progressValue the level of progress of the model.
   */
  private void notifyProgressChange(ProgressState progressState, int progressValue) {
    // The fields are updated before notifying, so getters called from inside a listener already
    // return the new state.
    mCurrentState = progressState;
    mCurrentProgressLevel = progressValue;
    for (ProgressListener obs : getObservers()) {
      obs.onProgressChanged(mCurrentState, mCurrentProgressLevel);
    }
  }

  /** Receive information from viewer that geometry data is loaded. */
  public void geometryLoaded() {
    // Always reports 100, whatever level came before.
    notifyProgressChange(ProgressState.GEOMETRY_LOADED, 100);
  }

  /**
   * Gets the progress level at which the model currently is. This field is updated on each of the
   * progress change notifications.
   * 
   * @return the current progress level.
   */
  public int getCurrentProgressLevel() {
    return mCurrentProgressLevel;
  }

  /**
   * Gets the current state level at which the model currently is. This field is updated on each of
   * the progress change notifications.
   * 
   * @return the current loading state of the model, as in {@link ProgressState}.
   */
  public ProgressState getCurrentState() {
    return mCurrentState;
  }

  /** Receive information from viewer that model's objects tree is loaded. */
  public void objectTreeCreated() {
    // Always reports 100, whatever level came before.
    notifyProgressChange(ProgressState.OBJECTS_TREE_CREATED, 100);

  }

  /**
   * Receive progress information from viewer that model is in a new state
   * 
   * @param progressState the loading state of the model, as an ordinal of {@link ProgressState}.
   * @param progressValue the level of progress of the model.
   */
  public void setLoadingProgressLevel(int progressState, int progressValue) {

    // progressState must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException before
    // any listener is called.
    ProgressState progressEnum = loadingStates[progressState];
    // RENDERING at 100 is reported as RENDERING_COMPLETED instead, so listeners never see
    // RENDERING with 100 from this method.
    if (progressEnum == ProgressState.RENDERING && progressValue == 100) {
      notifyProgressChange(ProgressState.RENDERING_COMPLETED, 100);
      return;
    }
    notifyProgressChange(progressEnum, progressValue);
  }

}
