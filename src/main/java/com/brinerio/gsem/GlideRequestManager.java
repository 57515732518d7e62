/*
 * Glide request manager that hands out GlideRequestBuilder instances: as creates them directly,
 * and asBitmap, asDrawable and load reach that same as call through the superclass, which is why
 * their casts hold. Default options given to it are kept as GlideRequestOptions.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 *
 * @see GlideAppHelper
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager's glide and context so new builders share its lifecycle and
        // defaults.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    // Wraps plain options so every request uses the app's own options type.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if(!(options instanceof GlideRequestOptions)) {
            // A plain RequestOptions, such as one from Glide's static factories, has its settings
            // copied in through apply; an instance already of this type is kept as is.
            options = (new GlideRequestOptions()).apply(options);
        }

        super.setRequestOptions(options);
    }
}
