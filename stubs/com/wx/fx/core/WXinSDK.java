/*
 * Stand-in for the WXin channel SDK, a sign-in and billing service that can't be had here. It
 * signs in a guest account that it makes (or the account JSON a caller hands it for the next
 * login), completes real-name at once, answers every order as unpaid unless a test's own call set
 * it paid, and logs with android.util.Log what the bridge hands it.
 */
package com.wx.fx.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class WXinSDK {
    public static final String TAG = "WXinSDK";
    private static WXinSDK instance;
    private CallBackListener accountListener;
    private LogoutCallback logoutCallback;
    private String nextAccount;
    private String account;
    private boolean paid;
    private boolean initFails;

    public static WXinSDK getInstance() {
        if (instance == null) {
            instance = new WXinSDK();
        }
        return instance;
    }

    /** The account JSON that the next login signs in, in place of a new guest account. */
    public void setNextAccount(String accountJson) {
        this.nextAccount = accountJson;
    }

    /** For tests only: makes pay answer paid. */
    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }

    /** For tests only: makes init answer onFailure. */
    public void setInitFailsForTest(boolean initFails) {
        this.initFails = initFails;
    }

    public void init(Activity activity, CallBackListener listener) {
        Log.d(TAG, "init");
        if (initFails) {
            listener.onFailure(-1, "init failed");
        } else {
            listener.onSuccess("init success");
        }
    }

    public void setLogoutCallback(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    public void setAccountCallBackLister(Activity activity, CallBackListener listener) {
        this.accountListener = listener;
    }

    public void login(Activity activity, CallBackListener listener) {
        if (nextAccount != null) {
            account = nextAccount;
            nextAccount = null;
        } else {
            String userId = String.valueOf(100000 + new Random().nextInt(900000));
            account = "{\"user_id\":\"" + userId + "\",\"user_name\":\"guest_" + userId + "\",\"authorize_code\":\""
                    + UUID.randomUUID() + "\",\"is_adult\":\"1\",\"is_bind_ID_card\":\"1\"}";
        }
        Log.d(TAG, "login " + account);
        (listener != null ? listener : accountListener).onSuccess(account);
    }

    /** Real-name verification of the signed-in account, which passes at once. */
    public void setRealNameCallbackListener(Activity activity, CallBackListener listener) {
        if (account == null) {
            listener.onFailure(-1, "no account signed in");
            return;
        }
        try {
            account = new JSONObject(account).put("is_bind_ID_card", "1").toString();
            Log.d(TAG, "realName " + account);
            listener.onSuccess(account);
        } catch (JSONException e) {
            listener.onFailure(-1, "account unreadable: " + e.getMessage());
        }
    }

    public void switchAccount(Activity activity) {
        Log.d(TAG, "switchAccount " + account);
        account = null;
        if (logoutCallback != null) {
            logoutCallback.logout();
        }
    }

    public void initUserInfo(Activity activity, String userInfo) {
        Log.d(TAG, "initUserInfo " + userInfo);
    }

    public void submitRoleInfo(Activity activity, GameRoleParams gameRoleParams) {
        Log.d(TAG, "submitRoleInfo " + gameRoleParams);
    }

    public void pay(Activity activity, PayParams payParams, CallBackListener listener) {
        Log.d(TAG, "pay " + payParams + " paid:" + paid);
        if (paid) {
            listener.onSuccess(payParams.toString());
        } else {
            listener.onFailure(-1, "not paid");
        }
    }

    public void exit(Activity activity) {
        Log.d(TAG, "exit");
        activity.finish();
    }

    public void onCreate(Activity activity, Bundle bundle) {
        Log.d(TAG, "onCreate " + bundle);
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged " + hasFocus);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void onSaveInstanceState(Activity activity, Bundle bundle) {
        Log.d(TAG, "onSaveInstanceState");
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }
}
