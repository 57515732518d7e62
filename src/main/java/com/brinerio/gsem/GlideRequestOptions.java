package com.brinerio.gsem;

import android.graphics.Bitmap;

import c.c.a.f.a_2;
import c.c.a.f.f_2;
import c.c.a.j;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.m;

/**
 * Request options for {@link GlideRequestManager} and {@link GlideRequestBuilder}.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {
    /**
     * Each override only narrows the return type, so option chains keep GlideRequestOptions. The
     * casts rely on the base returning this object or a copy of it.
     */
    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
    @Override
    public GlideRequestOptions a(float value) {
        return (GlideRequestOptions) super.a(value);
    }
    @Override
    public GlideRequestOptions a(int value) {
        return (GlideRequestOptions) super.a(value);
    }
    @Override
    public GlideRequestOptions a(int first, int second) {
        return (GlideRequestOptions) super.a(first, second);
    }
    @Override
    public GlideRequestOptions a(a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
    @Override
    public GlideRequestOptions a(j priority) {
        return (GlideRequestOptions) super.a(priority);
    }
    @Override
    public GlideRequestOptions a(s cacheStrategy) {
        return (GlideRequestOptions) super.a(cacheStrategy);
    }
    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.d.a.j downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }
    @Override
    public GlideRequestOptions a(g_2 key) {
        return (GlideRequestOptions) super.a(key);
    }
    @Override
    public <Y> GlideRequestOptions a(i<Y> option, Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }
    @Override
    public GlideRequestOptions a(m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }
    @Override
    public GlideRequestOptions a(Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }
    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }
    @Override
    public GlideRequestOptions b(int value) {
        return (GlideRequestOptions) super.b(value);
    }
    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }
    /**
     * clone keeps the runtime class, so the cast to GlideRequestOptions holds.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
    @Override
    public GlideRequestOptions K() {
        // Returns this directly instead of casting the base result, so the chain keeps this same
        // instance.
        super.K();
        return this;
    }
    @Override
    public GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }
    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }
    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }
}
