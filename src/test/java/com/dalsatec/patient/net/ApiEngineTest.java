/*
 * Exercises the coroutine client stack on a session made by signIn. A common word is written
 * through UserRepository and then read back through the RxJava Retrofit service and through the
 * repository's user lookup. Finally, a token the backend never issued replaces the stored one, and
 * the repository call must fail with HTTP 401.
 */
package com.dalsatec.patient.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.base.net.retrofit.HttpHelper;
import com.dalsatec.patient.bean.AddCommonWordBody;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.repo.UserRepository;
import com.dalsatec.patient.util.AccountManager;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.HttpException;

/** The coroutine client stack (ApiEngine + TokenHeaderInterceptor + repositories) on the session a login made. */
public class ApiEngineTest extends AppTest {

    @Test
    public void aSignedInUserWritesThroughApiEngineAndReadsItBackThroughBothClients() throws Exception {
        UserInfo me = signIn("13900000541");
        AddCommonWordBody word = new AddCommonWordBody();
        word.setUserId(me.getId());
        word.setContent("请问下次复诊是什么时候？");
        // From Java, runBlocking takes a lambda receiving the scope and a continuation. Passing
        // that continuation to the suspend function makes runBlocking wait for it and return its
        // result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new UserRepository().addCommonWord(word, done));

        List<CommonWord> words = HttpHelper.getInstance().getService(Api.class)
                .getCommonWordList(String.valueOf(me.getId())).blockingFirst().getBody();
        assertTrue(words.stream().map(CommonWord::getContent).collect(Collectors.toList()).contains("请问下次复诊是什么时候？"));
        UserInfo read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new UserRepository().getUserInfo(me.getId(), done));
        assertEquals("13900000541", read.getPhone());

        // a token the backend never issued is refused with HTTP 401, which the app treats as an expired session
        AccountManager.getInstance().setUserToken("tk-not-issued");
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new UserRepository().getUserInfo(me.getId(), done));
            // This line runs only if the call returned normally.
            fail("401 expected");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
