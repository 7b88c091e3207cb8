// Stand-in for Phoenix 1.0 (com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy): the
// target format of a video transcode (the stand-in transcoder copies, so it reads nothing here).
package com.guoxiaoxing.phoenix.compress.video.format;

public interface MediaFormatStrategy {
}
