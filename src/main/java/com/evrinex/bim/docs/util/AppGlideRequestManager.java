/*
 * Subclasses Glide's RequestManager so that every request builder it hands out is a
 * GlideRequestBuilder, and every default option set it stores is a DrawableRequestOptions. The
 * as() override creates the builders; the other typed entry points reuse the superclass logic and
 * cast its result.
 */
package com.evrinex.bim.docs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppGlideRequestManager extends RequestManager {
    public AppGlideRequestManager(@NonNull final Glide glide,
                                  @NonNull final Lifecycle lifecycle,
                                  @NonNull final RequestManagerTreeNode treeNode,
                                  @NonNull final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull final Class<ResourceType> resourceClass) {
        // Builders are created here, so the casts in the methods below hold only while the
        // superclass builds its requests through as().
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast relies on super.asBitmap() going through the as() override above; a builder
        // from any other source would throw ClassCastException.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // A plain RequestOptions is copied onto a new DrawableRequestOptions, so the stored
        // options keep its settings but have the DrawableRequestOptions type.
        if (requestOptions instanceof DrawableRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new DrawableRequestOptions().apply(requestOptions));
        }
    }
}
