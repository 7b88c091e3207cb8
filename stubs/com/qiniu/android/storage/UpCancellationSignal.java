// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UpCancellationSignal): asks whether
// an upload should stop.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
