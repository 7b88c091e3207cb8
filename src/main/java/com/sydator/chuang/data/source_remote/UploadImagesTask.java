/*
 * Uploads local image files to Qiniu storage through the shared MyApplication.uploadManager. Each
 * public method first fetches a token with QINiuTokenTask and, on success, hands it to a private
 * worker; a token failure goes straight to the caller's onFail. Each worker starts one upload per
 * file in a loop and counts finished uploads in a one-element array, calling onSuccess when the
 * count reaches zero. The two LocalMedia workers make their own keys from the time and a random
 * number and return the list of keys. The third worker uses keys supplied by the caller.
 */
package com.sydator.chuang.data.source_remote;

import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.MyApplication;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class UploadImagesTask {

    /**
     * 上传本地图片([String] selectedPaths)到七牛, 使用给定的keys(List<String> keys)
     */
    public static void uploadImageWithKeys(final List<String> selectedPaths, final List<String> keys,
                                           final HttpCallBack myCallBack) {
        // The token arrives as an Object and is cast to String, and the keys and paths are passed
        // in the worker's own parameter order.
        QINiuTokenTask.getQiNiuToken(new HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                uploadImagesWithKeys((String) data, keys, selectedPaths, myCallBack);
            }

            @Override
            public void onFail(String message) {
                myCallBack.onFail(message);
            }
        });
    }

    /**
     * 上传截取完成的文件([LocalMedia] selectedMedias)到七牛, 获得七牛的keys(List<String> keys)
     */
    public static void uploadCutedImages(final List<LocalMedia> selectedMedias,
                                         final HttpCallBack myCallBack) {
        QINiuTokenTask.getQiNiuToken(new HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                uploadCutedImages((String) data, selectedMedias, myCallBack);
            }

            @Override
            public void onFail(String message) {
                myCallBack.onFail(message);
            }
        });
    }

    /**
     * 上传裸文件([LocalMedia] selectedMedias)到七牛, 获得七牛的keys(List<String> keys)
     */
    public static void uploadImages(final List<LocalMedia> selectedMedias,
                                    final HttpCallBack myCallBack) {
        QINiuTokenTask.getQiNiuToken(new HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                uploadImages((String) data, selectedMedias, myCallBack);
            }

            @Override
            public void onFail(String message) {
                myCallBack.onFail(message);
            }
        });
    }

    /**
     * 上传截取完成的文件([LocalMedia] selectedMedias)到七牛, 获得七牛的keys(List<String> keys)
     */
    private static void uploadCutedImages(String token, List<LocalMedia> keys,
                                          final HttpCallBack myCallBack) {
        // Each key is added before its upload starts, so the list follows the input order, not the
        // order in which uploads finish.
        final List<String> imageKeys = new ArrayList<>();
        // The one-element array lets the anonymous handlers decrement a shared count. With an
        // empty list the count starts at 0, the loop never runs and neither callback fires.
        final int[] remain = {keys.size()};

        for (LocalMedia media : keys) {
            // A random part per file, so files cropped in the same millisecond get distinct keys.
            int random = (new Random()).nextInt(100001);
            // getCutPath points at the cropped file, not at the originally picked path.
            File imageFile = new File(media.getCutPath());
            // The key is the millisecond times 100000 plus the random part, then a dot and the
            // extension from FileUtils: millisecond 5, random 42 and extension jpg give
            // 500042.jpg.
            String key = (System.currentTimeMillis() * 100000 + random)
                    + "." + FileUtils.getExtensionName(imageFile.getName());

            imageKeys.add(key);
            MyApplication.uploadManager.put(imageFile, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        // Only successful uploads count down, so after any failure the count stays
                        // above zero and onSuccess never follows.
                        remain[0]--;
                        if (remain[0] == 0) {
                            myCallBack.onSuccess(imageKeys);
                        }
                    } else {
                        // Each failed file calls onFail with an empty message, so several failures
                        // lead to several calls.
                        myCallBack.onFail("");
                    }
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {
                        }
                    }, null));
        }
    }

    /**
     * 上传裸文件[LocalMedia] selectedMedias)到七牛, 获得七牛的keys(List<String> keys)
     */
    private static void uploadImages(String token, List<LocalMedia> keys,
                                     final HttpCallBack myCallBack) {
        final List<String> imageKeys = new ArrayList<>();
        final int[] remain = {keys.size()};

        for (LocalMedia media : keys) {
            // A random part per file, so files taken in the same millisecond get distinct keys.
            int random = (new Random()).nextInt(100001);
            // Uses the originally picked path; apart from that, it matches the cropped-file
            // worker.
            File imageFile = new File(media.getPath());
            String key = (System.currentTimeMillis() * 100000 + random)
                    + "." + FileUtils.getExtensionName(imageFile.getName());

            imageKeys.add(key);
            MyApplication.uploadManager.put(imageFile, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        remain[0]--;
                        if (remain[0] == 0) {
                            myCallBack.onSuccess(imageKeys);
                        }
                    } else {
                        myCallBack.onFail("");
                    }
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {
                        }
                    }, null));
        }
    }


    /**
     * keys must hold at least as many entries as files, matched by index; a shorter list throws
     * IndexOutOfBoundsException partway through starting uploads.
     */
    private static void uploadImagesWithKeys(String token, List<String> keys, final List<String> files,
                                             final HttpCallBack myCallBack) {
        final int[] remain = {files.size()};
        for (int i = 0; i < files.size(); i++) {
            File imageFile = new File(files.get(i));
            String key = keys.get(i);
            MyApplication.uploadManager.put(imageFile, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        remain[0]--;
                        if (remain[0] == 0) {
                            // onSuccess receives the key of whichever upload finished last, not a
                            // list of keys.
                            myCallBack.onSuccess(key);
                        }
                    } else {
                        myCallBack.onFail("");
                    }
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {
                        }
                    }, null));
        }
    }
}
