/*
 * Handles payments for welfare accounts on GS channels. requestGsWelfare posts a signed role and
 * server query to the welfare info URL. For a welfare account it either submits the simulated
 * payment at once, when quota is unlimited, or shows a dialog with the remaining amount whose
 * confirm button submits it. Both request bodies are flat JSON built from PayParams, with a
 * seconds timestamp and an MD5 sign from createGsSign. Outcomes reach the user only as toasts.
 */
package com.mitanix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mitanix.sdk.PayParams;
import com.mitanix.sdk.XLSDK;
import com.mitanix.sdk.data.InitAllConfigInfo;
import com.mitanix.tools.log.XlcwLog;
import com.pelsarix.best3.R;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GS福利工具类
 */
public class GsWelfareUtil {

    private static final String TAG = "GsWelfareUtil";

    public static final String DATA_KEY_IS_WELFARE = "is_welfare";
    public static final String DATA_KEY_AMOUNT = "amount";
    public static final String DATA_KEY_IS_UNLIMITED_QUOTA = "is_unlimited_quota";

    /**
     * Exact channel ids that qualify, in addition to any id that starts with GS in any letter
     * case.
     */
    public static final String channelIdArray[] = new String[]{"GS"};

    /**
     * Returns false when the channel does not qualify, the data object prints empty, or the
     * account is not a welfare one. Every other path returns true after a toast, a request or the
     * dialog.
     */
    public static boolean requestGsWelfare(Context context, PayParams payParams){
        // Example: channel gs_01 qualifies because its upper-case form starts with GS, while
        // channel AB does not and returns before any request.
        if(!XLSDK.getInstance().getCurrChannel().toUpperCase().startsWith("GS")
                && !Arrays.asList(channelIdArray).contains(XLSDK.getInstance().getCurrChannel())){
            XlcwLog.privateV(TAG, "requestGsWelfare >> waive~");
            return false;
        }
        // Both URLs come from the init config, and if either is missing the method stops here with
        // a toast.
        String welfareInfoUrl = InitAllConfigInfo.getInstance().getWelfareInfoUrl();
        String simulationPayUrl = InitAllConfigInfo.getInstance().getSimulationPayUrl();
        XlcwLog.privateD(TAG, "requestGsWelfare start >> welfareInfoUrl:"+welfareInfoUrl+" simulationPayUrl:"+simulationPayUrl);
        if(TextUtils.isEmpty(welfareInfoUrl) || TextUtils.isEmpty(simulationPayUrl)){
            XlcwLog.publicToast(context, "福利号信息请求参数有误,请联系客服");
            return true;
        }
        JSONObject jsonObject;
        String requestResult = HttpUtil.HttpPostByJson(welfareInfoUrl, getWelFareInfoRequestParams(payParams));
        try {
            if (TextUtils.isEmpty(requestResult)) {
                XlcwLog.publicToast(context, "福利号信息有误,请联系客服");
                return true;
            } else {
                jsonObject = new JSONObject(requestResult);
            }
            XlcwLog.protectedD(TAG, "requestGsWelfare >> welFareInfoJson:"+jsonObject);
            // A missing code, message, data or flag field throws JSONException, which lands in the
            // catch below and returns true with a toast.
            if (jsonObject.getInt("code") != 0) {
                String msg = jsonObject.getString("message");
                msg += ",请联系客服";
                XlcwLog.publicToast(context, msg);
                return true;
            } else {
                jsonObject = jsonObject.getJSONObject("data");
                if(TextUtils.isEmpty(jsonObject.toString().trim())){
                    XlcwLog.publicToast(context, "申请福利账号状态有误,请联系客服");
                    return false;
                }
                if(!jsonObject.getBoolean(DATA_KEY_IS_WELFARE)){
                    return false;
                }
                // Unlimited quota skips the amount check and submits at once. Otherwise the amount
                // is read, and the user must confirm in the dialog.
                if(jsonObject.getBoolean(DATA_KEY_IS_UNLIMITED_QUOTA)){
                    requestWelFare(context, simulationPayUrl, payParams);
                }else{
                    showRequestWelFareDialog(context, simulationPayUrl, payParams, jsonObject.getInt(DATA_KEY_AMOUNT));
                }
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            XlcwLog.publicToast(context, "福利申请有误,请联系客服");
        }
        return true;
    }

    private static void showRequestWelFareDialog(Context context, String simulationPayUrl, PayParams payParams, int amount){
        XlcwLog.privateD(TAG, "showRequestWelFareDialog >> simulationPayUrl:"+simulationPayUrl
                                        +" payParams:"+payParams.toString()+" amount:"+amount);
        AlertDialog alertDialog = initWelFareDialog(context, simulationPayUrl, payParams);
        // The message has three lines: the requested count and price, the remaining amount, and
        // whether that amount covers the price.
        String msg1 = context.getResources().getString(R.string.dialog_msg_welfare_apply_amount,
                            String.valueOf(payParams.getBuyNum()), String.valueOf(payParams.getPrice()));
        String msg2 = context.getResources().getString(R.string.dialog_msg_welfare_surplus_amount,
                            String.valueOf(amount));
        String msg3 = (payParams.getPrice() <= amount) ?
                context.getResources().getString(R.string.dialog_msg_welfare_enough_amount) :
                context.getResources().getString(R.string.dialog_msg_welfare_unenough_amount);
        final String msg = msg1+"\n"+msg2+"\n"+msg3;
        alertDialog.setMessage(msg);
        alertDialog.show();
        // 福利余额足够才显示确定按钮
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // getButton is called after show() because the dialog's buttons exist only once it is
        // shown. Example: price 30 with amount 50 keeps the button visible, while price 60 hides
        // it; INVISIBLE keeps its space in the layout.
        btnPositive.setVisibility((payParams.getPrice() <= amount) ? View.VISIBLE : View.INVISIBLE);
    }

    private static AlertDialog initWelFareDialog(final Context context,
                                                 final String simulationPayUrl, final PayParams payParams) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm sends the simulated payment request and then closes the dialog;
                        // cancel only closes it.
                        requestWelFare(context, simulationPayUrl, payParams);
                        dialog.dismiss();
                    }
                })
                .create();
        return alertDialog;
    }

    private static void requestWelFare(Context context, String simulationPayUrl, PayParams payParams) {
        try {
            String result = HttpUtil.HttpPostByJson(simulationPayUrl, getGsWelFareRequestParams(payParams));
            JSONObject jsonObject = new JSONObject(result);
            // A non-zero code shows the server message, or a fixed fallback when that message is
            // empty. Code 0 only confirms that the request was accepted.
            if (jsonObject.getInt("code") != 0) {
                String msg = jsonObject.getString("message");
                msg = TextUtils.isEmpty(msg) ? "申请福利有误,请联系客服" : msg;
                XlcwLog.publicToast(context, msg);
            } else {
                XlcwLog.publicToast(context, "申请福利成功,稍后将到账");
            }
        } catch (JSONException e) {
            XlcwLog.privateD(TAG, "_pay -> requestWelFare fail msg=" + e.toString());
            e.printStackTrace();
            XlcwLog.publicToast(context, "申请福利有误,请联系客服");
        }
    }

    private static String getWelFareInfoRequestParams(PayParams payParams) {
        XlcwLog.privateV(TAG, "getWelFareInfoRequestParams start");
        JSONObject jsonObject = null;
        try {
            // Seconds since the epoch as text; the same value goes into both the body and the
            // sign.
            String requestTime = "" + System.currentTimeMillis() / 1000;
            HashMap<String, String> params = new HashMap<>();
            params.put("role_id", payParams.getRoleId());
            params.put("server_id", payParams.getServerId());
            params.put("timestamp", requestTime);
            String sign = createGsSign(params);
            params.put("sign", sign);
            jsonObject = new JSONObject(params);
            XlcwLog.privateV(TAG, "getWelFareInfoRequestParams jsonObject = " + jsonObject.toString().trim());
        } catch (Exception e) {
            XlcwLog.privateV(TAG, "getWelFareInfoRequestParams fail msg = " + e.toString());
            e.printStackTrace();
        }
        // Any failure yields an empty body, which the caller still posts.
        return jsonObject != null ? jsonObject.toString() : "";
    }

    private static String getGsWelFareRequestParams(PayParams payParams) {
        XlcwLog.privateV(TAG, "getGsWelFareRequestParams start");
        JSONObject jsonObject = null;
        try {
            String requestTime = "" + System.currentTimeMillis() / 1000;
            // Capacity 7 fits the six fields plus the sign.
            HashMap<String, String> params = new HashMap<>(7);
            params.put("role_id", payParams.getRoleId());
            params.put("item_id", payParams.getGoodId());
            params.put("item_name", payParams.getProductName());
            params.put("channel_id", XLSDK.getInstance().getCurrChannel());
            params.put("server_id", payParams.getServerId());
            params.put("timestamp", requestTime);
            // The sign covers only role_id, server_id and timestamp; item_id, item_name and
            // channel_id are sent outside it.
            String sign = createGsSign(params);
            params.put("sign", sign);
            jsonObject = new JSONObject(params);
            XlcwLog.privateI(TAG, "getGsWelFareRequestParams jsonObject = " + jsonObject.toString().trim());
        } catch (Exception e) {
            XlcwLog.privateV(TAG, "getGsWelFareRequestParams fail msg= " + e.toString());
            e.printStackTrace();
        }
        return jsonObject != null ? jsonObject.toString() : "";
    }

    /**
     * 获取签名
     */
    private static String createGsSign(HashMap<String, String> params) {
        // Stays empty if hashing throws, and the empty sign is then put into the body.
        String sign = "";
        try {
            final String securityCode = "YOUR_GS_SIGN_KEY";
            // The parts are joined in a fixed order with no separators, followed by the security
            // code. Example: role 12, server 3 and timestamp 100 give 123100 followed by the code
            // before MD5; a null field is appended as the text null.
            StringBuilder builder = new StringBuilder();
            builder.append(params.get("role_id"));//角色id
            builder.append(params.get("server_id"));//区id
            builder.append(params.get("timestamp"));//当前时间
            builder.append(securityCode);
            // 日志中隐去加密码
            XlcwLog.privateV(TAG, "GS请求接口sign参数 md5前 =" + builder.toString().replace(securityCode, "***"));
            sign = Md5Encrypt.md5(builder.toString());
            XlcwLog.privateV(TAG, "GS请求接口sign参数 md5后 =" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
}
