/*
 * Delivers two incoming IM messages to the signed-in doctor, one from the patient 5 account and
 * one from the user 1 account. It checks that the consultation tab splits them: the patient list
 * shows the patient's message but not the other one, and the doctor sub-tab shows the other. The
 * patient list's search field then opens a chat search whose results narrow as a query is typed.
 * Picking a doctor result starts the doctor-to-doctor chat with that doctor's IM account.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.doctor.im.doctortodoctor.ChatP2PDoctorToDoctorActivity;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.junit.Test;

/** 诊室: the doctor's chats with patients and with doctors, and the chat search. */
public class ConsultationRoomTest extends DoctorAppTest {

    @Test
    public void consultationRoomListsPatientAndDoctorChatsAndSearchOpensOne() throws Exception {
        DoctorMainActivity home = openHome("13900000003");
        String me = IMKitClient.account();
        // The messages are put straight into the IM store, addressed to the doctor's own account,
        // so no second client has to send them.
        NimStore.deliver(imAccount(5), me, SessionTypeEnum.P2P, "张老师您好，血糖偏高");
        NimStore.deliver(imAccount(1), me, SessionTypeEnum.P2P, "明天会诊");
        showTab(home, R.id.consultation);
        waitUntil(() -> Screen.texts().contains("张老师您好，血糖偏高"));
        Screen.screenshot("doctor-consultation-room");
        assertTrue(Screen.texts().contains("陈晓"));
        assertFalse(Screen.texts().contains("明天会诊"));

        tapText("医生");
        waitUntil(() -> Screen.texts().contains("明天会诊"));

        // the patients' search field opens the chat search
        tapText("患者");
        home.findViewById(R.id.conversation_container_patient)
                .findViewById(com.netease.yunxin.kit.conversationkit.ui.R.id.search_et).performClick();
        Activity search = followNextActivity();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Both conversations must be listed before typing, so the query is seen to narrow a list
        // that has already loaded.
        waitUntil(() -> results.getAdapter().getItemCount() >= 2);
        EditText query = search.findViewById(R.id.search_et);
        query.setText("陈");
        waitUntil(() -> rowWithText(results, "陈晓") != null);
        query.setText("王");
        waitUntil(() -> rowWithText(results, "王建国") != null);
        assertNull(rowWithText(results, "陈晓"));
        rowWithText(results, "王建国").performClick();
        Intent chat = nextStartedActivity();
        assertEquals(ChatP2PDoctorToDoctorActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(imAccount(1), chat.getStringExtra("account_id"));
    }
}
