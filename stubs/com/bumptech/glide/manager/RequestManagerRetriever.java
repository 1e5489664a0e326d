// Stand-in for Glide RequestManagerRetriever: one request manager for the application.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    static RequestManager requestManager;

    public static synchronized RequestManager get(Context context) {
        if (requestManager == null) requestManager = new RequestManager(context.getApplicationContext());
        return requestManager;
    }
}
