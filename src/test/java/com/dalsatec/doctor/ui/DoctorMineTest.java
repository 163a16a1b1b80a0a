/*
 * Signs in a doctor whose qualification is not approved and posts one follow and one favourite as
 * that doctor. It then opens the mine tab and checks the profile counts: one followed, one
 * collected, no fans. A gated entry raises a prompt instead of starting a page. Both the prompt's
 * button and the auth banner lead to the Flutter doctor-auth choice page.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.doctor.ui.fragment.DoctorMyFragment;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;

import org.junit.Test;

/** 我的 of a doctor not yet qualified: the profile, the function grid and the doctor-auth prompt. */
public class DoctorMineTest extends DoctorAppTest {

    @Test
    public void unqualifiedDoctorSeesHisProfileAndIsAskedToQualifyForGatedFunctions() throws Exception {
        signInDoctor("13900000101");
        // what Flutter pages of the doctor post: a follow and a favourite article
        backendPost("doctor/follow/connectDo", "{\"targetId\":5,\"status\":true}");
        backendPost("doctor/favorite/doFavoriteArticleFlag", "{\"articleId\":101,\"doFavoriteFlag\":true}");
        // The home starts only after the posts, so the tab's first load can report them.
        DoctorMainActivity home = start(DoctorMainActivity.class, new Intent("com.dalsatec.doctor.main"));
        showTab(home, R.id.mine);
        View mine = tabView(home, DoctorMyFragment.class);
        // Waiting for both the auth banner and the grid's text makes sure the profile and the
        // function grid have loaded before the counts are read.
        waitUntil(() -> mine.findViewById(R.id.layoutAuth).getVisibility() == View.VISIBLE
                && Screen.texts().contains("我的团队"));
        assertTrue(Screen.texts().contains("医生0101"));
        assertEquals("1", ((TextView) mine.findViewById(R.id.follow_count)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.collect_count)).getText().toString());
        assertEquals("0", ((TextView) mine.findViewById(R.id.fans_count)).getText().toString());
        Screen.screenshot("doctor-mine");

        // a gated function raises the prompt instead of opening its page
        tapText("我的团队");
        // A null next activity shows that the tap started no page.
        assertNull(nextStartedActivity());
        assertTrue(Screen.texts().contains("去认证"));
        clickText("去认证");
        assertEquals("doctor/doctor_auth_choose_page", flutterPage(nextStartedActivity()));
        assertFalse(Screen.texts().contains("去认证"));

        mine.findViewById(R.id.layoutAuth).performClick();
        assertEquals("doctor/doctor_auth_choose_page", flutterPage(nextStartedActivity()));
    }
}
