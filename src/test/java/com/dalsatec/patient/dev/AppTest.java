package com.dalsatec.patient.dev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.util.SpUtils;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.im.utils.IMLoginUtil;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.UserTypeUtil;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the program as a user does: the Application from the manifest, the
 * stand-in backend on this machine, screens started through their intents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Robolectric keeps one class loader for many tests, so the app's singletons outlive the
     * Application they were made for; each test starts with fresh ones, as a new process would.
     */
    @org.junit.Before
    public void freshSingletons() throws Exception {
        for (Class<?> singleton : new Class<?>[] {SpUtils.class, AccountManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // screens of earlier tests that were never closed stay subscribed to the default bus
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // PictureSelector ignores a second open within 600 ms of the last, timed by a clock that
        // each test starts anew
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, Long.MIN_VALUE / 2);
    }

    protected static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started =
            new java.util.ArrayList<>();

    /** Closes the screens a test opened, as leaving the app would. */
    @org.junit.After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        started.clear();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s; on screen: " + Screen.texts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets delayed work on the main looper (Handler.postDelayed) run. */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(activity, intent);
        started.add(controller);
        T screen = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The next Activity the app asked to start, or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the Activity that the app asked for last, as the system would. */
    public static Activity followNextActivity() throws ClassNotFoundException {
        return follow(nextStartedActivity());
    }

    /** Starts the Activity an intent the app sent asks for, as the system would. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits for the app to ask for a new screen and returns that request. */
    public static Intent waitForStart() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStartedActivity();
    }

    /** The next started Activity of that class, as the system gets it (skipping others). */
    public static Intent startedActivity(Class<?> activity) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = nextStartedActivity(); i != null && found[0] == null; i = nextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A Flutter page calls a native method: {event: "normal", data: {method, value}} under "eventFromFlutter". */
    public static void flutterCalls(String method, java.util.Map<String, Object> value) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("method", method);
        data.put("value", value);
        java.util.Map<String, Object> event = new java.util.HashMap<>();
        event.put("event", "normal");
        event.put("data", data);
        com.idlefish.flutterboost.FlutterBoost.instance().sendEventToNative("eventFromFlutter", event);
        ShadowLooper.idleMainLooper();
    }

    /** A Flutter page opens a native page (FlutterBoost's pushNativeRoute). */
    public static void flutterOpens(String pageName, java.util.Map<String, Object> arguments) {
        com.idlefish.flutterboost.FlutterBoost.instance().pushNativeRoute(pageName, arguments);
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap: a view that is not clickable ignores it, as on a phone. */
    public static void touch(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The text field in a view (the SMS code boxes keep theirs over the boxes). */
    public static android.widget.EditText editTextIn(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a pull down on the refresh layout does: its listener runs. */
    public static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the visible view on screen whose text is the given one. */
    public static void clickText(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + Screen.texts());
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static View findText(String text) {
        for (View root : Screen.windows()) {
            View found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible TextView below the view that shows the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The privacy consent given on an earlier start. */
    public static void consentGiven() {
        SpUtils.getInstance().putData("is_first_open_app", true);
    }

    /**
     * Signs a user of this program in through the app's own client and account code, as
     * InputCodeActivity does after the SMS code: the user and token are stored and IM logs in.
     */
    public static UserInfo signIn(String phone) throws Exception {
        Api api = HttpHelper.getInstance().getService(Api.class);
        assertEquals(200, api.sendLoginVerify(phone).blockingFirst().getCode());
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setVerifyCode(TestBackend.smsCode(phone));
        req.setLoginType("verify_code");
        req.setUserType(UserTypeUtil.loginType);
        LoginBody body = api.login(req).blockingFirst();
        assertEquals(body.getMsg(), 200, body.getCode());
        AccountManager.getInstance().setCurrentUser(body.getBody());
        IMLoginUtil.loginIM(body.getBody().getImAccId(), body.getBody().getImToken());
        ShadowLooper.idleMainLooper();
        return body.getBody();
    }
}
