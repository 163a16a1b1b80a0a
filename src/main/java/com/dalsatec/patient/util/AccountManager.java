/*
 * Process-wide account state. A lazily created singleton keeps the user in memory, backed by
 * SpUtils; the flag accessors read and write SpUtils directly on every call. setCurrentUser stores
 * the user and, when the user carries a token, pushes that token to storage, the network header
 * and Flutter. logOut clears the user, the token and the authentication flag in those places. The
 * token is never cached in memory, so isLogin reflects the stored value at the moment it is
 * called.
 */
package com.dalsatec.patient.util;

import android.text.TextUtils;

import com.android.base.net.config.NetManager;
import com.android.base.util.SpUtils;
import com.dalsatec.boost.FlutterSpUtil;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.boost.NativeToFlutterDoctorMethod;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.constant.SPConstants;

import java.util.HashMap;

/**
 * The signed-in user and the token, kept in SpUtils so they survive a restart. Setting the token
 * also sets the Authorization header of the RxJava stack (the coroutine stack reads the token on
 * each request) and hands it to Flutter.
 */
public class AccountManager {

    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_AUTHENTICATION = "is_authentication";
    private static final String KEY_MENSES_SETTING = "is_menses_setting";
    private static final String KEY_MY_DRUG_HISTORY = "is_my_drug_history";
    private static final String KEY_HAS_CHECK_LIST = "is_has_check_list";

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile AccountManager instance;

    private UserInfo currentUser;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public UserInfo getCurrentUser() {
        if (currentUser == null) {
            // The user is loaded from SpUtils once and then cached; a stored value that is missing
            // or is not a UserInfo yields an empty UserInfo, so this method never returns null.
            Object stored = SpUtils.getInstance().getData(SPConstants.USER_CACHE_NAME, null);
            currentUser = stored instanceof UserInfo ? (UserInfo) stored : new UserInfo();
        }
        return currentUser;
    }

    /**
     * Stores the user of a login; its token becomes the session's token.
     */
    public void setCurrentUser(UserInfo user) {
        // The user is saved first; a null user, or one with a null or empty token, leaves the
        // stored token untouched.
        updateCurrentUserWithoutToken(user);
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            setUserToken(user.getToken());
        }
    }

    /**
     * Stores a refreshed user and keeps the session's token.
     */
    public void updateCurrentUserWithoutToken(UserInfo user) {
        // The in-memory copy and the stored copy change together, so getCurrentUser returns the
        // same user after a restart.
        currentUser = user;
        SpUtils.getInstance().putData(SPConstants.USER_CACHE_NAME, user);
    }

    public String getUserId() {
        UserInfo user = getCurrentUser();
        // A null id becomes "", which getUserIdInt maps to 0.
        return user.getId() == null ? "" : String.valueOf(user.getId());
    }

    public int getUserIdInt() {
        String userId = getUserId();
        // parseInt throws NumberFormatException for an id that is not numeric or is above
        // 2147483647.
        return userId.isEmpty() ? 0 : Integer.parseInt(userId);
    }

    public String getUserToken() {
        // Read fresh on every call; with no token stored the result is "", which isLogin treats as
        // signed out.
        return (String) SpUtils.getInstance().getData(KEY_TOKEN, "");
    }

    /**
     * The token is not checked here; setCurrentUser calls this only with a non-empty token.
     */
    public void setUserToken(String token) {
        SpUtils.getInstance().putData(KEY_TOKEN, token);
        NetManager.getInstance().appendHeader("Authorization", token);
        sendTokenToFlutter(token);
    }

    public boolean isLogin() {
        return !getUserToken().isEmpty();
    }

    public void logOut() {
        // Clears the user in memory and in storage, so the next getCurrentUser returns a new empty
        // UserInfo; the menses, drug-history and check-list flags are kept.
        currentUser = null;
        SpUtils.getInstance().remove(SPConstants.USER_CACHE_NAME);
        SpUtils.getInstance().remove(KEY_TOKEN);
        SpUtils.getInstance().remove(KEY_AUTHENTICATION);
        NetManager.getInstance().removeHeader("Authorization");
        // Removes the token that sendTokenToFlutter saved through saveFlutterToken.
        FlutterSpUtil.INSTANCE.removeSP(FlutterSpUtil.FlutterTokenKey);
    }

    public boolean isAuthentication() {
        return (boolean) SpUtils.getInstance().getData(KEY_AUTHENTICATION, false);
    }

    public void setAuthentication(boolean authentication) {
        SpUtils.getInstance().putData(KEY_AUTHENTICATION, authentication);
    }

    /**
     * Flutter reports the doctor's qualification as 1 when it is approved.
     */
    public void setBeAuthed(int beAuthed) {
        // Any value other than 1, such as 0 or 2, stores false.
        setAuthentication(beAuthed == 1);
    }

    public boolean isMensesSetting() {
        return (boolean) SpUtils.getInstance().getData(KEY_MENSES_SETTING, false);
    }

    public void setMensesSetting(boolean mensesSetting) {
        SpUtils.getInstance().putData(KEY_MENSES_SETTING, mensesSetting);
    }

    public boolean isMyDrugHistory() {
        return (boolean) SpUtils.getInstance().getData(KEY_MY_DRUG_HISTORY, false);
    }

    public void setMyDrugHistory(boolean myDrugHistory) {
        SpUtils.getInstance().putData(KEY_MY_DRUG_HISTORY, myDrugHistory);
    }

    public boolean isHasCheckList() {
        return (boolean) SpUtils.getInstance().getData(KEY_HAS_CHECK_LIST, false);
    }

    public void setHasCheckList(boolean hasCheckList) {
        SpUtils.getInstance().putData(KEY_HAS_CHECK_LIST, hasCheckList);
    }

    /**
     * Records that the patient has chosen a disease direction ("1").
     */
    public void updateChoiceDisease(String isChoiceDisease) {
        UserInfo user = getCurrentUser();
        // Changes the cached user and then persists it; if no user was stored, this saves an empty
        // UserInfo with only this field set.
        user.setIsChoiceDisease(isChoiceDisease);
        updateCurrentUserWithoutToken(user);
    }

    public void sendTokenToFlutter(String token) {
        // The token is saved to Flutter's storage first, then sent over the method channel as
        // setToken with the map {token: value}.
        FlutterSpUtil.INSTANCE.saveFlutterToken(token);
        HashMap<String, Object> args = new HashMap<>();
        args.put("token", token);
        MyFlutterBoostRouter.INSTANCE.sendToFlutterWithMethodChannel(NativeToFlutterDoctorMethod.setToken, args);
    }
}
