/*
 * Serializable so a list of these can travel in a Bundle; most fields are display strings, while
 * sizeBytes keeps the raw size.
 */
package app.player.controller;

import java.io.Serializable;

/**
 * One video row of the media store, as the lists show it and the player receives it.
 */
public class VideoInfo implements Serializable {
    public long id;
    public String displayName;
    public String title;
    public String dateAdded;
    public String duration;
    public String resolution;
    public String size;
    public long sizeBytes;
    public String path;
    public String mimeType;
}
