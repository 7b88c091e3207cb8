// Stand-in for Phoenix 1.0 (com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets).
package com.guoxiaoxing.phoenix.compress.video.format;

public final class MediaFormatStrategyPresets {

    private MediaFormatStrategyPresets() {
    }

    /** The 960x540 export format. */
    public static MediaFormatStrategy createExportPreset960x540Strategy() {
        return new MediaFormatStrategy() {
        };
    }
}
