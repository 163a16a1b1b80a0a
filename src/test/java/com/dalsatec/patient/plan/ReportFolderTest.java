package com.dalsatec.patient.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.plan.ReportFolderActivity;
import com.dalsatec.patient.util.DateUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The report folders: photos uploaded, filed and browsed by date; folders added, renamed and deleted. */
public class ReportFolderTest extends PlanAppTest {

    /** The patient's folders as the backend keeps them: "name count" each. */
    static String folders() throws Exception {
        StringBuilder list = new StringBuilder();
        for (JsonElement f : backend("patient/patient-folder/queryFoldersCount").getAsJsonArray()) {
            list.append(f.getAsJsonObject().get("folderName").getAsString()).append(' ')
                    .append(f.getAsJsonObject().get("count").getAsInt()).append(", ");
        }
        return list.toString();
    }

    static ReportFolderActivity openReports() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        return start(ReportFolderActivity.class);
    }

    /** A photo in the phone's gallery, as PictureSelector hands it over. */
    static LocalMedia galleryPhoto() throws Exception {
        File file = File.createTempFile("report", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/jpeg");
        media.setRealPath(file.getPath());
        return media;
    }

    @Test
    public void anUploadedPhotoIsFiledByTypeAndDateAndBrowsedByDate() throws Exception {
        signedInPatient("13900007101");
        openReports();
        waitUntil(() -> onScreen("暂无报告图片") != null);

        tap("上传报告");
        // PictureSelector ignores a tap within 600 ms of its last one (static, so reset as a new process
        // would have it) or of the phone's start: a moment to choose
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        idleFor(1000);
        tap("从相册中选择");
        // the gallery's answer, as PictureSelector delivers it to the listener the screen gave it
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(galleryPhoto());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        // the server files it under its suggestion (the default folder) and asks for type and date
        waitUntil(() -> onScreen("图片归档") != null);
        assertEquals("默认 1, ", folders());
        tap("图片类型");
        tap("检查报告");
        tap("报告日期");
        // the date picker opens on today
        tap(Screen.windows().get(Screen.windows().size() - 1).findViewById(R.id.ok));
        String today = DateUtil.INSTANCE.getCurrentDate("yyyy-MM-dd");
        tap("确定");
        waitForBackend(() -> folders().equals("默认 0, 检查报告 1, "));

        JsonArray byDate = backend("patient/patient-folder/queryImageGroupByDate").getAsJsonObject().getAsJsonArray("data");
        JsonObject group = byDate.get(0).getAsJsonObject();
        assertEquals(today, group.get("date").getAsString());
        waitUntil(() -> onScreen("检查报告") != null);
        Screen.screenshot("report-folder-by-date");

        // the date's group opens its photos
        nextStartedActivity();
        tap(onScreen("检查报告").getRootView().findViewById(R.id.tv_date));
        assertEquals("patient/plan_photo_detail_page", openedFlutterPage());
    }

    @Test
    public void foldersAreAddedRenamedAndDeleted() throws Exception {
        signedInPatient("13900007102");
        openReports();
        tap("文件夹");
        waitUntil(() -> onScreen("默认") != null);

        tap("新建文件夹");
        ((EditText) onScreen("新建文件夹").getRootView().findViewById(R.id.et_name)).setText("化验单");
        tap("确定");
        waitForBackend(() -> folders().equals("默认 0, 化验单 0, "));
        waitUntil(() -> onScreen("化验单") != null);

        tap(((android.view.View) onScreen("化验单").getParent()).findViewById(R.id.img_edit));
        EditText name = onScreen("输入文件夹名称").getRootView().findViewById(R.id.et_name);
        assertEquals("化验单", name.getText().toString());
        name.setText("血常规");
        tap("确定");
        waitForBackend(() -> folders().equals("默认 0, 血常规 0, "));
        waitUntil(() -> onScreen("血常规") != null);
        Screen.screenshot("report-folders");

        longPress(onScreen("血常规"));
        assertNotNull(onScreen("确定删除该文件夹吗？"));
        tap("删除");
        waitForBackend(() -> folders().equals("默认 0, "));
    }
}
