package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.Observer;

/**
 * <h1>InteractionsController</h1>
 * <p>
 * Handles interaction events with a 3D / 2D model view, such as tapping, double tapping, swiping
 * etc.
 * </p>
 */
public class InteractionsController extends Observer<InteractionsController.InteractionsListener> {

  /**
   * <h1>Swipe Direction</h1>
   * <p>
   * Enum that defines the swipe directions that can occur on a view. Value represents the bitmask
   * value.
   * </p>
   */
  public enum SwipeDirection {

    /**
     * Each value is a single bit, but onSwipe matches by equality only, so a combined mask such as
     * LEFT|UP (2|8 = 10) is not recognised as either direction.
     */
    DIRECTION_NONE(1), DIRECTION_LEFT(2), DIRECTION_RIGHT(4), DIRECTION_UP(8), DIRECTION_DOWN(
        16);

    // -- Members --
    private final int value;

    // -- Constructors --
    SwipeDirection(int value) {
      this.value = value;
    }

    // -- Getters --
    public int getValue() {
      return value;
    }
  }

  /** i-face representing the listener of interactions callbacks */
  public interface InteractionsListener {

    /**
     * On single tap tells the listener that a single tap has occured in 3D view
     * 
     * @param viewX x position inside the view where tap was made
     * @param viewY y position inside the view where tap was made
     */
    void onSingleTap(int viewX, int viewY);

    /**
     * On long tap tells the listener that a long tap has occured in 3D view
     * 
     * @param viewX x position inside the view where tap was made
     * @param viewY y position inside the view where tap was made
     */
    void onLongTap(int viewX, int viewY);

    /**
     * Tells the listener that a double tap has occured in 3D view
     * 
     * @param viewX x position inside the view where tap was made
     * @param viewY y position inside the view where tap was made
     */
    void onDoubleTap(int viewX, int viewY);

    /**
     * Tells the listener that a swipe occured inside the 3D view
     * 
     * @param direction of the swipe
     * @param velocity of the swipe
     */
    void onSwipe(SwipeDirection direction, float velocity);
  }

  /**
   * Tells all the listeners that a double tap event has occured inside the 3D view
   * 
   * @param viewX x position of the view where double tap occured
   * @param viewY y position of the view where double tap occured
   */
  public void onDoubleTap(int viewX, int viewY) {
    // Forwards the same view coordinates to every registered listener; no filtering or conversion
    // happens here.
    for (InteractionsListener obs : getObservers()) {
      obs.onDoubleTap(viewX, viewY);
    }
  }

  /**
   * Tells all the listeners that a long tap event has occured inside the 3D view
   * 
   * @param viewX x position of the view where long tap occured
   * @param viewY y position of the view where long tap occured
   */
  public void onLongTap(int viewX, int viewY) {
    for (InteractionsListener obs : getObservers()) {
      obs.onLongTap(viewX, viewY);
    }
  }

  /**
   * Tells all the listeners that a single tap event has occured inside the 3D view
   * 
   * @param viewX x position of the view where single tap occured
   * @param viewY y position of the view where single tap occured
   */
  public void onSingleTap(int viewX, int viewY) {
    for (InteractionsListener obs : getObservers()) {
      obs.onSingleTap(viewX, viewY);
    }
  }

  /**
   * Tells all the listeners that a swipe event has occured inside the 3D view
   * 
   * @param swipeId the value of the swipe direction
   * @param velocity of the swipe
   */
  public void onSwipe(int swipeId, float velocity) {
    // Any id that equals none of the values, including 0 or a combined mask, is reported as
    // DIRECTION_NONE, so listeners never receive null.
    SwipeDirection direction = SwipeDirection.DIRECTION_NONE;
    for (SwipeDirection sd : SwipeDirection.values()) {
      if (sd.getValue() == swipeId) {
        direction = sd;
        break;
      }
    }

    // The velocity is passed through as received, whatever direction was resolved.
    for (InteractionsListener obs : getObservers()) {
      obs.onSwipe(direction, velocity);
    }
  }

}
