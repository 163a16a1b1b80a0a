package com.dalsatec.patient.bridge;

import static com.dalsatec.patient.bridge.FlutterBridgeTest.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.ui.MainActivity2;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;

import java.util.Map;

/**
 * Paying from a Flutter page. Payment is billing and no WeChat or Alipay app is on this device:
 * the WeChat SDK hands the order to no one, so nothing is paid and no result goes back to the
 * page; the Alipay stand-in answers unpaid, and the page hears it as the code maps it.
 */
public class PaymentTest extends AppTest {

    @Test
    public void aWeChatPaymentStartedOnAFlutterPageIsNotMadeWithoutWeChat() throws Exception {
        consentGiven();
        signIn("13900001501");
        MainActivity2 main = start(MainActivity2.class);
        main.findViewById(R.id.mine).performClick();
        clickItem("我的订单");
        start(FlutterBoostActivity.class, startedActivity(FlutterBoostActivity.class));
        int mark = FlutterPage.received();

        flutterCalls("launchNativePay", Map.of("insertId", "1", "orderCode", "O1", "payChannel", "WX", "aliPaymentInfo", "",
                "wxPaymentInfo", Map.of("appid", "wx-patient", "partnerid", "1900000109", "prepayid", "wx201410272009395522657a690389285100",
                        "pkg", "Sign=WXPay", "noncestr", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS", "timestamp", "1412000000", "sign", "C380BEC2BFD727A4B6845133519F3AD6")));
        idleFor(1000);
        assertNull(FlutterPage.receivedValue(mark, "sendNativePayResult"));
    }

    @Test
    public void anAlipayPaymentIsReportedUnpaidToTheFlutterPage() throws Exception {
        consentGiven();
        signIn("13900001502");
        MainActivity2 main = start(MainActivity2.class);
        main.findViewById(R.id.mine).performClick();
        clickItem("我的订单");
        start(FlutterBoostActivity.class, startedActivity(FlutterBoostActivity.class));
        int mark = FlutterPage.received();

        flutterCalls("launchNativePay", Map.of("insertId", "2", "orderCode", "O2", "payChannel", "ALI",
                "aliPaymentInfo", "app_id=2021&biz_content=order", "wxPaymentInfo", Map.of()));
        waitUntil(() -> FlutterPage.receivedValue(mark, "sendNativePayResult") != null);
        assertEquals(false, FlutterPage.receivedValue(mark, "sendNativePayResult").get("isComplete"));
        assertEquals("中途取消", FlutterPage.receivedValue(mark, "sendNativePayResult").get("errMessage"));
    }
}
