package com.dalsatec.patient.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bitmaps from a network URL or from base64 text. The network call blocks, so it must run off the
 * main thread (callers use Dispatchers.IO).
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";
    /** Larger images are sampled down until neither side exceeds this many pixels. */
    private static final int MAX_SIDE = 2048;

    private static OkHttpClient client;

    private BitmapUtil() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Downloads the image at url and decodes it, sampled down when a side is over 2048 px.
     *
     * @return the bitmap, or null for an empty URL, a failed request or data that is not an image
     */
    public static Bitmap netThumbBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "netThumbBitmap: not a URL " + url, e);
            return null;
        }
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "netThumbBitmap: HTTP " + response.code() + " for " + url);
                return null;
            }
            return decodeSampled(body.bytes());
        } catch (Exception e) {
            Log.w(TAG, "netThumbBitmap: " + url, e);
            return null;
        }
    }

    /**
     * Decodes base64 image data; a "data:image/...;base64," prefix is allowed.
     *
     * @return the bitmap, or null for empty or undecodable text
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            return decodeSampled(Base64.decode(data, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "base64ToBitmap: not base64", e);
            return null;
        }
    }

    private static Bitmap decodeSampled(byte[] bytes) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (bounds.outWidth / sampleSize > MAX_SIDE || bounds.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
