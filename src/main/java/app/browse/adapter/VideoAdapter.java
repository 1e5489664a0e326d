/*
 * Feeds a RecyclerView with one row per VideoInfo. While AdUtils.isAdEnabled() is true, it adds an
 * ad row at each position p where p % 8 == 2; getItemCount, videoIndex and getItemViewType share
 * this spacing. Video rows show a title, duration, resolution and a thumbnail, loaded by a Glide
 * request built step by step from the file path. Each video row gets a VideoClickListener that
 * calls back into playVideo. playVideo maps the row to a list index and starts
 * VDPF_VideoPlayerActivity with the whole list; on API 23 and up this needs permission to write
 * system settings.
 */
package app.browse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.a.i;
import app.player.controller.AdConfig;
import app.player.controller.AdUtils;
import app.player.controller.VideoRequestHandler;
import app.player.controller.MediaScanUtils;
import app.player.controller.VideoInfo;
import app.text.StringUtils;
import app.util.FormatUtils;
import app.videolist.VideoListFragment;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Util;
import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.Stats;
import com.squareup.picasso.UrlConnectionDownloader;
import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    public List<VideoInfo> videos;
    /**
     * Type for every position that is not an ad slot. In onCreateViewHolder, the parameter of the
     * same name hides this field.
     */
    public int viewType = 1;
    /**
     * Used for the media scan and Glide lookup on each bind, and for the permission toast.
     */
    public Context context;
    public Activity activity;
    /**
     * Keyed by row position. It is read by onBindViewHolder for the highlight and by
     * getSelectedItemCount.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    public LayoutInflater inflater;
    /**
     * The one handler placed in the list given to the Picasso constructor below.
     */
    public VideoRequestHandler requestHandler;

    public VideoAdapter(Context context, List<VideoInfo> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
        // Throws ClassCastException unless context is an Activity; the adapter starts activities
        // through it.
        activity = (Activity) context;

        // Set up the image loader with the video request handler.
        requestHandler = new VideoRequestHandler();
        // Throws before any Picasso part is built if the context has no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        applicationContext = applicationContext.getApplicationContext();

        if (requestHandler == null) {
            throw new IllegalArgumentException("RequestHandler must not be null.");
        }
        // A new list holding only requestHandler, passed to the Picasso constructor below.
        List<RequestHandler> assignedRequestHandlers = new ArrayList<>();
        if (assignedRequestHandlers.contains(requestHandler)) {
            throw new IllegalStateException("RequestHandler already registered.");
        }
        assignedRequestHandlers.add(requestHandler);

        UrlConnectionDownloader downloader = new UrlConnectionDownloader(applicationContext);
        // One LruCache is built from the application context and shared by Stats, the Dispatcher
        // and Picasso.
        LruCache cache = new LruCache(applicationContext);
        PicassoExecutorService service = new PicassoExecutorService();
        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
        Stats stats = new Stats(cache);
        // Picasso.HANDLER is the main-thread handler that the dispatcher posts its results to.
        Dispatcher dispatcher = new Dispatcher(applicationContext, service,
                Picasso.HANDLER, downloader, cache, stats);
        new Picasso(applicationContext, dispatcher, cache,
                null, transformer, assignedRequestHandlers, stats,
                null, false, false);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView titleView;
        public TextView durationView;
        public TextView resolutionView;
        public ImageView thumbView;

        public VideoViewHolder(View itemLayout) {
            super(itemLayout);
            // For an ad row this view is the ad view itself; while ads are on, bind never reads
            // these fields for it.
            this.itemLayout = (LinearLayout) itemLayout.findViewById(R.id.video_item);
            titleView = (TextView) itemLayout.findViewById(R.id.tv_title);
            durationView = (TextView) itemLayout.findViewById(R.id.tv_duration);
            resolutionView = (TextView) itemLayout.findViewById(R.id.tv_resolution);
            thumbView = (ImageView) itemLayout.findViewById(R.id.iv_video_thumb);
        }

    }

    /**
     * With ads on, ad rows are counted besides the videos: one before the third video, then one
     * after every seven more.
     */
    @Override
    public int getItemCount() {
        // Example: 10 videos give 10 + 14/7 = 12 rows, with ads at 2 and 10. 9 videos give 10
        // rows, because an ad is only counted when a video follows it.
        return AdUtils.isAdEnabled() ? videos.size() + (videos.size() + 4) / 7 : videos.size();
    }

    /**
     * The index in videos of the video row at position: with ads on, the ad rows above it are left
     * out.
     */
    public int videoIndex(int position) {
        // Example: position 11 has the ad rows 2 and 10 above it, and 11 - 16/8 = 9.
        // RecyclerView.NO_POSITION (-1) stays -1, because (-1 + 5) / 8 is 0.
        return AdUtils.isAdEnabled() ? position - (position + 5) / 8 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Computed whether ads are on or off; onCreateViewHolder turns type 0 into a video row
        // when they are off.
        if ((position % 8) == 2) {
            return 0;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows exist only while AdUtils.isAdEnabled() is true. Otherwise type 0 also gets a video row.
        if (AdUtils.isAdEnabled()) {
            if (viewType == 0) {
                i adView = new i(activity);
                adView.setAdSize(c.c.b.b.a.g_2.l);
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                float density = activity.getResources().getDisplayMetrics().density;
                // The height in pixels is g_2.l.b times the density, rounded; for example, 50 at
                // density 3.0 gives 150.
                int height = Math.round(c.c.b.b.a.g_2.l.b * density);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        height);
                adView.setLayoutParams(params);
                c.c.b.b.a.f_2.a_2 builder = new c.c.b.b.a.f_2.a_2();
                c.c.b.b.a.f_2 adRequest = new c.c.b.b.a.f_2(builder);
                adView.a(adRequest);
                // Hidden until VideoAdListener.A() shows it; its t() hides it again.
                adView.setVisibility(View.GONE);
                // The listener gets this row's view directly, so ad rows share no adapter field.
                adView.setAdListener(new VideoAdListener(this, adView));
                return new VideoViewHolder(adView);
            } else {
                View view = inflater.inflate(R.layout.video_item, parent, false);
                return new VideoViewHolder(view);
            }
        } else {
            View view = inflater.inflate(R.layout.video_item, parent, false);
            return new VideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;

        // Ad positions are skipped while ads are on; with ads off they are video rows too. Each
        // video row reads the video at videoIndex(position).
        if ((position % 8) != 2 || !AdUtils.isAdEnabled()) {
            // Example: with ads on, position 3 reads videos.get(2).
            VideoInfo video = videos.get(videoIndex(position));
            //Set video title
            viewHolder.titleView.setText(video.title);
            //Set video duration
            viewHolder.durationView.setText(video.duration);
            //Set video resolution
            viewHolder.resolutionView.setText(video.resolution);
            //Request to scan the video file
            MediaScanUtils.scanFile(context, new File(video.path));
            //Set video thumbnail in ImageView
            // The file scan above runs on every bind, so scrolling back to a row requests it
            // again.
            RequestManager requestManager = RequestManagerRetriever.get(context);
            // Loaders are looked up for String models, one for streams and one for file
            // descriptors; either one is enough to continue.
            ModelLoader streamModelLoader = Glide.buildModelLoader(String.class, InputStream.class, requestManager.context);
            ModelLoader fileDescriptorModelLoader = Glide.buildModelLoader(String.class, ParcelFileDescriptor.class, requestManager.context);
            if (streamModelLoader == null && fileDescriptorModelLoader == null) {
                throw new IllegalArgumentException("Unknown type " + String.class + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
            } else {
                Class modelClass = String.class;
                RequestManager.OptionsApplier optionsApplier = requestManager.optionsApplier;
                // A drawable request on a String model, built from the request manager's context,
                // glide, executor, main handler and options.
                DrawableTypeRequest drawableRequest = new DrawableTypeRequest(modelClass, streamModelLoader, fileDescriptorModelLoader, requestManager.context, requestManager.glide, requestManager.executor, requestManager.mainHandler, optionsApplier);
                // The file path is the model, and isModelSet marks it as given.
                drawableRequest.model = video.path;
                drawableRequest.isModelSet = true;
                RequestManager.OptionsApplier bitmapOptionsApplier = drawableRequest.optionsApplier;
                // A bitmap request built from the drawable request and its two loaders.
                BitmapTypeRequest bitmapRequest = new BitmapTypeRequest(drawableRequest, drawableRequest.streamModelLoader, drawableRequest.fileDescriptorModelLoader, bitmapOptionsApplier);
                // The black colour resource shows while the thumbnail loads.
                bitmapRequest.placeholderId = R.color.colorblack;
                ImageView target = viewHolder.thumbView;
                // Throws unless this runs on the main thread, where RecyclerView calls
                // onBindViewHolder.
                Util.assertMainThread();
                if (target == null) {
                    throw new IllegalArgumentException("You must pass in a non null View");
                }

                // Skipped when a transformation is set or the view has no scale type. Scale types
                // other than CENTER_CROP and the FIT types leave the options unchanged.
                if (!bitmapRequest.isTransformationSet && target.getScaleType() != null) {
                    switch (target.getScaleType()) {
                        case CENTER_CROP:
                            bitmapRequest.applyCenterCrop();
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            bitmapRequest.applyFitCenter();
                    }
                }


                Class transcodeClass = bitmapRequest.transcodeClass;

                ImageViewTarget imageViewTarget;
                // Picks the target by transcode class. A class that matches none of
                // these, is not a Bitmap and is not a Drawable throws IllegalArgumentException.
                if (GlideDrawable.class.isAssignableFrom(transcodeClass)) {
                    imageViewTarget = new GlideDrawableImageViewTarget(target);
                } else if (Bitmap.class.equals(transcodeClass)) {
                    imageViewTarget = new BitmapImageViewTarget(target);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }

                    imageViewTarget = new DrawableImageViewTarget(target);
                }

                // into() clears any request Glide already holds for this view, so a reused row
                // stops loading its previous video's thumbnail.
                bitmapRequest.into(imageViewTarget);

                // Selected rows get the highlight, the others none (a row view is reused).
                viewHolder.itemLayout.setBackgroundResource(selectedItems.get(position, false) ? R.drawable.selected_item : 0);
                // A new listener is made on each bind; when tapped, it reads the row position from
                // the clicked view.
                viewHolder.itemLayout.setOnClickListener(new VideoClickListener(this));
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /**
     * Counts the keys stored in selectedItems, as SparseBooleanArray.size() does.
     * VideoClickListener finishes the action mode when this is zero.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Plays the video of the row at position. Negative positions are ignored.
     */
    public void playVideo(int position) {
        // Turns the row position into an index in videos; for example, row 11 with ads on plays
        // videos.get(9).
        position = videoIndex(position);

        if (position >= 0) {
            // Below API 23 the player starts with no sound effect, no permission check and no
            // setPlayed record.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Launch video player activity and pass video details with it.
                Intent intent = new Intent(activity, VDPF_VideoPlayerActivity.class);
                // A null path skips the launch with no message.
                if (videos.get(position).path != null) {

                    Bundle info = new Bundle();
                    info.putInt("video_index", position);
                    // The whole list goes along with the index. A list type that is not
                    // Serializable throws ClassCastException here.
                    info.putSerializable("video_list", (Serializable) videos);
                    intent.putExtra("video_info", info);
                    activity.startActivity(intent);
                }
            } else {
                if (Settings.System.canWrite(activity)) {
                    // Launch video player activity and pass video details with it.
                    if (VideoListFragment.rootView != null) {
                        VideoListFragment.rootView.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    Intent intent = new Intent(activity, VDPF_VideoPlayerActivity.class);
                    if (videos.get(position).path != null) {

                        Bundle info = new Bundle();
                        info.putInt("video_index", position);
                        info.putSerializable("video_list", (Serializable) videos);
                        intent.putExtra("video_info", info);
                        activity.startActivity(intent);
                        // Records the video as played, keyed by its id appended to an empty
                        // builder, after the player has been started.
                        FormatUtils.setPlayed(activity, true, StringUtils.newBuilder("")
                                                              .append(videos.get(position).id).toString());
                    }
                } else {
                    // Without the permission, this opens this app's write-settings screen with
                    // request code 101 and shows a toast. The video does not play, so the user has
                    // to tap again.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse(StringUtils.newBuilder("package:")
                                                     .append(activity.getPackageName()).toString()));
                    activity.startActivityForResult(intent, 101);
                    Toast.makeText(context, "Please allow this permission after access video player", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }
}
