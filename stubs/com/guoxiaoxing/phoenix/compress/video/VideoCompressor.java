// Stand-in for Phoenix 1.0 (com.guoxiaoxing.phoenix.compress.video.VideoCompressor): there is no
// codec here, so the "transcode" copies the input file to the output path on a background thread
// and reports completion (or the failure) on the main thread.
package com.guoxiaoxing.phoenix.compress.video;

import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {

    private static final VideoCompressor INSTANCE = new VideoCompressor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private VideoCompressor() {
    }

    public static VideoCompressor with() {
        return INSTANCE;
    }

    /** Throws IOException at once when the input cannot be opened. */
    public void asyncTranscodeVideo(String inPath, final String outPath, MediaFormatStrategy strategy,
                                    final Listener listener) throws IOException {
        final InputStream in = new FileInputStream(inPath);
        // The strategy argument is ignored, and onTranscodeProgress and onTranscodeCanceled are
        // never called here, whereas the library reports progress while it encodes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try (InputStream input = in; OutputStream out = new FileOutputStream(outPath)) {
                        byte[] buffer = new byte[64 * 1024];
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeCompleted();
                        }
                    });
                } catch (final IOException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeFailed(e);
                        }
                    });
                }
            }
        }, "VideoCompressor").start();
    }

    public interface Listener {

        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
