// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.Configuration): upload settings.
// The stand-in uploader uses the two timeouts; the rest is kept as given.
package com.qiniu.android.storage;

public final class Configuration {

    final int chunkSize;
    final int putThreshold;
    final int connectTimeout;
    final int responseTimeout;
    final boolean useHttps;

    private Configuration(Builder builder) {
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
    }

    public static class Builder {
        private int chunkSize = 256 * 1024;
        private int putThreshold = 512 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useHttps;

        /** Bytes per chunk of a chunked upload. */
        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        /** (sic) Size from which uploads would be chunked. */
        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /** Seconds. */
        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
