// Stand-in for PictureSelector 2 (com.luck.picture.lib.config.PictureMimeType): the media kinds a
// gallery can be opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
