/*
 * A facade singleton that routes the game's calls. Account and role calls go to the IUser made in
 * init, pay and game events go to the WXinSdk singleton, and lifecycle calls go to whichever
 * ActivityCallbackAdapter was set last. Role calls first store the role JSON in GameRoleInfo so
 * channel code can read it later. Results return through onResult, which logs them and hands them
 * to the listener that init kept.
 */
package com.mitanix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mitanix.sdk.channel.WXinSdk;
import com.mitanix.sdk.channel.WXinUser;
import com.mitanix.sdk.data.GameRoleInfo;
import com.mitanix.tools.log.XlcwLog;
import com.mitanix.util.GsWelfareUtil;

/**
 * The SDK as the game sees it. The game calls init first, then forwards its activity's lifecycle
 * calls here; every result comes back through the listener given to init.
 */
public class XLSDK {
    private static final String TAG = "XLSDK";
    private static XLSDK instance;
    private Activity activity;
    /**
     * Stays "" until init runs, so getCurrChannel returns "" before that.
     */
    private String channel = "";
    /**
     * Null before init, in which case onResult only logs.
     */
    private XLSDKListener listener;
    /**
     * Null before init, so an account or role call made earlier throws NullPointerException.
     */
    private IUser user;
    /**
     * Starts as the no-op base class, so lifecycle calls forwarded before any registration are
     * ignored instead of failing.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public static XLSDK getInstance() {
        if (instance == null) {
            instance = new XLSDK();
        }
        return instance;
    }

    /**
     * Keeps the game's activity, channel id and listener; the channel's user module registers
     * its activity callbacks, and channel init starts on the forwarded onCreate.
     */
    public void init(Activity activity, String channel, XLSDKListener listener) {
        XlcwLog.protectedD(TAG, "init >> channel:" + channel);
        this.activity = activity;
        this.channel = channel;
        this.listener = listener;
        // The channel string is only stored, and the user module is always a WXinUser. A second
        // init replaces the first one's user module.
        this.user = new WXinUser(activity);
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        // Setting an adapter replaces the previous one, so only the last adapter set receives
        // lifecycle calls.
        this.activityCallback = activityCallback;
    }

    public String getCurrChannel() {
        return channel;
    }

    public void onResultForOnInitSuccess(String msg) {
        // Code 1 is the listener's init-success code.
        onResult(1, msg);
    }

    public void onResult(int code, String msg) {
        // Passes an empty Bundle rather than null, so a listener can read data without a null
        // check.
        onResult(code, msg, new Bundle());
    }

    public void onResult(int code, String msg, Bundle data) {
        XlcwLog.protectedD(TAG, "onResult >> code:" + code + ", msg:" + msg + ", data:" + data);
        if (listener != null) {
            listener.onResult(code, msg, data);
        }
    }

    public void login() {
        user.login();
    }

    public void tokenVerify(String json) {
        user.tokenVerify(json);
    }

    public void switchUser() {
        user.switchUser();
    }

    public void logout() {
        user.logout();
    }

    public void createRole(String data) {
        // The role is stored before the user call so that channel code sees it in GameRoleInfo.
        // Unparseable JSON keeps the previous role, and the call still goes ahead.
        GameRoleInfo.getInstance().setGameRoleInfo(data);
        user.createRole(data);
    }

    public void enterGame(String data) {
        GameRoleInfo.getInstance().setGameRoleInfo(data);
        user.enterGame(data);
    }

    public void enterServer(String data) {
        GameRoleInfo.getInstance().setGameRoleInfo(data);
        user.enterServer(data);
    }

    public void roleGradeUp(String data) {
        GameRoleInfo.getInstance().setGameRoleInfo(data);
        user.roleGradeUp(data);
    }

    public void onClickUIToSDK(String eventType, String params) {
        user.onClickUIToSDK(eventType, params);
    }

    /**
     * A GS welfare role's order is handled by the welfare server; any other goes to channel pay.
     */
    public void pay(PayParams payParams) {
        // True means the welfare path took the order and channel pay is skipped; false hands the
        // order to WXinSdk.
        if (!GsWelfareUtil.requestGsWelfare(activity, payParams)) {
            WXinSdk.getInstance().pay(activity, payParams);
        }
    }

    public void gameEvent(String json) {
        WXinSdk.getInstance().gameEvent(activity, json);
    }

    public void onCreate(Activity activity, Bundle bundle) {
        // The adapter receives the activity passed here, not the one from init; the example passes
        // the same activity to both.
        activityCallback.onCreate(activity, bundle);
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        activityCallback.onWindowFocusChanged(hasFocus);
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        activityCallback.onActivityResult(requestCode, resultCode, intent);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle bundle) {
        activityCallback.onSaveInstanceState(bundle);
    }

    public void onConfigurationChanged(Configuration configuration) {
        activityCallback.onConfigurationChanged(configuration);
    }

    public void onBackPressed() {
        activityCallback.onBackPressed();
    }

    public void dispatchKeyEvent(KeyEvent keyEvent) {
        activityCallback.dispatchKeyEvent(keyEvent);
    }
}
