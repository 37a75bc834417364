/*
 * Customizes the app's Glide setup by setting the level of Glide's internal logging.
 */
package com.evrinex.bim.docs.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public class GlideModule extends com.bumptech.glide.module.AppGlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    builder.setLogLevel(6);
  }
}
