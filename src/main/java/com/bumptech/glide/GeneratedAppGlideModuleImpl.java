/*
 * Delegates Glide's module callbacks to one AppGlideModuleDefault instance: applyOptions,
 * registerComponents and the manifest-parsing flag all come from it. No module class is excluded,
 * and getRequestManagerFactory supplies the factory that decides which RequestManager subclass
 * Glide builds.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanmefen.androidbaselibrary.framework.AppGlideModuleDefault;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the shape Glide 4.7.1's annotation processor generates for the
 * {@code @GlideModule} AppGlideModuleDefault; Glide loads it by name and takes its request-manager
 * factory, so Glide.with() returns FragmentRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModuleDefault appGlideModule;

    /**
     * Loading by name goes through this no-argument constructor, so its signature must stay.
     */
    GeneratedAppGlideModuleImpl() {
        appGlideModule = new AppGlideModuleDefault();
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.lanmefen.androidbaselibrary.framework.AppGlideModuleDefault");
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set keeps every module found in the manifest when manifest parsing is on.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state.
        return new GeneratedRequestManagerFactory();
    }
}
