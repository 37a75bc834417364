/*
 * Subclasses Glide's RequestOptions so that each chained option call returns
 * DrawableRequestOptions instead of the parent type, and callers can keep chaining without
 * casting. Each override calls the parent method and casts its result back. The cast holds because
 * the parent hands back either this object or a copy made by cloning, and cloning keeps the
 * runtime class. The class holds no state of its own, so every setting lives in the parent's
 * fields.
 */
package com.evrinex.bim.docs.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class DrawableRequestOptions extends RequestOptions implements Cloneable {

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions priority(@NonNull Priority priority) {
		return (DrawableRequestOptions) super.priority(priority);
	}

	@Override
	@CheckResult
	@NonNull
	public <Y> DrawableRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
		return (DrawableRequestOptions) super.set(option, value);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions signature(@NonNull Key signature) {
		return (DrawableRequestOptions) super.signature(signature);
	}

	/**
	 * The annotation limits the multiplier to 0.0 through 1.0. For example, 0.5 asks Glide to load
	 * at half the target's size.
	 */
	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return (DrawableRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions skipMemoryCache(boolean enabled) {
		return (DrawableRequestOptions) super.skipMemoryCache(enabled);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
		return (DrawableRequestOptions) super.transform(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions useUnlimitedSourceGeneratorsPool(boolean enabled) {
		return (DrawableRequestOptions) super.useUnlimitedSourceGeneratorsPool(enabled);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
		return (DrawableRequestOptions) super.apply(options);
	}

	/**
	 * Glide's autoClone locks these options and sends each later change to a copy, so the options
	 * can be shared and still keep their settings.
	 */
	@Override
	@NonNull
	public DrawableRequestOptions autoClone() {
		return (DrawableRequestOptions) super.autoClone();
	}

	/**
	 * The parent makes the copy by cloning, which keeps this runtime class, so the result can be
	 * cast back to DrawableRequestOptions.
	 */
	@Override
	@CheckResult
	public DrawableRequestOptions clone() {
		return (DrawableRequestOptions) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions decode(@NonNull Class<?> resourceClass) {
		return (DrawableRequestOptions) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (DrawableRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
		return (DrawableRequestOptions) super.downsample(strategy);
	}

	/**
	 * A null drawable is accepted and goes straight to the parent.
	 */
	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions error(@Nullable Drawable drawable) {
		return (DrawableRequestOptions) super.error(drawable);
	}

	/**
	 * Unlike the other overrides, this ignores the parent's return value and returns this instance
	 * itself. After locking, Glide refuses further changes to these options unless autoClone was
	 * used.
	 */
	@Override
	@NonNull
	public DrawableRequestOptions lock() {
		super.lock();
		return this;
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions optionalCenterCrop() {
		return (DrawableRequestOptions) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions optionalCenterInside() {
		return (DrawableRequestOptions) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions optionalCircleCrop() {
		return (DrawableRequestOptions) super.optionalCircleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions override(int width, int height) {
		return (DrawableRequestOptions) super.override(width, height);
	}

	/**
	 * This overload takes a drawable resource id; the one below takes a Drawable object. Either is
	 * shown in the target while the request runs.
	 */
	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions placeholder(@DrawableRes int resourceId) {
		return (DrawableRequestOptions) super.placeholder(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public DrawableRequestOptions placeholder(@Nullable Drawable drawable) {
		return (DrawableRequestOptions) super.placeholder(drawable);
	}
}
