/*
 * Changes a background color by animating an overlay view. On Lollipop and later, a circular
 * reveal grows the overlay's new color from a point near its top right, then the base view takes
 * that color and the overlay is hidden. Older devices fade the overlay's color instead. Both paths
 * wait 250 ms and run for 400 ms.
 */
package com.evrinex.bim.docs.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Animates a background color change with a circular reveal, or with a color fade on older devices
 */
public class ColorRevealAnimator {

  public static void revealBackground(View background, final View reveal, final @ColorRes int backgroundColor,
                               final @ColorRes int revealColor) {
    Context context = reveal.getContext();
    final int fromColor = ContextCompat.getColor(context, backgroundColor);
    final int toColor = ContextCompat.getColor(context, revealColor);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      int width = reveal.getWidth();
      int height = reveal.getHeight();
      // The larger side is used as the end radius; a 1000x600 view gives 1000.
      float maxRadius = Math.max(width, height);

      // Both views start on the old color, so nothing changes during the 250 ms delay.
      background.setBackgroundColor(fromColor);
      reveal.setBackgroundColor(fromColor);

      // The centre sits at 90% of the width and 30% of the height: (900, 180) for 1000x600.
      Animator revealAnimator = ViewAnimationUtils.createCircularReveal(reveal, (int) (0.9 * width),
          (int) (0.3 * height), 0, maxRadius);
      revealAnimator.setStartDelay(250);
      revealAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          // The overlay is shown and recolored only when the delayed animation actually starts.
          reveal.setVisibility(View.VISIBLE);
          reveal.setBackgroundColor(toColor);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // The base view takes the final color before the overlay is hidden, so the color stays
          // the same once the overlay is gone.
          background.setBackgroundResource(revealColor);
          reveal.setVisibility(View.GONE);
        }
      });
      revealAnimator.setDuration(400);
      revealAnimator.start();
    } else {
      // Fallback for pre-lollipop: fade between the two colors
      ValueAnimator colors = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
      colors.setStartDelay(250);
      colors.setDuration(400);
      // ArgbEvaluator gives a boxed Integer color for each frame.
      colors.addUpdateListener(animation -> reveal.setBackgroundColor((Integer) animation.getAnimatedValue()));
      colors.start();
    }
  }
}
