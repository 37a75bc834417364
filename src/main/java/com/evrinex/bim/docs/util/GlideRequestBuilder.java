/*
 * Subclasses Glide's RequestBuilder so that each configuration call returns GlideRequestBuilder
 * with the same TranscodeType, keeping a typed chain up to into(). This covers the model,
 * listeners, transformations, caching and sizing calls. Each override only calls the parent method
 * and casts the result back. The cast holds because the parent returns this builder or a clone of
 * it, and cloning keeps the runtime class. The constructor is package-private, so only code in
 * this package creates instances, and it passes its four arguments straight to the parent.
 */
package com.evrinex.bim.docs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> type of the resource (i.e. bitmap, Drawable) which gets displayed
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

	/**
	 * transcodeClass fixes the resource type the request ends with. For example, Drawable.class
	 * goes with a GlideRequestBuilder<Drawable>.
	 */
	GlideRequestBuilder(
		@NonNull Glide glide,
		@NonNull RequestManager requestManager,
		@NonNull Class<TranscodeType> transcodeClass,
		@NonNull Context context
	) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * This adds the listener alongside any already attached, whereas listener() below replaces
	 * them all.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
		// Returns the parent's result, which may be a copy of this builder.
		return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
	}

	/**
	 * Settings in the given options are merged over this builder's current options, so a
	 * DrawableRequestOptions can be applied here.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
		return (GlideRequestBuilder<TranscodeType>) super.apply(options);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> centerCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
	}

	/**
	 * The copy is independent: changes made to it afterwards leave this builder untouched. Cloning
	 * keeps the runtime class, which is why the cast is valid.
	 */
	@Override
	@CheckResult
	public GlideRequestBuilder<TranscodeType> clone() {
		return (GlideRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
		return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	/**
	 * Turns off the transition animation, so the loaded resource replaces the placeholder at once.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> dontAnimate() {
		return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
	}

	/**
	 * Replaces every listener set so far with this one; passing null leaves no listener at all.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
		return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
	}

	/**
	 * This overload accepts any model Glide can resolve, and the String overload below takes a URL
	 * or path. A null model makes Glide report a load failure rather than throw.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
		// Returns the parent's return value after setting the model.
		return (GlideRequestBuilder<TranscodeType>) super.load(model);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> load(@Nullable String url) {
		return (GlideRequestBuilder<TranscodeType>) super.load(url);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
	}

	/**
	 * Fixes the size to load, in pixels, instead of using the size of the target view.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> override(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
	}

	/**
	 * The value's type must match the Option's type parameter Y, and the compiler checks this.
	 */
	@Override
	@CheckResult
	@NonNull
	public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
		return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
	}

	/**
	 * The annotation limits the multiplier to 0.0 through 1.0. For example, 0.25 loads at a
	 * quarter of the target's size.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
		return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	/**
	 * The options may be written for TranscodeType or any supertype of it. A transition made for
	 * Drawable therefore also fits a request whose TranscodeType is a Drawable subclass.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> transition(
		@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions
	) {
		// Returns the parent's return value.
		return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean enabled) {
		return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(enabled);
	}

}
