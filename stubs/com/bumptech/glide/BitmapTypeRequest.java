// Stand-in for Glide BitmapTypeRequest: loads the video frame of the model path into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapTypeRequest {
    public int placeholderId;
    public boolean isTransformationSet;
    public Class<?> transcodeClass = Bitmap.class;
    final DrawableTypeRequest request;
    ImageView.ScaleType scaleType;

    public BitmapTypeRequest(DrawableTypeRequest request, ModelLoader streamModelLoader,
                             ModelLoader fileDescriptorModelLoader, RequestManager.OptionsApplier optionsApplier) {
        this.request = request;
    }

    public void applyCenterCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    public void applyFitCenter() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
    }

    // Shows the placeholder, then the frame made off the main thread, if the view still shows this path.
    public void into(ImageViewTarget target) {
        final ImageView view = target.view;
        final Object path = request.model;
        view.setTag(path);
        view.setImageResource(placeholderId);
        if (path == null) return;
        request.executor.execute(() -> {
            // Only a video thumbnail is made here, so an image file gives no frame and the
            // placeholder stays, unlike Glide, which decodes images too.
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path.toString(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame == null) return;
            request.mainHandler.post(() -> {
                if (!path.equals(view.getTag())) return;
                if (scaleType != null) view.setScaleType(scaleType);
                view.setImageBitmap(frame);
            });
        });
    }
}
