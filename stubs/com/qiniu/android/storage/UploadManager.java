// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadManager): Qiniu's service
// can't be reached, so put() sends the file's bytes with the key and token to the backend
// stand-in (POST http://img.example/upload?key=..&token=.., plain http whatever useHttps says) on a
// background thread, and reports the server's JSON answer on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unlike Qiniu's SDK, which uploads to Qiniu's hosts and reports progress while the bytes go out,
 * each put here sends the whole file in one request on its own thread and reports progress only
 * once, as 1.0 after a successful answer; chunking, https, params and checkCrc are ignored.
 */
public final class UploadManager {

    /** The image host; the JVM proxy setting routes it to the backend stand-in. */
    private static final String UPLOAD_URL = "http://img.example/upload";

    private final OkHttpClient mHttp;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        mHttp = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject answer = null;
                // Unlike the SDK, cancellation is checked only once, before the file is read, so a
                // signal raised later does not stop the send.
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    info = new ResponseInfo(-2, "cancelled by user");
                } else {
                    byte[] bytes = readAll(file);
                    if (bytes == null) {
                        info = new ResponseInfo(-3, "file unreadable: " + file);
                    } else {
                        try {
                            answer = send(bytes, key, token, options);
                            info = new ResponseInfo(200, null);
                        } catch (HttpError e) {
                            answer = e.answer;
                            info = new ResponseInfo(e.code, e.getMessage());
                        } catch (IOException e) {
                            info = new ResponseInfo(-1, "network error: " + e.getMessage());
                        }
                    }
                }
                final ResponseInfo result = info;
                final JSONObject response = answer;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isOK() && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, 1.0);
                        }
                        completionHandler.complete(key, result, response);
                    }
                });
            }
        }, "UploadManager").start();
    }

    private static byte[] readAll(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private JSONObject send(byte[] bytes, String key, String token, UploadOptions options) throws IOException {
        HttpUrl url = HttpUrl.parse(UPLOAD_URL).newBuilder()
                .addQueryParameter("key", key)
                .addQueryParameter("token", token)
                .build();
        String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse(mimeType), bytes))
                .build();
        try (Response response = mHttp.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JSONObject json = null;
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                // not JSON: no answer object
            }
            if (response.code() != 200) {
                String error = json != null ? json.optString("error", "HTTP " + response.code()) : "HTTP " + response.code();
                throw new HttpError(response.code(), error, json);
            }
            return json;
        }
    }

    private static final class HttpError extends IOException {
        final int code;
        final JSONObject answer;

        HttpError(int code, String message, JSONObject answer) {
            super(message);
            this.code = code;
            this.answer = answer;
        }
    }
}
