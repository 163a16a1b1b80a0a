/*
 * Signs in over plain HTTP with the RxJava client, without the app test base. The test backend
 * starts once per class, and the API service is made after the base URL points at it. The tests
 * check that a correct SMS code yields a token and an IM account, and that wrong or empty codes
 * get a non-200 code with the server's message.
 */
package com.dalsatec.patient.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.android.base.net.config.NetManager;
import com.android.base.net.retrofit.HttpHelper;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.dev.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;

/** Signing in through the Java screens' client stack (HttpHelper + Api, FastJson). */
public class RxLoginTest {

    /**
     * Shared by every test in the class and set once in setUp.
     */
    private static Api api;

    @BeforeClass
    public static void setUp() {
        // The base URL is set before the service is obtained below.
        NetManager.getInstance().setBaseUrl(TestBackend.start());
        api = HttpHelper.getInstance().getService(Api.class);
    }

    /**
     * Builds a verification-code login request for the patient user type.
     */
    private static LoginReq loginReq(String phone, String code) {
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setVerifyCode(code);
        req.setLoginType("verify_code");
        req.setUserType("patient");
        return req;
    }

    @Test
    public void logsInWithTheSmsCodeAndGetsATokenAndImAccount() throws Exception {
        assertEquals(200, api.sendLoginVerify("13900000001").blockingFirst().getCode());
        // A code is requested first, then the login uses the code the test backend reports for
        // that phone.
        LoginBody body = api.login(loginReq("13900000001", TestBackend.smsCode("13900000001"))).blockingFirst();
        assertEquals(200, body.getCode());
        assertFalse(body.getBody().getToken().isEmpty());
        assertFalse(body.getBody().getImAccId().isEmpty());
    }

    @Test
    public void refusesAWrongOrEmptyCodeWithTheServersMessage() {
        api.sendLoginVerify("13900000002").blockingFirst();
        // A code that was never sent must be refused, and the server gives a non-empty message.
        LoginBody wrong = api.login(loginReq("13900000002", "000000x")).blockingFirst();
        assertNotEquals(200, wrong.getCode());
        assertFalse(wrong.getMsg().isEmpty());
        // An empty code is refused as well.
        assertNotEquals(200, api.login(loginReq("13900000002", "")).blockingFirst().getCode());
    }
}
