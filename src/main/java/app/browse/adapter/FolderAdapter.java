/*
 * Feeds a RecyclerView with one row per VideoFolder. While AdUtils.isAdEnabled() is true, it also
 * adds an ad row at each position p where p % 6 == 3. getItemCount, folderIndex and
 * getItemViewType all use that same spacing, so the constants 5, 6 and 3 must change together. Ad
 * rows get an i view and a FolderAdListener that switches its visibility. Folder rows are bound
 * with a name, a count and a FolderClickListener. Selection lives in selectedItems, keyed by row
 * position.
 */
package app.browse.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.a.g_2;
import c.c.b.b.a.i;
import app.player.controller.AdConfig;
import app.player.controller.AdUtils;
import app.video.model.VideoFolder;

import com.vd.video.player.freevmplayer.R;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {

    /**
     * Cast from the constructor's Context. It is used to build ad views and, in
     * FolderClickListener, to reach the fragment manager.
     */
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Replaced by every ad row that is created. FolderAdListener copies it in its constructor, so
     * it must be set before that listener is made.
     */
    public i adView;
    /**
     * Overwritten on each onCreateViewHolder call, so it only holds the most recent holder.
     */
    public FolderViewHolder lastCreatedHolder;
    /**
     * Keyed by row position, not folder index. It is read in onBindViewHolder and
     * getSelectedItemCount.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public List<VideoFolder> folders;
    /**
     * Type for every position that is not an ad slot; ad slots get 0.
     */
    public int normalViewType = 1;

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView videoCountView;
        public LinearLayout itemLayout;

        public FolderViewHolder(View itemView) {
            super(itemView);
            // An ad row is the i view itself, so it has none of these children and the three
            // fields stay null.
            if (!(itemView instanceof i)) {
                nameView = (TextView) itemView.findViewById(R.id.tv_folder_name);
                videoCountView = (TextView) itemView.findViewById(R.id.tv_total_videos);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.folder_item);
            }

        }

    }

    public FolderAdapter(Context context, List<VideoFolder> folders) {
        this.folders = folders;
        inflater = LayoutInflater.from(context);
        // Throws ClassCastException unless the context is an Activity.
        activity = (Activity) context;
    }

    /**
     * With ads on, ad rows are counted besides the folders: one before the fourth folder, then one
     * after every five more.
     */
    @Override
    public int getItemCount() {
        // Example: 9 folders give 9 + 10/5 = 11 rows, with ads at 3 and 9. 8 folders give 9 rows,
        // because an ad is only counted when a folder follows it.
        return AdUtils.isAdEnabled() ? folders.size() + (folders.size() + 1) / 5 : folders.size();
    }

    /**
     * The index in folders of the folder row at position: with ads on, the ad rows above it are
     * left out.
     */
    public int folderIndex(int position) {
        // Example: position 10 has the ad rows 3 and 9 above it, and 10 - 12/6 = 8. An ad position
        // maps to the same index as the row after it.
        return AdUtils.isAdEnabled() ? position - (position + 2) / 6 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked whether ads are on or off; onCreateViewHolder turns type 0 into a folder row
        // when they are off.
        if ((position % 6) == 3) {
            return 0;
        } else {
            return normalViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With AdUtils.isAdEnabled() false, every view type gets a folder row, including type 0.
        if (!AdUtils.isAdEnabled()) {
            View folderLayout = inflater.inflate(R.layout.folder_item, parent, false);
            lastCreatedHolder = new FolderViewHolder(folderLayout);
            return lastCreatedHolder;
        }
        if (viewType == 0) {
            // Stored in the field before FolderAdListener is built at the end of this branch,
            // because that listener reads it from there.
            adView = new i(activity);
            adView.setAdSize(g_2.l);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            float density = activity.getResources().getDisplayMetrics().density;
            // The height in pixels is g_2.l.b times the screen density, rounded; for example, 50
            // at density 2.0 gives 100.
            int height = Math.round(g_2.l.b * density);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    height);
            adView.setLayoutParams(params);
            c.c.b.b.a.f_2.a_2 builder = new c.c.b.b.a.f_2.a_2();
            c.c.b.b.a.f_2 adRequest = new c.c.b.b.a.f_2(builder);
            adView.a(adRequest);
            // Starts hidden; FolderAdListener shows it in A() and hides it again in t().
            adView.setVisibility(View.GONE);
            adView.setAdListener(new FolderAdListener(this));
            lastCreatedHolder = new FolderViewHolder(adView);
        } else {
            View folderLayout = inflater.inflate(R.layout.folder_item, parent, false);
            lastCreatedHolder = new FolderViewHolder(folderLayout);
        }
        return lastCreatedHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a FolderViewHolder, so the cast holds.
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        // Ad positions are not bound while ads are on; with ads off they are folder rows too.
        // Each folder row reads the folder at folderIndex(position).
        if ((position % 6) != 3 || !AdUtils.isAdEnabled()) {
            VideoFolder folder = folders.get(folderIndex(position));
            // The name "0" is shown as the label Internal Storage instead.
            if (folder.name.equals("0")) {
                viewHolder.nameView.setText("Internal Storage");
            } else {
                // Show the folder name with its first letter in upper case.
                String name = folder.name;
                // An empty name is left unchanged; for example, "movies" becomes "Movies".
                try {
                    if (name.length() > 0) {
                        name = name.substring(0, 1).toUpperCase() + name.substring(1);
                    }
                } catch (Exception ignored) {
                }
                viewHolder.nameView.setText(name);
            }
            // Zero and one both use the singular, as in "0 Video" and "1 Video"; 2 gives "2
            // Videos".
            if (folder.count <= 1) {
                viewHolder.videoCountView.setText(folder.count + " Video");
            } else {
                viewHolder.videoCountView.setText(folder.count + " Videos");
            }
            if (selectedItems.get(position, false)) {
            } else {
            }
            // A new listener is made on each bind; when clicked, it finds the row position from
            // the view, not from this position.
            viewHolder.itemLayout.setOnClickListener(new FolderClickListener(this));
        }
    }

    /**
     * Counts the keys stored in selectedItems, as SparseBooleanArray.size() does.
     * FolderClickListener ends the action mode when this reaches zero.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

}
