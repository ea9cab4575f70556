// Stand-in for the PictureSelector 2.x library (not served here): only the members this app calls.
package com.luck.picture.lib.entity;

/** A picked picture: its local file, and the cropped copy when cropping was asked for. */
public class LocalMedia {
    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    /** The cropped file, or null when cropping was off or failed. */
    public String getCutPath() {
        return cutPath;
    }
}
