package com.brinerio.gsem;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members, so all behaviour comes from AppGlideModule unchanged.
 */
public class GlideAppModule extends AppGlideModule {
}
