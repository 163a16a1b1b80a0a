/*
 * Tests photo picking for a Flutter page against a media provider controlled by the test. Gallery
 * answers the picker's queries with a single row describing `photo`, a JPEG the test draws and
 * writes first. A Flutter call opens the PictureSelector activity. The test ticks the photo and
 * completes the selection. The address that comes back in sendAndroidPictureResult must serve
 * exactly the bytes of the local file.
 */
package com.dalsatec.patient.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static android.content.ContentResolver.QUERY_ARG_SQL_LIMIT;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.MainActivity2;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/** A Flutter page asks for photos: the patient picks one in the gallery, it is uploaded, and its address goes back. */
public class PhotoPickTest extends AppTest {

    /**
     * The only photo Gallery reports. It must be written before the provider is queried, since
     * each query reads its path, name and length.
     */
    static File photo;

    /** The device's media store, holding one photo. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancel) {
            // one photo: the pages after the first ("<limit> offset <n>") are empty
            return query(uri, projection, null, null, queryArgs == null ? null : queryArgs.getString(QUERY_ARG_SQL_LIMIT));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection entries may be written as "expression AS alias". Keeping only the alias
            // makes the cursor's column names match what the picker reads back.
            MatrixCursor c = new MatrixCursor(java.util.Arrays.stream(projection).map(p -> p.replaceAll(".* AS ", "")).toArray(String[]::new));
            // Any offset from 1 up returns an empty page: "60 offset 0" yields the photo, while
            // "60 offset 60" yields nothing.
            if (sort != null && sort.matches(".*offset [1-9].*")) return c;
            // Values for the columns the picker may request. A requested column missing from this
            // map gets null from row::get.
            Map<String, Object> row = Map.ofEntries(Map.entry("_id", 1L), Map.entry("_data", photo.getPath()), Map.entry("mime_type", "image/jpeg"),
                    Map.entry("width", 320), Map.entry("height", 240), Map.entry("duration", 0L), Map.entry("_size", photo.length()),
                    Map.entry("bucket_display_name", "Camera"), Map.entry("_display_name", photo.getName()), Map.entry("bucket_id", 7L),
                    Map.entry("date_added", 1700000000L), Map.entry("orientation", 0), Map.entry("count", 1));
            // Fills the row in the cursor's own column order, so each value lines up with its
            // column.
            c.addRow(java.util.Arrays.stream(c.getColumnNames()).map(row::get).toArray());
            return c;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPhotoPickedForAFlutterPageIsUploadedAndItsAddressSentBack() throws Exception {
        consentGiven();
        signIn("13900001601");
        // Grants both the newer media permissions and the older storage ones, so the picker finds
        // access granted whichever set it asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "report.jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // A gradient rather than a flat fill. The final check compares the upload with these exact
        // encoded bytes.
        for (int x = 0; x < 320; x++) for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, Color.rgb(x % 256, y, (x * y) % 256));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers Gallery under the authority "media", the platform media store's authority, so
        // the picker's queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");

        start(MainActivity2.class);
        idleFor(1000); // the device has been up a while (the picker ignores taps within 600 ms of boot)
        int mark = FlutterPage.received();
        // Starts the pick as a Flutter page would. The picker's result is then expected as an
        // event after mark.
        flutterCalls("flutterSelectAndroidPhotos", Map.of("type", "picture"));
        Activity gallery = start(PictureSelectorSupporterActivity.class, startedActivity(PictureSelectorSupporterActivity.class));
        waitUntil(() -> gallery.findViewById(com.luck.picture.lib.R.id.btnCheck) != null);
        idleFor(1000);
        gallery.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        idleFor(1000);
        Screen.screenshot("photo-gallery-picked");
        // Completing the selection sets off the upload. Its address comes back in the message
        // field of sendAndroidPictureResult.
        gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();

        waitUntil(() -> FlutterPage.receivedValue(mark, "sendAndroidPictureResult") != null);
        String url = (String) FlutterPage.receivedValue(mark, "sendAndroidPictureResult").get("message");
        // Downloads the uploaded file and compares it byte for byte with the local JPEG, so any
        // change to the file on the way fails the test.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }
}
