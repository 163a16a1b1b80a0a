/*
 * Follows the app-update path. A test posts a release to the backend's stub/versionLog, the login
 * screen asks for it and starts UpdateDialogActivity, and the dialog either stores a skipped
 * version or downloads the APK and starts the installer through a FileProvider. Two further tests
 * cover a download that the system DownloadManager finished and an update passed in by a Flutter
 * call. The @After step deletes the posted release so no later test sees it.
 */
package com.dalsatec.patient.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.ui.LoginActivity;
import com.dalsatec.patient.view.UpdateDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The app asks the backend for a newer version, downloads it and hands it to the installer. */
public class UpdateTest extends AppTest {

    /** FileProvider keeps the roots it read in a static cache, which would outlive this test's file system. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the androidx version in use has no field
        // of this name, and every test here would then fail in setup.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void withdrawRelease() throws Exception {
        // A DELETE with no body; backend asserts the stub answered 200.
        backend("DELETE", "stub/versionLog", null);
    }

    @Test
    public void anOptionalUpdateCanBeSkippedAndThenStaysQuiet() throws Exception {
        consentGiven();
        // The "<br>" in content splits it into separate lines; the assertion at 282 finds both
        // parts as separate texts beside "V 9.9.0".
        backend("POST", "stub/versionLog", "{\"version\":\"9.9.0\",\"content\":\"新增用药提醒<br>修复已知问题\",\"forceable\":false}");
        start(LoginActivity.class);
        Intent dialog = SignInTest.waitForStart();
        assertEquals(UpdateDialogActivity.class.getName(), dialog.getComponent().getClassName());
        start(UpdateDialogActivity.class, dialog);
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(java.util.List.of("V 9.9.0", "新增用药提醒", "修复已知问题")));

        clickText("跳过此版本");
        // Skipping stores the version under skip_version, and the next check compares against it.
        assertEquals("9.9.0", SpUtils.getInstance().getData("skip_version", ""));
        start(LoginActivity.class);
        // Alternates 100 ms of looper time with real 50 ms sleeps, about one second of wall time,
        // so the version request answered on another thread is handled. Only then is the absence
        // of a started activity meaningful.
        for (int i = 0; i < 20; i++) {
            idleFor(100);
            Thread.sleep(50);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aForcedUpdateCannotBeSkippedAndIsDownloadedAndHandedToTheInstaller() throws Exception {
        consentGiven();
        backend("POST", "stub/versionLog", "{\"version\":\"9.9.1\",\"content\":\"重要安全更新\",\"forceable\":true}");
        start(LoginActivity.class);
        UpdateDialogActivity update = start(UpdateDialogActivity.class, SignInTest.waitForStart());
        Screen.screenshot("update-forced");
        // A release with forceable true shows no skip button.
        assertFalse(Screen.texts().toString(), Screen.texts().contains("跳过此版本"));

        clickText("立即更新");
        Intent install = SignInTest.waitForStart();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI comes from the FileProvider with this authority, package name plus
        // ".flutter_inappwebview.fileprovider".
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".flutter_inappwebview.fileprovider", install.getData().getAuthority());
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.progressbar)).getProgress());
        File apk = new File(update.getExternalCacheDir(), "patient.apk");
        // The stored patient.apk must be exactly as long as a direct download of the same URL, so
        // the whole file was written.
        assertEquals(download(TestBackend.start() + "static/app-9.9.1.apk").length, apk.length());
    }

    @Test
    public void aDownloadTheSystemFinishedIsHandedToTheInstaller() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // what the system's download manager does for the Flutter update page: fetch, store, announce
        File apk = new File(app.getExternalCacheDir(), "flutter-update.apk");
        // The file is written beforehand because Robolectric's DownloadManager shadow does not
        // fetch anything. enqueue and setStatus only let a query for the id report success.
        Files.write(apk.toPath(), download(TestBackend.start() + "static/app-9.9.2.apk"));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(TestBackend.start() + "static/app-9.9.2.apk"))
                .setDestinationUri(Uri.fromFile(apk));
        long id = downloads.enqueue(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // setPackage keeps the broadcast to the app's own receivers, and the id extra lets the
        // receiver look up this download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idleFor(100);

        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().getPath().endsWith("flutter-update.apk"));
    }

    @Test
    public void aFlutterPageShowsTheUpdateItIsGivenAndNothingWithoutOne() throws Exception {
        consentGiven();
        start(LoginActivity.class);
        idleFor(100);
        // An empty argument map carries no json, so no dialog starts.
        flutterCalls("updateApk", java.util.Map.of());
        assertNull(nextStartedActivity());

        // The update fields go under "json" as a mutable HashMap copy of an immutable Map.of.
        flutterCalls("updateApk", java.util.Map.of("json", new java.util.HashMap<>(java.util.Map.of("version", "9.9.3",
                "content", "新增用药提醒", "forceable", false, "resUrl", TestBackend.start() + "static/app-9.9.3.apk"))));
        Intent dialog = nextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), dialog.getComponent().getClassName());
        start(UpdateDialogActivity.class, dialog);
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(java.util.List.of("V 9.9.3", "新增用药提醒")));
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void backend(String method, String path, String json) throws Exception {
        // Request bodies are sent only when json is given, since setDoOutput on a DELETE would
        // have no body to write. Any answer other than 200 fails the test, and the body is read to
        // the end.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().readAllBytes();
    }
}
