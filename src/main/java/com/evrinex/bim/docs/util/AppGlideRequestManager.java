package com.evrinex.bim.docs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.c;
import com.bumptech.glide.k_2;
import com.bumptech.glide.o.h_2;
import com.bumptech.glide.o.m_2;
import com.bumptech.glide.r.f_2;

public class AppGlideRequestManager extends k_2 {
    public AppGlideRequestManager(@NonNull final c glide,
                                  @NonNull final h_2 lifecycle,
                                  @NonNull final m_2 treeNode,
                                  @NonNull final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> e(@NonNull final Class<ResourceType> resourceClass) {
        // This builder is returned so that the typed GlideRequestBuilder subclass is used for
        // every request.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> g() {
        return (GlideRequestBuilder<Bitmap>) super.g();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> l() {
        return (GlideRequestBuilder<Drawable>) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> q(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.q(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> r(@Nullable String model) {
        return (GlideRequestBuilder<Drawable>) super.r(model);
    }

    @Override
    protected void w(@NonNull f_2 requestOptions) {
        // Plain options are wrapped in DrawableRequestOptions so they keep the custom options
        // type.
        if (requestOptions instanceof DrawableRequestOptions) {
            super.w(requestOptions);
        } else {
            super.w(new DrawableRequestOptions().b(requestOptions));
        }
    }
}
