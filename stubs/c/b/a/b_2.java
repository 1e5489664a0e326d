// Stand-in for Glide BitmapTypeRequest: loads the video frame of the model path into an ImageView.
package c.b.a;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import c.b.a.s.g.e_2;

public class b_2 {
    public int l;
    public boolean u;
    public Class<?> e = Bitmap.class;
    final d_2 a;
    ImageView.ScaleType b;

    public b_2(d_2 request, c.b.a.o.j.k streamLoader, c.b.a.o.j.k fileDescriptorLoader, k.a_2 optionsApplier) {
        a = request;
    }

    public void i() {
        b = ImageView.ScaleType.CENTER_CROP;
    }

    public void j() {
        b = ImageView.ScaleType.FIT_CENTER;
    }

    // Shows the placeholder, then the frame made off the main thread, if the view still shows this path.
    public void c(e_2 target) {
        final ImageView view = target.a;
        final Object path = a.i_2;
        view.setTag(path);
        view.setImageResource(l);
        if (path == null) return;
        a.a.execute(() -> {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path.toString(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame == null) return;
            a.b.post(() -> {
                if (!path.equals(view.getTag())) return;
                if (b != null) view.setScaleType(b);
                view.setImageBitmap(frame);
            });
        });
    }
}
