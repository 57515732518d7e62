/*
 * Subclass of Glide's RequestOptions whose overrides each call the superclass and narrow the
 * return type, so chains such as placeholder(...).override(...) keep the GlideRequestOptions type
 * that GlideRequestBuilder and GlideRequestManager rely on. The casts are valid because the
 * superclass setters return the same instance, or a copy of the same runtime class.
 */
package com.brinerio.gsem;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request options for {@link GlideRequestManager} and {@link GlideRequestBuilder}.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Locks the options and makes later setters return a changed copy instead of throwing.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }
    @Override
    public GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }
    @Override
    public GlideRequestOptions override(int first, int second) {
        return (GlideRequestOptions) super.override(first, second);
    }
    /**
     * Copies every setting the given options define onto this instance, overwriting values both
     * share.
     */
    @Override
    public GlideRequestOptions apply(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }
    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }
    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }
    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }
    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }
    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }
    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }
    @Override
    public GlideRequestOptions fallback(int value) {
        return (GlideRequestOptions) super.fallback(value);
    }
    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }
    /**
     * Deep copy that starts unlocked, so it can be changed even when this instance is locked.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
    /**
     * Freezes the options; without autoClone, any later setter on a locked instance throws.
     */
    @Override
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }
    /**
     * Applied only where a center crop is supported for the resource type, skipped elsewhere.
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }
}
