// Stand-in for Glide DrawableTypeRequest: the model and loaders of one request.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;

import com.bumptech.glide.load.model.ModelLoader;

import java.util.concurrent.Executor;

public class DrawableTypeRequest {
    public Object model;
    public boolean isModelSet;
    public final ModelLoader streamModelLoader;
    public final ModelLoader fileDescriptorModelLoader;
    public final RequestManager.OptionsApplier optionsApplier;
    final Executor executor;
    final Handler mainHandler;

    public DrawableTypeRequest(Class<?> modelClass, ModelLoader streamModelLoader, ModelLoader fileDescriptorModelLoader,
                               Context context, Glide glide, Executor executor, Handler mainHandler,
                               RequestManager.OptionsApplier optionsApplier) {
        // modelClass, context and glide are dropped here, unlike Glide, which keeps them for the
        // request.
        this.streamModelLoader = streamModelLoader;
        this.fileDescriptorModelLoader = fileDescriptorModelLoader;
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.optionsApplier = optionsApplier;
    }
}
