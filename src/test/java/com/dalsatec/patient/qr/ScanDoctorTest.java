/*
 * Drives the doctor-QR scan without a camera. openMain starts the main screen and drains what it
 * started, openScanner reaches the capture screen through the My tab's scan icon, pick hands it
 * picture bytes behind a content Uri as the album's answer, and deliver passes the capture
 * screen's result back to the main screen. The helpers run in that order, each taking the intent
 * the one before left pending, and each empties the started-activity queue so later checks see
 * only what the scan opens. HealthManagerCardTest reuses openScanner, pick and deliver on its own
 * card.
 */
package com.dalsatec.patient.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.ui.fragment.MyFragment;
import com.dalsatec.util.qr.QRCaptureActivity;
import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Scanning a doctor's QR code: no camera here, so the code is read from a picture picked in the album. */
public class ScanDoctorTest extends AppTest {

    @Test
    public void aQrCodePickedFromTheAlbumOpensTheDoctor() throws Exception {
        consentGiven();
        signIn("13900000851");
        // The code holds this link, and doctorId=1 in it is what the opened page and the scan
        // record are checked against.
        String link = TestBackend.start() + "patient/scan-code/findDoctor?doctorId=1";
        MainActivity2 main = openMain();
        Activity capture = openScanner(main);

        pick(capture, qrPng(link));
        // The capture screen finishes as soon as it has read the picture, leaving its result for
        // deliver.
        assertTrue(capture.isFinishing());
        deliver(main, capture);
        // Each poll pops one started intent, so anything started ahead of the doctor page is
        // skipped rather than failed on.
        waitUntil(() -> {
            Intent next = nextStartedActivity();
            return next != null && "patient/doctor_detail_page".equals(next.getStringExtra("flutterboost.url"))
                    && next.getStringExtra("flutterboost.url_params").contains("doctorId=1");
        });
        // the backend keeps the scan: the doctor is in the patient's scan records
        JsonArray scans = BackendReads.body("patient/scan-code/pageScanCodeList").getAsJsonObject().getAsJsonArray("data");
        // The first scan record must name the doctor the link points to.
        assertEquals("王建国", scans.get(0).getAsJsonObject().get("doctorName").getAsString());
    }

    @Test
    public void aPictureWithoutACodeIsReportedAndOpensNothing() throws Exception {
        consentGiven();
        signIn("13900000852");
        MainActivity2 main = openMain();
        Activity capture = openScanner(main);

        // A plain white picture has no finder patterns, so no QR code can be read from it.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(capture, png(blank));
        Intent result = shadowOf(capture).getResultIntent();
        // The capture screen still answers; getIntExtra gives 0 only when the extra is absent, so
        // 2 shows the extra was set.
        assertEquals(2, result.getIntExtra("result_type", 0));
        deliver(main, capture);
        // Half a second lets any delayed work on the main screen run before checking that nothing
        // was started.
        idleFor(500);
        assertEquals(null, nextStartedActivity());
    }

    private static MainActivity2 openMain() {
        // Keeps the health manager's card closed, as HealthManagerCardTest shows this flag does.
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        MainActivity2 main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        // nextStartedActivity pops one intent per call, so this loop empties the queue.
        while (nextStartedActivity() != null) { } // what the main screen opened on its start
        return main;
    }

    /** The scan icon on the My tab opens the capture screen, which offers the album as there is no camera. */
    static Activity openScanner(MainActivity2 main) {
        // The My tab is shown first so MyFragment has a view; requireView throws on a fragment
        // without one.
        main.findViewById(R.id.mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) f.requireView().findViewById(R.id.img_scan).performClick();
        // Robolectric records the launch without starting anything, so its intent is used below to
        // start the capture screen by hand.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        while (nextStartedActivity() != null) { }
        return start(QRCaptureActivity.class, scan.intent);
    }

    /** Taps "from the album" and picks the picture (the picker hands back a content Uri). */
    static void pick(Activity capture, byte[] picture) {
        // Granted before the tap, so a permission check on the way to the picker does not stop it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        capture.findViewById(R.id.from_file).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        while (nextStartedActivity() != null) { }
        // nanoTime makes each Uri new, so bytes registered by an earlier call are not read again.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // RESULT_OK with the Uri as data is how a GET_CONTENT picker answers; the capture screen
        // then reads the registered bytes through its resolver.
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The capture screen's result goes back to the main screen, which asked for it. */
    static void deliver(MainActivity2 main, Activity capture) {
        ShadowActivity done = shadowOf(capture);
        // The result is matched to the intent the capture screen was started with, carrying the
        // code and data it set before finishing.
        shadowOf(main).receiveResult(capture.getIntent(), done.getResultCode(), done.getResultIntent());
    }

    /** A QR code holding the text, drawn as a PNG, as a doctor's printed code is photographed. */
    private static byte[] qrPng(String text) throws Exception {
        // The writer fits the code, with its quiet margin, into the 400 by 400 asked for.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // Each dark module becomes a black pixel and everything else white.
        for (int x = 0; x < matrix.getWidth(); x++)
            for (int y = 0; y < matrix.getHeight(); y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return png(bitmap);
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the 100 is ignored and the module edges stay sharp for the decoder.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
