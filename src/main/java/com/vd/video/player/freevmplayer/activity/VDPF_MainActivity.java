/*
 * Runs the video browser: onCreate wires the toolbar, drawer items and storage permission, and
 * once access is granted loadMedia scans videos into the static allVideos and folders lists and
 * puts a list fragment into flyt_show_frag. The list fragments read those statics, and the drawer
 * swaps in the all-videos list or opens settings or a rating dialog.
 */
package com.vd.video.player.freevmplayer.activity;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.player.controller.AutoHideTimer;
import app.player.controller.NavigationUtils;
import app.player.controller.VideoInfo;
import app.player.controller.VideoScanner;
import app.video.listener.NoOpClickListener;
import app.video.listener.OpenStoreClickListener;
import app.video.listener.StoragePermissionClickListener;
import app.video.model.VideoFolder;
import app.videolist.FolderListFragment;
import app.videolist.VideoListFragment;

import com.vd.video.player.freevmplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The video browser: a toolbar, a drawer, and the folder or video list in flyt_show_frag.
 */
public class VDPF_MainActivity extends AppCompatActivity {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Static so NavigationUtils can reach it; every onCreate reassigns it, so it points at the
     * newest activity's toolbar.
     */
    public static Toolbar toolbar;
    /**
     * One list object for the whole app, refilled in place, so the all-videos list sees every
     * reload.
     */
    public static List<VideoInfo> allVideos = new ArrayList<>();
    /**
     * Unlike allVideos, this list is replaced on each loadMedia, so anything still holding the old
     * list keeps stale folders.
     */
    public static List<VideoFolder> folders = new ArrayList<>();
    /**
     * The folder list's scroll state, saved when a folder is opened.
     */
    public static Parcelable folderListState;
    public DrawerLayout drawerLayout;
    public AutoHideTimer autoHideTimer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // toolbar and drawerLayout must be set before prepareHome, which uses both.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationUtils.prepareHome(this);
        findViewById(R.id.nav_videos).setOnClickListener(new StoragePermissionClickListener(this));
        findViewById(R.id.nav_all_videos).setOnClickListener(view -> {
            drawerLayout.closeDrawer(Gravity.LEFT);
            // replace drops the list shown in flyt_show_frag and puts a fresh all-videos list
            // there; no back stack entry is added, so Back does not return to the previous list.
            getFragmentManager().beginTransaction()
                    .replace(R.id.flyt_show_frag, new VideoListFragment(), "all_videos").commit();
        });
        findViewById(R.id.nav_settings).setOnClickListener(view -> {
            drawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, VDPF_SettingsActivity.class));
        });
        findViewById(R.id.nav_rate).setOnClickListener(view -> {
            drawerLayout.closeDrawer(Gravity.LEFT);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.P.mMessage = "Do you like this app? Please rate it.";
            builder.P.mCancelable = true;
            builder.P.mPositiveButtonText = "Rate";
            builder.P.mPositiveButtonListener = new OpenStoreClickListener(this);
            builder.P.mNegativeButtonText = "Later";
            builder.P.mNegativeButtonListener = new NoOpClickListener();
            builder.create().show();
        });
        // With access already granted the list loads at once; otherwise request code 12 ties the
        // answer to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadMedia(false);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{STORAGE}, 12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted; a denial loads nothing, so
        // flyt_show_frag stays empty.
        if (requestCode == 12 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia(false);
        }
    }

    /**
     * Hands the write-settings answer (request code 101) on to the list that asked for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment currently in flyt_show_frag receives the result; no other fragment
        // sees it.
        Fragment shown = getFragmentManager().findFragmentById(R.id.flyt_show_frag);
        if (shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Scans the media store into allVideos and folders. false shows the folder list; true
     * re-creates the fragment on screen so that it reads its list again.
     */
    public void loadMedia(boolean refresh) {
        VideoScanner scanner = new VideoScanner(this);
        List<VideoInfo> videos = scanner.loadVideos();
        allVideos.clear();
        allVideos.addAll(videos);
        // folders gets a new list object, which the folder adapter picks up only when its fragment
        // builds its view again; the refresh branch below forces that.
        folders = scanner.buildFolders();
        Fragment shown = getFragmentManager().findFragmentById(R.id.flyt_show_frag);
        // Without refresh, or with nothing shown yet, a new folder list replaces whatever was
        // there, for example right after the permission grant.
        if (refresh && shown != null) {
            // Two transactions: in one, the detach and attach cancel out and the view stays.
            getFragmentManager().beginTransaction().detach(shown).commit();
            // executePendingTransactions runs the detach now, so the attach in the next
            // transaction re-creates the view.
            getFragmentManager().executePendingTransactions();
            getFragmentManager().beginTransaction().attach(shown).commit();
        } else {
            getFragmentManager().beginTransaction()
                    .replace(R.id.flyt_show_frag, new FolderListFragment(), "home").commit();
        }
    }

    public void setToolbarTitle(String title) {
        // Writes to the static toolbar, which belongs to the most recent onCreate.
        toolbar.setTitle(title);
    }
}
