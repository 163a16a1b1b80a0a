/*
 * Opens the share sheet for a forum page, checks that both WeChat targets are offered, then taps
 * Moments. With no WeChat client here the sheet closes, and the only trace of the attempt is the
 * share library's message under the sheet's log tag.
 */
package com.dalsatec.patient.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.ui.ShareActivity;
import com.dalsatec.patient.wxapi.WxShare;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Sharing to a WeChat friend or to Moments; this machine has no WeChat client. */
public class ShareTest extends AppTest {

    @Test
    public void sharingAPageGoesToWeChatWhichIsNotInstalledHere() throws Exception {
        consentGiven();
        signIn("13900000861");
        // Only title, text and link are given; the other six arguments stay null or zero.
        WxShare page = new WxShare("控糖问答", "水果能不能吃？", TestBackend.start() + "h5/forumDetail?id=202&type=patient",
                null, 0, 0, null, null, null);
        Activity sheet = start(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra(ShareActivity.ParcelableKey, page));
        assertTrue(Screen.texts().containsAll(java.util.List.of("微信好友", "朋友圈")));
        Screen.screenshot("share");

        sheet.findViewById(R.id.img_wechat_pyq).performClick();
        // The sheet closes on the tap itself, so whether the share went anywhere is read from the
        // log below.
        assertTrue(sheet.isFinishing());
        // ShareSDK tried WeChat Moments and reported that the client is missing
        assertTrue(ShadowLog.getLogsForTag(ShareActivity.TAG).stream()
                .anyMatch(l -> l.msg.contains("client is not available")));
    }
}
