// Stand-in for Glide RequestManager: what a request needs (context, main handler, worker executor).
package com.bumptech.glide;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class RequestManager {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    public final Glide glide;
    public OptionsApplier optionsApplier;

    public RequestManager(Context context) {
        this.context = context;
        glide = Glide.get(context);
    }

    // Stand-in for Glide's OptionsApplier: a type only.
    public static class OptionsApplier {
    }
}
