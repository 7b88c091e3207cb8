// Stand-in for PictureSelector 2 (com.luck.picture.lib.config.PictureConfig): the usual request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
