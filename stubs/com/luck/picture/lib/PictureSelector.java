// Stand-in for PictureSelector 2 (com.luck.picture.lib.PictureSelector): there is no picker UI of
// its own; forResult hands the pick to the host's picker (ACTION_GET_CONTENT), started from the
// activity or fragment given to create(), and obtainMultipleResult reads that picker's answer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Whether the last pick asked for a crop; the answer then carries the path as cutPath too. */
    static boolean sCropAsked;

    /** How many items the last pick allowed; items of the answer past that are not handed on. */
    static int sMaxAsked = Integer.MAX_VALUE;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked items of a picker answer: its ClipData items, then its data Uri if not among them, up to the
     * number the pick allowed.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(data.getData());
        }
        for (Uri uri : uris.subList(0, Math.min(uris.size(), sMaxAsked))) {
            LocalMedia media = new LocalMedia();
            media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            if (sCropAsked) {
                // No cropping UI here: the "cropped" file is the picked one.
                media.setCutPath(media.getPath());
            }
            result.add(media);
        }
        return result;
    }
}
