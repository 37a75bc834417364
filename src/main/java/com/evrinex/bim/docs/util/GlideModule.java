package com.evrinex.bim.docs.util;

import android.content.Context;

import com.bumptech.glide.d;

/**
 * Glide module for this app; it adjusts the Glide builder before Glide is created.
 */
public class GlideModule extends com.bumptech.glide.p.a {

  @Override
  public void b(Context context, d builder) {
    builder.b(6);
  }
}
