/*
 * Bridges the game-facing XLSDK layer to the WXinSDK channel library. initSDK registers an
 * activity callback: its onCreate initializes the channel and attaches the logout callback and the
 * account listener, and the other lifecycle hooks are forwarded to the channel. A channel login
 * result is parsed into a bundle handed to XLSDK. The user fields cached at that step are later
 * merged with server verification data in tokenVerify and sent back to the channel. The access
 * token stored by tokenVerify, or the token kept in GameRoleInfo, feeds pay(), and role reports
 * read the current role from GameRoleInfo and tag it with a numeric report type.
 */
package com.mitanix.sdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.wx.fx.core.WXinSDK;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;
import com.mitanix.analytics.XlcwAnalytics;
import com.mitanix.sdk.ActivityCallbackAdapter;
import com.mitanix.sdk.PayParams;
import com.mitanix.sdk.XLSDK;
import com.mitanix.sdk.data.GameRoleInfo;
import com.mitanix.tools.log.XlcwLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WXinSdk {
    public static final String TAG = "WXinSdk";
    private static final String TYPE_ACCOUNT_TOURIST = "0";
    /**
     * Lazily created shared instance, so the cached token and user fields below are seen by the
     * login, verification and payment paths alike.
     */
    private static WXinSdk instance;
    /**
     * Set by tokenVerify from the verified extraData; while it is still empty, pay() uses the
     * channel token kept in GameRoleInfo instead.
     */
    private String accessToken = "";
    /**
     * These three are overwritten by getLoginSuccessBundle on every login or real-name result and
     * later copied into the user info that tokenVerify sends to the channel.
     */
    private String sdkUserId = "";
    private String sdkUserName = "";
    private String sdkIsAdult = "";

    public static WXinSdk getInstance() {
        if (instance == null) {
            instance = new WXinSdk();
        }
        return instance;
    }

    /**
     * Nothing reaches the channel SDK until XLSDK delivers onCreate. onCreate works on the
     * activity it receives, while every other forwarded hook uses the activity captured here.
     */
    public void initSDK(final Activity activity) {
        XLSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate(Activity createdActivity, Bundle bundle) {
                XlcwLog.protectedD(WXinSdk.TAG, "onCreate >> ");
                WXinSDK.getInstance().onCreate(createdActivity, bundle);
                // Init runs before the logout callback and the account listener are attached, so
                // all channel setup happens in this one onCreate call.
                WXinSDK.getInstance().init(createdActivity, new CallBackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        XlcwLog.protectedD(WXinSdk.TAG, "initSDK.init >> onSuccess msg:" + result.toString());
                        // The init outcome is reported to XLSDK through onResultForOnInitSuccess
                        // on success and as code 2 on failure.
                        XLSDK.getInstance().onResultForOnInitSuccess("WXinSDk初始化成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        XlcwLog.protectedE(WXinSdk.TAG, "initSDK.init >> onFailure code :" + code + ",msg :" + msg);
                        XLSDK.getInstance().onResult(2, "WXinSDk初始化失败");
                    }
                });
                WXinSDK.getInstance().setLogoutCallback(new LogoutCallback() {
                    @Override
                    public void logout() {
                        XlcwLog.protectedD(WXinSdk.TAG, "setLogoutCallback.logout >> onSuccess");
                        // A logout coming from the channel side is passed to XLSDK as code 8.
                        XLSDK.getInstance().onResult(8, "退出账号");
                    }
                });
                // Results of the channel's account flow are handled by the listener installed
                // here, because login() itself passes a null listener.
                WXinSdk.this.initListener(createdActivity);
            }

            @Override
            public void onStart() {
                WXinSDK.getInstance().onStart(activity);
            }

            @Override
            public void onResume() {
                WXinSDK.getInstance().onResume(activity);
            }

            @Override
            public void onPause() {
                WXinSDK.getInstance().onPause(activity);
            }

            @Override
            public void onStop() {
                WXinSDK.getInstance().onStop(activity);
            }

            @Override
            public void onRestart() {
                WXinSDK.getInstance().onRestart(activity);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                WXinSDK.getInstance().onWindowFocusChanged(activity, hasFocus);
            }

            @Override
            public void onDestroy() {
                WXinSDK.getInstance().onDestroy(activity);
            }

            @Override
            public void onNewIntent(Intent intent) {
                WXinSDK.getInstance().onNewIntent(activity, intent);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                WXinSDK.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                WXinSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }

            @Override
            public void onSaveInstanceState(Bundle bundle) {
                WXinSDK.getInstance().onSaveInstanceState(activity, bundle);
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
                WXinSDK.getInstance().onConfigurationChanged(activity, configuration);
            }

            @Override
            public void onBackPressed() {
                WXinSDK.getInstance().onBackPressed(activity);
            }

            @Override
            public void dispatchKeyEvent(KeyEvent keyEvent) {
                // first press of the back key opens the channel exit flow
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
                    // Key-up events and auto-repeats are filtered out, so holding the key down
                    // opens the exit flow only once per press.
                    WXinSDK.getInstance().exit(activity);
                }
            }
        });
    }

    /**
     * Parses a channel login or real-name result and builds the bundle XLSDK expects. gameUid
     * holds user_id, and gameToken is a JSON string combining the game id, authorize_code as
     * token, device id, ip and ext_info. As a side effect it caches the user id, name and adult
     * flag for tokenVerify. Missing keys become empty strings through optString; if the JSON
     * cannot be parsed, the exception is printed and an empty bundle is returned.
     */
    private Bundle getLoginSuccessBundle(String json, String deviceId, String ip) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String userId = jsonObject.optString("user_id");
            // The key is lowercased at runtime, so the field read here and written below is the
            // lowercase form of XX_GAME_ID.
            String gameId = jsonObject.optString("XX_GAME_ID".toLowerCase());
            String authorizeCode = jsonObject.optString("authorize_code");
            String extInfo = jsonObject.optString("ext_info");
            this.sdkUserId = userId;
            this.sdkUserName = jsonObject.optString("user_name");
            this.sdkIsAdult = jsonObject.optString("is_adult");
            JSONObject tokenJson = new JSONObject();
            tokenJson.put("XX_GAME_ID".toLowerCase(), gameId);
            tokenJson.put("token", authorizeCode);
            tokenJson.put("device_id", deviceId);
            tokenJson.put("ip", ip);
            tokenJson.put("ext_info", extInfo);
            bundle.putString("gameUid", userId);
            bundle.putString("gameToken", tokenJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private void initListener(final Activity activity) {
        // For example, when is_bind_ID_card is "1" or missing (optString yields ""), login
        // completes at once with code 4. Only the exact value "0" defers completion to the
        // real-name callback.
        WXinSDK.getInstance().setAccountCallBackLister(activity, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                XlcwLog.protectedD(WXinSdk.TAG, "setAccountCallBackLister.onSuccess >> msg:" + result.toString());
                // Device id and IP are read once per login result and captured by the real-name
                // callback as well, so a deferred completion reports the values taken at login
                // time.
                final String deviceUUID = GameRoleInfo.getInstance().getDeviceUUID();
                final String ipv4Address = XlcwAnalytics.getInstance().getIpv4Address();
                XlcwLog.protectedD(WXinSdk.TAG, "setAccountCallBackLister.onSuccess >> msg :" + result.toString() + ", deviceId : " + deviceUUID + ", ip : " + ipv4Address);
                try {
                    // The result is parsed twice, here for the flag and again in
                    // getLoginSuccessBundle. A result that is not JSON throws here and ends in the
                    // catch with code 5.
                    String isBindIdCard = new JSONObject(result.toString()).optString("is_bind_ID_card");
                    Bundle loginSuccessBundle = WXinSdk.this.getLoginSuccessBundle(result.toString(), deviceUUID, ipv4Address);
                    if (!"0".equals(isBindIdCard)) {
                        XLSDK.getInstance().onResult(4, "", loginSuccessBundle);
                    } else {
                        // no ID card bound yet: login completes after real-name verification
                        WXinSDK.getInstance().setRealNameCallbackListener(activity, new CallBackListener() {
                            @Override
                            public void onSuccess(Object realNameResult) {
                                XlcwLog.protectedD(WXinSdk.TAG, "setRealNameCallbackListener.onSuccess >> msg :" + realNameResult.toString() + ", deviceId : " + deviceUUID + ", ip : " + ipv4Address);
                                // The bundle is rebuilt from the real-name result rather than the
                                // original login result, so the cached user fields now come from
                                // it.
                                Bundle realNameBundle = WXinSdk.this.getLoginSuccessBundle(realNameResult.toString(), deviceUUID, ipv4Address);
                                XLSDK.getInstance().onResult(4, "", realNameBundle);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                XlcwLog.protectedE(WXinSdk.TAG, "setRealNameCallbackListener.onFailure >>code :" + code + ",msg:" + msg);
                                XLSDK.getInstance().onResult(5, "");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while building or dispatching the result reports code 5, the
                    // same code used for a channel login failure.
                    XlcwLog.protectedE(WXinSdk.TAG, "setAccountCallBackLister.onFail >> Exception ");
                    XLSDK.getInstance().onResult(5, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                XlcwLog.protectedE(WXinSdk.TAG, "setAccountCallBackLister.onFailure >> code :" + code + ",msg:" + msg);
                XLSDK.getInstance().onResult(5, "");
            }
        });
    }

    public void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XlcwLog.protectedD(WXinSdk.TAG, "login() >>");
                // Runs on the UI thread; the outcome arrives only through the account listener set
                // in initListener.
                WXinSDK.getInstance().login(activity, null);
            }
        });
    }

    /**
     * Expects server JSON such as {"isSuccess":true,"extraData":"{...}"}, where extraData is
     * itself a JSON string. On success it stores access_token both here and in GameRoleInfo. It
     * then sends the channel a user info JSON that merges the server fields with the user id, name
     * and adult flag cached by the last getLoginSuccessBundle; without a prior login those three
     * are empty strings. When isSuccess is false nothing is stored, and parse errors are printed
     * and swallowed.
     */
    public void tokenVerify(Activity activity, String json) {
        XlcwLog.protectedD(TAG, "tokenVerify >> json:" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean isSuccess = jsonObject.optBoolean("isSuccess", false);
            String extraData = jsonObject.optString("extraData", "");
            JSONObject extraJson = new JSONObject(extraData);
            if (isSuccess && !TextUtils.isEmpty(extraData)) {
                // Absent numeric fields default to 0 and absent string fields to an empty string.
                int fatigueState = extraJson.optInt("fatigue_state", 0);
                int payLead = extraJson.optInt("pay_lead", 0);
                int payClass = extraJson.optInt("pay_class", 0);
                String fxUserId = extraJson.optString("fx_user_id", "");
                String uniqueFlag = extraJson.optString("unique_flag", "");
                this.accessToken = extraJson.optString("access_token", "");
                GameRoleInfo.getInstance().setChannelSdkToken(this.accessToken);
                JSONObject userInfo = new JSONObject();
                userInfo.put("access_token", this.accessToken);
                userInfo.put("is_adult", this.sdkIsAdult);
                userInfo.put("user_id", this.sdkUserId);
                userInfo.put("user_name", this.sdkUserName);
                userInfo.put("fatigue_state", fatigueState);
                userInfo.put("pay_lead", payLead);
                userInfo.put("pay_class", payClass);
                userInfo.put("fx_user_id", fxUserId);
                userInfo.put("unique_flag", uniqueFlag);
                WXinSDK.getInstance().initUserInfo(activity, userInfo.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchAccount(final Activity activity) {
        XlcwLog.protectedD(TAG, "switchAccount() >>");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WXinSDK.getInstance().switchAccount(activity);
            }
        });
    }

    /**
     * Logout is carried out as a channel account switch; no separate logout call is made.
     */
    public void logout(Activity activity) {
        XlcwLog.protectedD(TAG, "logout() >>");
        switchAccount(activity);
    }

    public void pay(final Activity activity, final PayParams payParams) {
        // Read on the calling thread, before the UI-thread task builds the order.
        final String channelSdkToken = GameRoleInfo.getInstance().getChannelSdkToken();
        XlcwLog.protectedD(TAG, "pay() params = " + payParams.toString() + ",  hasAccessToken = " + !TextUtils.isEmpty(this.accessToken) + ",hasChannelSdkToken:" + !TextUtils.isEmpty(channelSdkToken));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.lingwan.lssuedsdk.bean.params.PayParams channelPayParams = new com.lingwan.lssuedsdk.bean.params.PayParams();
                channelPayParams.setGorder(payParams.getOrderID());
                channelPayParams.setServerID(payParams.getServerId());
                channelPayParams.setServerName(payParams.getServerName());
                channelPayParams.setRoleID(payParams.getRoleId());
                // Prefers the token from tokenVerify; if tokenVerify has not run on this instance,
                // the token kept in GameRoleInfo is used.
                channelPayParams.setAccessToken(TextUtils.isEmpty(WXinSdk.this.accessToken) ? channelSdkToken : WXinSdk.this.accessToken);
                channelPayParams.setRoleLevel(payParams.getRoleLevel());
                channelPayParams.setRoleVipLevel(payParams.getVip());
                channelPayParams.setRoleName(payParams.getRoleName());
                channelPayParams.setMoney(payParams.getPrice());
                channelPayParams.setRate(10);
                channelPayParams.setProductDesc(payParams.getProductDesc());
                channelPayParams.setProductId(payParams.getProductId());
                channelPayParams.setProductName(payParams.getProductName());
                // Every order is sent to the channel as a single unit of the product.
                channelPayParams.setProductNumber("1");
                channelPayParams.setExtension(payParams.getExtension());
                channelPayParams.setNotifyUrl("http://pay-notify.example:13006/notify/pay/sdk/90");
                WXinSDK.getInstance().pay(activity, channelPayParams, new CallBackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        XlcwLog.protectedD(WXinSdk.TAG, "pay.onSuccess >>");
                        // The channel pay outcome is reported to XLSDK as code 10 on success and
                        // 11 on failure.
                        XLSDK.getInstance().onResult(10, "支付成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        XlcwLog.protectedE(WXinSdk.TAG, "pay.onFailure >> code : " + code + ", msg : " + msg);
                        XLSDK.getInstance().onResult(11, "支付失败");
                    }
                });
            }
        });
    }

    public void enterServer(Activity activity) {
        // Only logs: entering a server sends no role report to the channel.
        XlcwLog.protectedD(TAG, "enterServer >>");
    }

    public void createRole(Activity activity) {
        XlcwLog.protectedD(TAG, "createRole >>");
        // createRole, enterGame and roleLevelUpgrade submit report types 3, 4 and 5, while
        // gameEvent uses types 1 and 2.
        WXinSDK.getInstance().submitRoleInfo(activity, getRoleInfo(3));
    }

    public void enterGame(Activity activity) {
        XlcwLog.protectedD(TAG, "enterGame >>");
        WXinSDK.getInstance().submitRoleInfo(activity, getRoleInfo(4));
    }

    public void roleLevelUpgrade(Activity activity) {
        XlcwLog.protectedD(TAG, "roleLevelUpgrade >>");
        WXinSDK.getInstance().submitRoleInfo(activity, getRoleInfo(5));
    }

    public void onClickUIToSdk(Activity activity, String eventType, String params) {
        XlcwLog.protectedD(TAG, "onClickUIToSdk eventType:" + eventType + ", params:" + params);
    }

    /**
     * Result for code 45. With empty data, the bundle carries the code and an empty data string.
     * Otherwise it carries the code and {"type":...,"data":...} as a string; a JSONException while
     * wrapping still sends whatever was put into the object.
     */
    private static void sendGetSdkInfoByCallBack(int code, String type, String data, String msg) {
        Bundle bundle = new Bundle();
        JSONObject jsonObject = new JSONObject();
        if (TextUtils.isEmpty(data)) {
            bundle.putInt("code", code);
            bundle.putString("data", "");
            XLSDK.getInstance().onResult(45, msg, bundle);
            return;
        }
        try {
            jsonObject.put("type", type);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("code", code);
        bundle.putString("data", jsonObject.toString());
        XLSDK.getInstance().onResult(45, msg, bundle);
    }

    /**
     * Reads the event name from the game's JSON: open_select_server submits report type 1 and
     * role_create_wx type 2, while other or missing events do nothing. A parse failure is rethrown
     * unchecked instead of being swallowed.
     */
    public void gameEvent(Activity activity, String json) {
        XlcwLog.protectedD(TAG, "gameEvent >> data:" + json);
        try {
            String event = new JSONObject(json).optString("event");
            switch (event) {
                case "open_select_server":
                    WXinSDK.getInstance().submitRoleInfo(activity, getRoleInfo(1));
                    break;
                case "role_create_wx":
                    WXinSDK.getInstance().submitRoleInfo(activity, getRoleInfo(2));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes a snapshot of the current GameRoleInfo for the given report type; union, profession,
     * times, balance and recharge are always sent as empty or zero. Type 1 also sets FxGameroleSum
     * to 1, and type 5 sets FxLevelItemType to 1 and FxLevelItemId to the role id.
     */
    private GameRoleParams getRoleInfo(int reportType) {
        XlcwLog.protectedD(TAG, "getRoleInfo >> type:" + reportType + ",data:" + GameRoleInfo.getInstance().toString());
        GameRoleParams gameRoleParams = new GameRoleParams();
        gameRoleParams.setReportType(reportType);
        gameRoleParams.setRoleId(GameRoleInfo.getInstance().getRoleId());
        gameRoleParams.setRoleName(GameRoleInfo.getInstance().getRoleName());
        gameRoleParams.setRoleLevel(GameRoleInfo.getInstance().getRoleLevel());
        gameRoleParams.setRoleUnionName("");
        gameRoleParams.setServerId(GameRoleInfo.getInstance().getServerId());
        gameRoleParams.setServerName(GameRoleInfo.getInstance().getServerName());
        gameRoleParams.setServerCreatedTime(GameRoleInfo.getInstance().getServerOpenTime());
        gameRoleParams.setRoleCreateTime(0L);
        gameRoleParams.setRoleVipLevel(GameRoleInfo.getInstance().getRoleVipLevel());
        gameRoleParams.setRoleUpLevelTime(0L);
        gameRoleParams.setRoleBalance(0.0f);
        gameRoleParams.setTotal_recharge(0);
        gameRoleParams.setProfessionName("");
        gameRoleParams.setProfessionId("");
        if (reportType == 1) {
            gameRoleParams.setFxGameroleSum(1);
        } else if (reportType == 5) {
            gameRoleParams.setFxLevelItemType(1);
            gameRoleParams.setFxLevelItemId(GameRoleInfo.getInstance().getRoleId());
        }
        return gameRoleParams;
    }
}
