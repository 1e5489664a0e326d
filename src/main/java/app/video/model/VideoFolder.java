/*
 * Summary of one folder of videos: its file count, total size in bytes, a hidden flag, and its
 * name and path.
 */
package app.video.model;

public class VideoFolder {
    public long count = 0;
    public Boolean hidden = false;
    public String name = null;
    public String path;
    public long size = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !VideoFolder.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        VideoFolder videoFolder = (VideoFolder) obj;
        if (name != null) {
            return name.equals(videoFolder.name);
        }
        return videoFolder.name == null;
    }
}
