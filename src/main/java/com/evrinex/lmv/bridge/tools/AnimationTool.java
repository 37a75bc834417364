package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Forwards animation state from the viewer to registered listeners and caches the last known time
 * and duration; commands to the viewer are sent only after animationReady() has been called.
 */
public class AnimationTool extends Observer<AnimationTool.AnimationListener> {

    /** Callback interface for the Animation Tool */
    public interface AnimationListener {
        void animationReady();
        void animationDuration(Double duration);
        void updateAnimationTime(double currentTime);
        void resetAnimationStatus();
    }

    private AnimationValueCallback animationCallback = new AnimationValueCallback();
    private boolean animationReady = false;
    private boolean mIsAnimationPlaying = false;
    private Double mAnimationCurrentTime  = 0.0;
    private Double mAnimationDuration;

    // Internal ValueCallback implementation for animation
    private class AnimationValueCallback implements ValueCallback<Integer> {
        @Override
        public void onReceiveValue(Integer currentTime) {
            // The viewer reports time as an Integer, so any fractional part is already gone before
            // it reaches the cached time and the listeners.
            updateAnimationTime(currentTime.intValue());
        }
    }

    // Internal ValueCallback implementation for duration
    private class DurationValueCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(String durationString) {
            try {
                // A non-numeric or null string throws here, so the cached duration stays unchanged
                // and no listener is notified.
                mAnimationDuration = Double.valueOf(durationString);
                for (AnimationListener listener : getObservers()) {
                    listener.animationDuration(mAnimationDuration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when animation is ready
     */
    public void animationReady() {
        // Once set, this flag is never cleared here, so later readiness changes do not block
        // commands.
        animationReady = true;
        for (AnimationListener listener : getObservers()) {
            listener.animationReady();
        }
    }

    /**
     * Get Animation Duration
     */
    public void getAnimationDuration() {
        // Before readiness, the request is dropped silently and listeners never receive a
        // duration.
        if(animationReady)
            JsCmd.duration(new DurationValueCallback());
    }

    /**
     * Get current animation time
     */
    public void getCurrentTime() {
        if(animationReady)
            JsCmd.currentAnimationTime(animationCallback);
    }

    /**
     * Get the duration of the animation
     * @return the duration
     */
    public Double getDuration() {
        // Null until the viewer has reported a parseable duration.
        return mAnimationDuration;
    }

    /**
     * Execute Go To command
     * @param time
     */
    public void goToTime(Double time) {
        // Seeking always marks playback as stopped, and the time is cached even when not ready, so
        // a later playAnimation resumes from it.
        mIsAnimationPlaying = false;
        mAnimationCurrentTime = time;

        if(animationReady)
            JsCmd.goToTime(time);
    }

    /**
     * Whether or not the animation is playing
     * @return a boolean
     */
    public boolean isPlaying() {
        return mIsAnimationPlaying;
    }

    /**
     * Execute go to next frame
     */
    public void nextFrame() {
        if (animationReady)
            JsCmd.nextFrame(animationCallback);
    }

    /**
     * Execute Pause command
     */
    public void pauseAnimation() {
        if (animationReady)
            JsCmd.pauseAnimation();
        // The flag is updated even when no command was sent, so isPlaying reflects the requested
        // state rather than the viewer's.
        mIsAnimationPlaying = false;
    }

    /**
     * Execute Play command
     */
    public void playAnimation() {
        // Play resumes from the cached time, which seeks, frame callbacks and time updates keep
        // current.
        if (animationReady)
            JsCmd.playAnimation(mAnimationCurrentTime);
        mIsAnimationPlaying = true;
    }

    /**
     * Execute go to previous frame
     */
    public void prevFrame() {
        if (animationReady)
            JsCmd.prevFrame(animationCallback);
    }

    /**
     * Notifies listeners to reset the animation status
     */
    public void resetAnimationStatus() {
        for (AnimationListener listener : getObservers()) {
            listener.resetAnimationStatus();
        }
    }

    /**
     * Update the cached animation time with a new value
     * @param currentTime
     */
    public void updateAnimationTime(double currentTime) {
        this.mAnimationCurrentTime  = currentTime;

        for (AnimationListener listener : getObservers()) {
            listener.updateAnimationTime(currentTime);
        }
    }
}
