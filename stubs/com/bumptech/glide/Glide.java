// Stand-in for Glide (the loader singleton): hands out model loaders for file path models.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;

public class Glide {
    static Glide glide;

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide();
        return glide;
    }

    // A loader for String models (file paths), null for other models.
    public static ModelLoader buildModelLoader(Class<?> modelClass, Class<?> resourceClass, Context context) {
        // Only String models get a loader here, unlike Glide.
        return modelClass == String.class ? new ModelLoader() : null;
    }
}
