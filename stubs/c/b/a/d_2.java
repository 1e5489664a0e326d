// Stand-in for Glide DrawableTypeRequest: the model and loaders of one request.
package c.b.a;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

import c.b.a.o.j.k;

public class d_2 {
    public Object i_2;
    public boolean k;
    public final k v;
    public final k w;
    public final c.b.a.k.a_2 x;
    final Executor a;
    final Handler b;

    public d_2(Class<?> modelClass, k streamLoader, k fileDescriptorLoader, Context context, g_2 glide,
               Executor executor, Handler handler, c.b.a.k.a_2 optionsApplier) {
        v = streamLoader;
        w = fileDescriptorLoader;
        a = executor;
        b = handler;
        x = optionsApplier;
    }
}
