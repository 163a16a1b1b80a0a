package com.dalsatec.patient.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.ui.ShareActivity;
import com.dalsatec.patient.wxapi.WxShare;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The health manager's QR card on the main screen: saved to the album, or shared. */
public class HealthManagerCardTest extends AppTest {

    @Test
    public void theCardIsSavedToTheAlbumOrShared() throws Exception {
        consentGiven();
        signIn("13900000841");
        MainActivity2 main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        waitUntil(() -> findText("保存到相册") != null);
        Screen.screenshot("health-manager-card");

        tap("保存到相册");
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        waitUntil(() -> !resolver.getInsertStatements().isEmpty()); // the card is fetched off the main thread
        ShadowContentResolver.InsertStatement saved = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/png", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));

        while (nextStartedActivity() != null) { } // what the main screen opened on its start
        tap("分享");
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStartedActivity()) != null);
        Intent share = started[0];
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        WxShare card = share.getParcelableExtra(ShareActivity.ParcelableKey);
        assertEquals(1, card.getShareDataType()); // an image, from the app's own files
        assertTrue(new File(card.getImageData()).length() > 0);
        // the card, once closed, stays closed on later starts
        idleFor(1000);
        assertFalse((Boolean) SpUtils.getInstance().getData("show_patient_health_manager_dialog", true));

        // the shared card holds the manager's code: the app's own scan of it opens the manager (doctor 3)
        android.app.Activity capture = ScanDoctorTest.openScanner(main);
        ScanDoctorTest.pick(capture, java.nio.file.Files.readAllBytes(new File(card.getImageData()).toPath()));
        ScanDoctorTest.deliver(main, capture);
        waitUntil(() -> {
            Intent next = nextStartedActivity();
            return next != null && "patient/doctor_detail_page".equals(next.getStringExtra("flutterboost.url"))
                    && next.getStringExtra("flutterboost.url_params").contains("doctorId=3");
        });
    }

    /** Taps the button whose label shows the text (the label's parent takes the tap). */
    private static void tap(String label) {
        View view = findText(label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
