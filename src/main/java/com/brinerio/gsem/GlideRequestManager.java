package com.brinerio.gsem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.c.i;
import c.c.a.e_2;
import c.c.a.f.f_2;
import c.c.a.o;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 *
 * @see GlideAppHelper
 */
public class GlideRequestManager extends o {
    /**
     * Its builders are always GlideRequestBuilder, which is what makes the casts below hold.
     */
    public GlideRequestManager(e_2 glide, i lifecycle, c.c.a.c.o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every typed request starts here, so all chains return the app's builder type.
        return new GlideRequestBuilder<>(d, this, resourceClass, e);
    }

    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder) super.a();
    }

    @Override
    public GlideRequestBuilder<Drawable> b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String model) {
        return (GlideRequestBuilder) super.a(model);
    }

    // Wraps plain options so every request uses the app's own options type.
    @Override
    protected void a(f_2 options) {
        if(!(options instanceof GlideRequestOptions)) {
            // Options already of the app's type are passed through as they are.
            options = (new GlideRequestOptions()).a(options);
        }

        super.a(options);
    }
}
