/*
 * Reads video rows from the device's external media store and groups them into per-folder
 * summaries. loadVideos queries the store newest first, turns each row into a VideoInfo with
 * formatted date, duration and size, and replaces the shared videos list. buildFolders walks that
 * list, so it sees only what the last completed load stored and returns an empty list before any
 * load. Folders are keyed by each video's parent directory path, in the order they are first met.
 */
package app.player.controller;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.util.FormatUtils;
import app.video.model.VideoFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoScanner {
    /**
     * Every column here is looked up by name with getColumnIndexOrThrow. A column absent from the
     * cursor throws IllegalArgumentException, which the NumberFormatException catch does not stop.
     */
    public String[] projection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE
    };

    public Context context;
    public List<VideoInfo> videos = new ArrayList<>();

    public VideoScanner(Context context) {
        // Keeps the application context, so an Activity passed in is not held alive by the
        // scanner.
        this.context = context.getApplicationContext();
    }

    // Groups the loaded videos by their parent folder, counting files and summing sizes.
    public List<VideoFolder> buildFolders() {
        ArrayList<VideoFolder> folders = new ArrayList<>();
        // Parallel to folders: each parent path is added here exactly when its folder is added
        // there, so a hit always has a matching folder.
        ArrayList<String> folderPaths = new ArrayList<>();
        for (VideoInfo video : this.videos) {
            // Each path needs a directory part. For /sdcard/Movies/a.mp4 the parent is
            // /sdcard/Movies and the folder name is Movies.
            String parentPath = new File(video.path).getParent();
            String name = new File(parentPath).getName();
            VideoFolder videoFolder = new VideoFolder();
            videoFolder.name = name;
            videoFolder.path = parentPath;
            // The fresh folder already counts this video, so a new folder starts at count 1 and
            // this video's size. It is discarded when the path is already known.
            videoFolder.count++;
            videoFolder.size += video.sizeBytes;
            int i = 0;
            // Both the contains check and the index search below are linear scans, so grouping n
            // videos into f folders takes about n times f comparisons.
            if (folderPaths.contains(parentPath)) {
                for (int j = 0; j < folders.size(); j++) {
                    if (folders.get(j).path.equals(videoFolder.path)) {
                        i = j;
                        break;
                    }
                }
                // Example: two videos of 10 and 20 bytes in /x give one folder with count 2 and
                // size 30.
                folders.get(i).count++;
                folders.get(i).size += video.sizeBytes;
                // hidden becomes true once FormatUtils.hasEntry returns false for any one video's
                // id as text, and it is never set back to false.
                if (!folders.get(i).hidden && !FormatUtils.hasEntry(this.context, "" + video.id)) {
                    folders.get(i).hidden = true;
                }
            } else {
                if (!videoFolder.hidden && !FormatUtils.hasEntry(this.context, "" + video.id)) {
                    videoFolder.hidden = true;
                }
                folders.add(videoFolder);
                folderPaths.add(videoFolder.path);
            }
        }
        return folders;
    }

    public List<VideoInfo> loadVideos() {
        // Rows arrive sorted by DATE_ADDED, newest first. A null cursor leaves videos unchanged,
        // and the previous list is returned.
        Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (query != null) {
            ArrayList<VideoInfo> loaded = new ArrayList<>();
            while (query.moveToNext()) {
                try {
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.id = Long.parseLong(query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
                    videoInfo.displayName = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    videoInfo.title = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    // DATE_ADDED is in seconds, so it is multiplied by 1000 before formatting; for
                    // example, 1,000 becomes 1,000,000 ms.
                    videoInfo.dateAdded = FormatUtils.formatDate(Long.parseLong(query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))) * 1000);
                    videoInfo.duration = FormatUtils.formatDuration(query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                    videoInfo.resolution = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                    // The raw byte count is kept for folder totals in buildFolders, alongside the
                    // formatted text in size.
                    videoInfo.sizeBytes = Long.parseLong(query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                    videoInfo.size = FormatUtils.formatSize(Long.parseLong(query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))), false);
                    videoInfo.path = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    videoInfo.mimeType = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                    loaded.add(videoInfo);
                } catch (NumberFormatException e) {
                    // A null or non-numeric id, date, duration or size leaves the row out, and the
                    // cursor is still closed below.
                }
            }
            // The list is swapped in only after all rows are read, so a partly read result is not
            // exposed through videos.
            this.videos = loaded;
            query.close();
        }
        return this.videos;
    }
}
