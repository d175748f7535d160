/*
 * One video on the device, as the local storage screen reads it from MediaStore: title, file path,
 * content URI, orientation and size (width and height swapped for rotated videos). vertical and
 * placeholder let a list give a video without a known size its shape and its own placeholder.
 */
package model;

public class VideoItem {

    public String title;
    public String path;
    public String uri;
    public boolean isLandscape;
    public int orientation;
    public int width;
    public int height;
    public boolean vertical;
    public int placeholder;
}
