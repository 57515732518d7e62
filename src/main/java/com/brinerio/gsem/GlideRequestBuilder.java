package com.brinerio.gsem;

import android.content.Context;
import android.graphics.Bitmap;

import c.c.a.e_2;
import c.c.a.f.a_2;
import c.c.a.j;
import c.c.a.m;
import c.c.a.o;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i;

/**
 * The request builder returned by {@link GlideRequestManager}.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 */
public class GlideRequestBuilder<TranscodeType> extends m<TranscodeType> implements Cloneable {
    /**
     * Package-private. Instances are created by GlideRequestManager.a(Class), which passes its own
     * glide and context.
     */
    GlideRequestBuilder(e_2 glide, o requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    /**
     * These overrides only narrow the return type, so chained calls stay on GlideRequestBuilder.
     * Each cast assumes the base returns this builder or a copy of it.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(float value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(int first, int second) {
        return (GlideRequestBuilder<TranscodeType>) super.a(first, second);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(c.c.a.f.e_2<TranscodeType> listener) {
        // Returns this rather than casting the base result, so the caller keeps this same builder.
        super.a(listener);
        return this;
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(j priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(s cacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(cacheStrategy);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.j downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(g_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.a(key);
    }
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(i<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.a(flag);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> b(float value) {
        // Returns this instead of the base result, so chaining continues on this builder.
        super.b(value);
        return this;
    }
    @Override
    public GlideRequestBuilder<TranscodeType> b(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.b(value);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> b(c.c.a.f.e_2<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.b(listener);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.b(flag);
    }
    /**
     * clone keeps the runtime class, so the cast holds. Later changes to the copy leave this
     * builder unchanged.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
    @Override
    public GlideRequestBuilder<TranscodeType> M() {
        return (GlideRequestBuilder<TranscodeType>) super.M();
    }
    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }
    @Override
    public GlideRequestBuilder<TranscodeType> L() {
        return (GlideRequestBuilder<TranscodeType>) super.L();
    }
    /**
     * The model is set on this builder, and this builder is returned for chaining.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }
    /**
     * The String overload is kept separate so string models also return GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(String model) {
        super.a(model);
        return this;
    }
}
