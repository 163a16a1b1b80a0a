package com.dalsatec.patient.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the app update APK) with OkHttp into the app's external cache directory,
 * reporting progress to a DownloadProgressListener on the main thread. Progress is only reported
 * when the server sends the size, since listeners compute a percentage from it.
 */
public class DownloadUtil {

    private static final String TAG = "DownloadUtil";
    /** Progress is reported at most once per this many milliseconds, plus once at the end. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Starts downloading url to externalCacheDir/fileName (falling back to cacheDir when external
     * storage is unavailable), replacing any file of that name. Returns at once; the listener gets
     * progress, then either onDownloadResult or onFailResponse.
     */
    public static void download(Context context, String url, String fileName, DownloadProgressListener listener) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File target = new File(dir, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "download: bad url " + url, e);
            MAIN.post(listener::onFailResponse);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "download failed: " + url, e);
                MAIN.post(listener::onFailResponse);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = body.contentLength();
                    long sum = writeTo(body.byteStream(), target, total, listener);
                    MAIN.post(() -> listener.onDownloadResult(sum, total, true));
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                    //noinspection ResultOfMethodCallIgnored
                    target.delete();
                    MAIN.post(listener::onFailResponse);
                }
            }
        });
    }

    private static long writeTo(InputStream in, File target, long total, DownloadProgressListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        long sum = 0;
        long lastReport = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sum += read;
                long now = System.currentTimeMillis();
                if (total > 0 && now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    final long readSoFar = sum;
                    MAIN.post(() -> listener.onDownloadProgress(readSoFar, total, false));
                }
            }
            out.flush();
        }
        if (total > 0) {
            final long readAll = sum;
            MAIN.post(() -> listener.onDownloadProgress(readAll, total, true));
        }
        return sum;
    }
}
