/*
 * Typed Glide request builder: each option method builds a fresh GlideRequestOptions holding just
 * that one setting, passes it to apply, and casts the result back so chains keep this subclass
 * type. Methods Glide already defines on RequestBuilder, such as listener, thumbnail and load,
 * call the superclass and return this same builder. The casts hold because RequestBuilder.apply
 * returns the builder it was called on.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

/**
 * The request builder returned by {@link GlideRequestManager}.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private. Instances are created by GlideRequestManager.as(Class), which passes its own
     * glide and context.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    /**
     * Scales the target size by the factor, e.g. 0.5 on a 200x100 target decodes at 100x50; Glide
     * rejects values below 0 or above 1.
     */
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float value) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().sizeMultiplier(value));
    }
    /**
     * Drawable resource id shown while the load runs.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int value) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().placeholder(value));
    }
    /**
     * Fixed width and height in pixels, used instead of the target view's size, e.g. override(300,
     * 200).
     */
    public GlideRequestBuilder<TranscodeType> override(int first, int second) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().override(first, second));
    }
    /**
     * Merges the given options into the current ones; settings both define take the new value, so
     * call order matters.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }
    /**
     * Replaces any earlier listeners with this one, unlike addListener, which keeps them.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        super.listener(listener);
        return this;
    }
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().priority(priority));
    }
    /**
     * Chooses what Glide writes to its disk cache: source data, decoded result, both or nothing.
     */
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().diskCacheStrategy(cacheStrategy));
    }
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().downsample(downsampleStrategy));
    }
    /**
     * Key mixed into the cache key, so changing it makes the same model load fresh instead of
     * hitting the cache.
     */
    public GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().signature(key));
    }
    /**
     * Sets one typed option; the value type Y must match the Option's type.
     */
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().set(option, value));
    }
    /**
     * Applies a bitmap transformation, such as a crop, to the decoded image.
     */
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().transform(transformation));
    }
    /**
     * Resource class to decode into; Glide uses it to pick decoders.
     */
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().decode(resourceClass));
    }
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().useUnlimitedSourceGeneratorsPool(flag));
    }
    /**
     * Loads a copy at this fraction of the full size first, e.g. 0.25 of a 400x400 target is
     * 100x100, shown until the full image arrives.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(float value) {
        super.thumbnail(value);
        return this;
    }
    /**
     * Drawable shown when the model passed to load is null.
     */
    public GlideRequestBuilder<TranscodeType> fallback(int value) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().fallback(value));
    }
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().useAnimationPool(flag));
    }
    /**
     * Copy of the builder, so one base request can serve several loads without them sharing later
     * changes.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
    /**
     * Optional transforms apply only to resource types they support and are skipped for others
     * instead of failing the load.
     */
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().optionalCenterInside());
    }
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().optionalCircleCrop());
    }
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) apply(new GlideRequestOptions().optionalCenterCrop());
    }
    /**
     * Returns this rather than a new builder, so the chain keeps the subclass type.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }
    @Override
    public GlideRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }
}
