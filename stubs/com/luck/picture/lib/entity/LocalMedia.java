// Stand-in for PictureSelector 2 (com.luck.picture.lib.entity.LocalMedia): one picked item, with
// its path and the path of its cropped version.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String cutPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
