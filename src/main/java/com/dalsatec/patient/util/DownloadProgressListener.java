package com.dalsatec.patient.util;

/**
 * Callbacks of DownloadUtil.download, all delivered on the main thread.
 */
public interface DownloadProgressListener {

    /**
     * Bytes received so far out of the total (the Content-Length, always above 0: without a size
     * no progress is reported); done is true for the last report.
     */
    void onDownloadProgress(long sumReaded, long content, boolean done);

    /**
     * The file is complete in externalCacheDir under the requested name. content is -1 when the
     * server sent no size.
     */
    void onDownloadResult(long sumReaded, long content, boolean done);

    /**
     * The request failed or the file could not be written; a partial file has been deleted.
     */
    void onFailResponse();
}
