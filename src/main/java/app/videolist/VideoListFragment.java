/*
 * Shows a vertical list of videos: either those lying directly in one folder, queried from the
 * media store when the fragment has arguments, or the activity's shared all-videos list. Users can
 * play, delete or inspect them. A long press starts a contextual action mode that marks rows in
 * the adapter's selectedItems. The action menu turns those positions into video indexes, and
 * delete hands media-store ids to a background task that makes the activity reload. From Android M
 * on, playing needs the write-settings permission, whose settings screen reports back through
 * onActivityResult. The back key and toolbar navigation end any action mode and swap in the folder
 * list.
 */
package app.videolist;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.adapter.VideoAdapter;
import app.player.controller.AdConfig;
import app.player.controller.AutoHideTimer;
import app.player.controller.NavigationUtils;
import app.player.controller.VideoInfo;
import app.util.FormatUtils;
import app.video.model.VideoFolder;

import c.c.b.b.a.n;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.VDPF_MyRecyclerView;
import com.vd.video.player.freevmplayer.activity.VDPF_MainActivity;
import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class VideoListFragment extends Fragment
                                                                       implements RecyclerView.OnItemTouchListener, ActionMode.Callback {
    /**
     * Replaced in onCreateView, either by the folder query result or by assigning the activity's
     * shared list, so in the all-videos case it is that same list object.
     */
    public List<VideoInfo> videos = new ArrayList<>();
    /**
     * Static so the static toggleSelection and the inner listeners reach them; each onCreateView
     * overwrites them, so they track the most recently created view.
     */
    public static VDPF_MyRecyclerView videoList;
    /**
     * Null while no selection mode is active; set on long press and cleared in
     * onDestroyActionMode, so a long press while it is set starts nothing.
     */
    public static ActionMode currentActionMode;
    public static VideoAdapter videoAdapter;
    public Context context;
    public static View rootView;
    /**
     * Created in onCreateView and read by the static loadInterstitial, which null-checks it
     * because no view may have been created yet.
     */
    public static n adManager;
    /**
     * Non-null means a single-folder list; onResume uses it to choose the toolbar title.
     */
    public Bundle folderArgs;
    public GestureDetectorCompat gestureDetector;
    /**
     * Each action item calls start on it before doing its own work.
     */
    public AutoHideTimer helper;

    /**
     * Runs deletions off the main thread; the first varargs parameter must be a list of Long
     * media-store ids, which DeleteConfirmListener builds.
     */
    public class DeleteVideosTask extends AsyncTask<List, Void, Void> {
        /**
         * Kept from the start: the list may be left, and this fragment detached, before the task
         * ends.
         */
        final VDPF_MainActivity browser = (VDPF_MainActivity) getActivity();

        @Override
        public void onPreExecute() {
        }

        @Override
        @SafeVarargs
        public final Void doInBackground(List... params) {
            Context activity = browser;
            Context applicationContext = activity.getApplicationContext();
            // Each element is cast to Long and appended to the external video content URI, giving
            // one delete call per id.
            for (Object id : params[0])
                applicationContext.getContentResolver().delete(
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (Long) id), null, null);
            return null;
        }

        /**
         * The browser reloads the list it shows now, unless it was closed meanwhile.
         */
        @Override
        public void onPostExecute(Void result) {
            if (!browser.isDestroyed()) {
                browser.loadMedia(true);
            }
        }
    }

    /**
     * Builds the data list before the adapter, because the adapter is constructed over whichever
     * list videos holds at that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_videos_list, container, false);
        if ((folderArgs = getArguments()) != null) {
            Context activity = getActivity();
            String[] projection = {"_id", "_display_name", "title", "date_added", "duration", "resolution", "_size", "_data",
                    "mime_type"};
            Context applicationContext = activity.getApplicationContext();
            String folderPath = folderArgs.getString("folder_path");
            ArrayList<VideoInfo> folderVideos = new ArrayList<>();
            // The LIKE pattern matches every path starting with folderPath, including subfolders
            // and siblings sharing the prefix, e.g. folder /a/b also matches /a/bc/x.mp4, so the
            // parent check below narrows the rows; results come newest first.
            Cursor cursor = applicationContext.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data Like ?",
                            new String[]{folderPath + "%"}, "date_added DESC");
            while (cursor.moveToNext()) {
                // only videos lying directly in the folder, not in its subfolders
                if (new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParent()
                        .equalsIgnoreCase(folderPath)) {
                    try {
                        VideoInfo video = new VideoInfo();
                        video.id = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                        video.displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        video.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        // MediaStore keeps date_added in seconds, so it is multiplied by 1000
                        // before formatting, e.g. 1600000000 becomes 1600000000000.
                        video.dateAdded = FormatUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("date_added"))) * 1000L);
                        video.duration = FormatUtils.formatDuration(cursor.getString(cursor.getColumnIndexOrThrow("duration")));
                        video.resolution = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                        // The raw byte count is kept beside the formatted text because the
                        // multi-selection details dialog sums it.
                        video.sizeBytes = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("_size")));
                        video.size = FormatUtils.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("_size"))), false);
                        video.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        video.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        folderVideos.add(video);
                    } catch (NumberFormatException e) {
                        // A null or non-numeric id, date, duration or size leaves the row out.
                    }
                }
            }
            cursor.close();
            videos = folderVideos;
        } else {
            videos = VDPF_MainActivity.allVideos;
        }
        videoAdapter = new VideoAdapter(context, videos);
        videoList = (VDPF_MyRecyclerView) rootView.findViewById(R.id.rv_videos);
        helper = new AutoHideTimer(getActivity());
        videoList.setAdapter(videoAdapter);
        videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Lets onInterceptTouchEvent feed every touch on the list to the gesture detector, which
        // is how long presses are noticed.
        videoList.addOnItemTouchListener(this);
        gestureDetector = new GestureDetectorCompat(context, new LongPressListener());
        // From now on the toolbar's navigation button leaves this list for the folder list.
        VDPF_MainActivity.toolbar.setNavigationOnClickListener(new NavigationClickListener());
        (adManager = new n(getActivity())).d(AdConfig.interstitialAdUnitId);
        adManager.b(new c.c.b.b.a.f_2(new c.c.b.b.a.f_2.a_2()));
        return rootView;
    }

    /**
     * Returning true lets the mode start with the menu_cab_videos items.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_cab_videos, menu);
        return true;
    }

    /**
     * Item 0 is shown for exactly one selection and hidden for several; with none selected its
     * visibility is left unchanged.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if(videoAdapter.getSelectedItemCount() == 1)
            menu.getItem(0).setVisible(true);
        else if(videoAdapter.getSelectedItemCount() > 1)
            menu.getItem(0).setVisible(false);
        return true;
    }

    /**
     * Returns true for play and delete; the details case breaks out and ends with false.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        VideoAdapter adapter = videoAdapter;
        List<Integer> index = new ArrayList<>(adapter.selectedItems.size());
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            // Selected rows are kept by position; the actions below work on the videos' indexes.
            index.add(adapter.videoIndex(adapter.selectedItems.keyAt(i)));
        }
        View alertDialogLayout;
        Button okButton;
        switch (item.getItemId()) {
            // Uses the first collected index; with several rows selected, item 0 is hidden by
            // onPrepareActionMode.
            case R.id.menu_play:
                helper.start();
                playVideo(index.get(0));
                return true;

            // Only shows a confirmation dialog. The deletion and the end of the action mode happen
            // in DeleteConfirmListener, so cancel keeps the selection active.
            case R.id.menu_delete: {
                helper.start();
                alertDialogLayout = LayoutInflater.from(getActivity()).inflate(
                        R.layout.dialog_box_delete, null);
                TextView MsgText = (TextView) alertDialogLayout.findViewById(R.id.message);
                TextView TitleText = (TextView) alertDialogLayout.findViewById(R.id.title_text);
                TitleText.setText(getResources().getString(R.string.delete_video));
                MsgText.setText(getResources().getString(R.string.this_will_delete_video));
                Button OkButton = (Button) alertDialogLayout
                        .findViewById(R.id.btn_ok);
                Button CancelButton = (Button) alertDialogLayout
                        .findViewById(R.id.btn_cancel);
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(alertDialogLayout);
                dialog.show();

                OkButton.setOnClickListener(new DeleteConfirmListener(index, dialog, mode));
                CancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.playSoundEffect(SoundEffectConstants.CLICK);

                        dialog.dismiss();
                    }
                });
                return true;
            }

            case R.id.menu_details:
                helper.start();
                Dialog dialog;
                if (videoAdapter.getSelectedItemCount() == 1) {
                    alertDialogLayout = LayoutInflater.from(getActivity()).inflate(
                            R.layout.dialog_box_details_video, null);
                    TextView nameText = (TextView) alertDialogLayout.findViewById(R.id.video_title);
                    TextView titleText = (TextView) alertDialogLayout.findViewById(R.id.video_name);
                    TextView locationText = (TextView) alertDialogLayout.findViewById(R.id.video_path);
                    TextView dateText = (TextView) alertDialogLayout.findViewById(R.id.video_date_added);
                    TextView typeText = (TextView) alertDialogLayout.findViewById(R.id.video_mime);
                    TextView resolutionText = (TextView) alertDialogLayout.findViewById(R.id.video_resolution);
                    TextView lengthText = (TextView) alertDialogLayout.findViewById(R.id.video_duration);
                    TextView sizeText = (TextView) alertDialogLayout.findViewById(R.id.video_size);
                    okButton = (Button) alertDialogLayout.findViewById(R.id.btn_ok);
                    dialog = new Dialog(getActivity());
                    dialog.setContentView(alertDialogLayout);
                    dialog.show();

                    // With one selection the loop runs once and fills every field from that video.
                    for (int i = index.size() - 1; i >= 0; i--) {
                        nameText.setText(videos.get(index.get(i)).title);
                        titleText.setText(videos.get(index.get(i)).displayName);
                        locationText.setText(videos.get(index.get(i)).path);
                        dateText.setText(videos.get(index.get(i)).dateAdded);
                        typeText.setText(videos.get(index.get(i)).mimeType);
                        resolutionText.setText(videos.get(index.get(i)).resolution);
                        lengthText.setText(videos.get(index.get(i)).duration);
                        sizeText.setText(videos.get(index.get(i)).size);
                    }
                } else {
                    alertDialogLayout = LayoutInflater.from(getActivity()).inflate(
                            R.layout.dialog_box_details_multiple_video, null);
                    TextView selectedText = (TextView) alertDialogLayout.findViewById(R.id.total_selected);
                    TextView sizeText = (TextView) alertDialogLayout.findViewById(R.id.video_size);
                    okButton = (Button) alertDialogLayout.findViewById(R.id.btn_ok);

                    dialog = new Dialog(getActivity());
                    dialog.setContentView(alertDialogLayout);
                    dialog.show();

                    // Concatenating with an empty string turns the count into a String; setText
                    // with a bare int would treat it as a resource id.
                    selectedText.setText("" + videoAdapter.getSelectedItemCount());

                    // Sums raw byte counts, then formats once. For example, 1,000,000 and 500,000
                    // bytes yield a single formatSize call on 1,500,000.
                    long totalSize = 0;
                    for (int i = index.size() - 1; i >= 0; i--) {
                        totalSize += videos.get(index.get(i)).sizeBytes;
                    }
                    sizeText.setText(FormatUtils.formatSize(totalSize, false));

                }

                // In both branches OK only closes the dialog; the selection stays.
                okButton.setOnClickListener(new DialogDismissListener(dialog));
                break;
        }
        return false;
    }
    /**
     * Request 101 is the write-settings screen opened by playVideo; if permission is now granted,
     * the video at position 0 is played.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && Settings.System.canWrite(getActivity()))
            playVideo(0);
    }
    /**
     * Negative positions do nothing. Below M the player starts at once. From M on it starts only
     * when Settings.System.canWrite holds; otherwise the system write-settings page opens and
     * onActivityResult with 101 resumes.
     */
    public void playVideo(int position){
        if(position >= 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent video = new Intent(getActivity(), VDPF_VideoPlayerActivity.class);

                if(videos.get(position).path != null) {
                    Bundle extras = new Bundle();
                    extras.putInt("video_index", position);
                    // The whole list goes into the bundle with the start index, so the player
                    // receives every video; the cast succeeds only if the list object is
                    // Serializable.
                    extras.putSerializable("video_list", (Serializable) videos);
                    video.putExtra("video_info", extras);
                    startActivity(video);
                }
            }
            else{
                if (Settings.System.canWrite(getActivity())) {
                    if (rootView != null) {
                        rootView.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    Intent video = new Intent(getActivity(), VDPF_VideoPlayerActivity.class);

                    if(videos.get(position).path != null) {
                        Bundle extras = new Bundle();
                        extras.putInt("video_index", position);
                        extras.putSerializable("video_list", (Serializable) videos);
                        video.putExtra("video_info", extras);
                        startActivity(video);
                        // Only on this M-and-up path is setPlayed called, with true and the id as
                        // a string; openHome checks the same key with isPlayed.
                        FormatUtils.setPlayed(getActivity(), true, videos.get(position).id + "");
                    }
                } else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The package URI points the settings page at this app.
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 101);
                    Toast.makeText(context, "Please allow this permission after access video player", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Returning false leaves scrolling and clicks to the RecyclerView itself; the detector only
     * observes the events.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView r, MotionEvent e) {
        gestureDetector.mImpl.mDetector.onTouchEvent(e);
        return false;
    }
    @Override
    public void onTouchEvent(RecyclerView r, MotionEvent e) {
    }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
    /**
     * Detects long presses on rows; single taps fall through to the default behaviour.
     */
    public class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {  //called when user long press on the list item
            super.onLongPress(e);
            View view = videoList.findChildViewUnder(e.getX(), e.getY());  //get view whoose position matches with tapped position
            if (currentActionMode == null && view != null) { //if no action mode is active and a view was hit
                currentActionMode = getActivity().startActionMode(VideoListFragment.this);
                toggleSelection(videoList.getChildAdapterPosition(view)); //selects the view
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return super.onSingleTapConfirmed(event);
        }
    }
    /**
     * Selection keys are adapter positions: a selected row is removed, any other is stored as
     * true, and notifyItemChanged redraws only that row. It acts on the static adapter, so it
     * affects the latest list.
     */
    public static void toggleSelection(int pos) {  //switches the selection state of the item
        VideoAdapter adapter = videoAdapter;
        if (adapter.selectedItems.get(pos, false)) {
            adapter.selectedItems.delete(pos);
        } else {
            adapter.selectedItems.put(pos, true);
        }
        adapter.notifyItemChanged(pos);
    }
    /**
     * Clearing the static field lets the next long press start a new mode; a full notify is used
     * because any rows may have been selected.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        currentActionMode = null;
        videoAdapter.selectedItems.clear();
        videoAdapter.notifyDataSetChanged();
    }
    /**
     * Finishing the mode here runs onDestroyActionMode, so a paused list never keeps its
     * selection.
     */
    @Override
    public void onPause(){
        if(currentActionMode != null){
            currentActionMode.finish();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Folder titles get their first letter upper-cased, e.g. "movies" becomes "Movies"; an
        // empty name is left as it is.
        if (folderArgs != null) {
            VDPF_MainActivity activity = (VDPF_MainActivity) getActivity();
            String folderName = folderArgs.get("folder_name").toString();
            try {
                if (folderName.length() > 0) {
                    folderName = folderName.substring(0, 1).toUpperCase() + folderName.substring(1);
                }
            } catch (Exception e) {
            }
            activity.setToolbarTitle(folderName);
        } else {
            ((VDPF_MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.all_videos));
        }

        // The view must take focus in touch mode to receive key events, which KeyListener needs in
        // order to catch back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new KeyListener());

        // Redraws rows, for example after returning from the player.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

        loadInterstitial();
    }
    /**
     * Null-checked because adManager exists only once a view has been created; b is called again
     * only when a() returns false.
     */
    public static void loadInterstitial() {
        if (adManager != null) {
            if (!adManager.a()) {
                adManager.b(new c.c.b.b.a.f_2(new c.c.b.b.a.f_2.a_2()));
            }
        }
    }
    /**
     * If FormatUtils.isPlayed holds for every video here, the entry at folder_position in the
     * activity's shared folder list gets hidden set to false; an empty list counts as all played.
     * It then prepares the home state and replaces the fragment container with FolderListFragment
     * tagged "home".
     */
    public void openHome() {
        Boolean alldeleted = true;
        for (int i = 0; i < videos.size(); i++) {

            if (!FormatUtils.isPlayed(getActivity(), videos.get(i).id + "")) {
                alldeleted = false;
                break;
            }

        }
        Bundle extra = getArguments();
        // The all-videos list has no arguments, so no folder to unhide.
        if (alldeleted && extra != null) {
            int p = extra.getInt("folder_position");
            // Positions outside the shared folder list are ignored rather than failing.
            if (p >= 0 && p < VDPF_MainActivity.folders.size()) {
                VideoFolder model = VDPF_MainActivity.folders.get(p);
                model.hidden = false;
                VDPF_MainActivity.folders.set(p, model);
            }
        }
        Random random = new Random();
        int x = random.nextInt(5);
        if (x == 2) {
            Objects.requireNonNull(this.helper);
        }
        // Runs before the fragment transaction so the activity is ready when the folder list
        // replaces this one.
        NavigationUtils.prepareHome(getActivity());
        FragmentManager fm = getActivity().getFragmentManager();
        fm.beginTransaction().replace(R.id.flyt_show_frag, new FolderListFragment(), "home").commit();
    }
    /**
     * Closes the given dialog with a click sound; used for the OK button of both details dialogs.
     */
    public class DialogDismissListener implements View.OnClickListener {
        Dialog dialog;

        public DialogDismissListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
            dialog.dismiss();
        }
    }
    /**
     * Holds the selected video indexes, the dialog and the action mode until OK is pressed.
     */
    public class DeleteConfirmListener implements View.OnClickListener {
        Dialog dialog;
        List<Integer> index;
        ActionMode mode;

        public DeleteConfirmListener(List<Integer> index, Dialog dialog,
                                     ActionMode mode) {
            this.index = index;
            this.dialog = dialog;
            this.mode = mode;
        }

        @Override
        public void onClick(View view) {
            view.playSoundEffect(SoundEffectConstants.CLICK);

            // the delete task works on media store ids, not on list positions
            List<Long> ids = new ArrayList<>();
            // Indexes are turned into ids when OK is pressed, reading videos as it is at that
            // moment.
            for (int position : index) {
                ids.add(videos.get(position).id);
            }
            // Deletion continues in the background while the dialog and mode close at once; the
            // list changes only when the task's onPostExecute reloads media.
            new DeleteVideosTask().execute(ids);

            dialog.dismiss();
            // Finishing the mode triggers onDestroyActionMode, which clears the selection.
            mode.finish();

        }
    }
    /**
     * Any key other than back returns false, so other handlers still receive it.
     */
    public class KeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Down and its repeats are taken without acting: the list is left once, on release.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                // The mode is ended before leaving, so its selection is cleared on the way out.
                if (currentActionMode != null) {
                    currentActionMode.finish();
                }
                openHome();
                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * Same exit as the back key, but acting on a single click.
     */
    public class NavigationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (currentActionMode != null) {
                currentActionMode.finish();
            }
            openHome();
        }
    }
}
