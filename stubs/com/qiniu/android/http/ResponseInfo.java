// Stand-in for the Qiniu upload SDK (com.qiniu.android.http.ResponseInfo): how an upload went.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** HTTP status, or -1: no answer received, -2: cancelled, -3: the file could not be read. */
    public final int statusCode;
    /** The error text, null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
