/*
 * Probes whether the device can use Google Play billing and only logs the verdict.
 * checkGooglePlayServicesAvailable first asks GoogleApiAvailability through reflection. If that
 * does not report SUPPORT, or throws, it falls back to building a BillingClient by reflection and
 * connecting with a proxy state listener; that outcome arrives later through Callback. All Google
 * classes are loaded by name with Class.forName, so an app without those libraries only gets log
 * lines. Nothing is returned and no state is kept between calls.
 */
package com.mitanix.tools.runtime;

import android.content.Context;

import com.mitanix.tools.log.XlcwLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 主要做和框架有关的工具方法
 */
public class FrameUtils {

    private static final String TAG = "FrameUtils";

    /**
     * Result codes shared by both checks. The first check yields only SUPPORT or NOT_SUPPORT,
     * while the billing check can yield all five.
     */
    private interface GooglePlayServicesAvailableState {
        int NOT_SUPPORT = 0;
        int SUPPORT = 1;
        int NETWORK_ERROR = 2;
        int OTHER = 8;
        int UN_KNOWN = 9;
    }

    /**
     * google支付框架支持检查
     * @param activity activity
     */
    public static void checkGooglePlayServicesAvailable(Context activity){
        // 调用google play service包, 判断当前设备是否有google playSercice框架支撑
        int state = GooglePlayServicesAvailableState.NOT_SUPPORT;
        // Any reflection failure, such as the Play services library being absent from the app,
        // leaves state at NOT_SUPPORT and sends control to the billing check.
        try {
            state = checkByPlayServicesBaseLibsReflex(activity);
        }catch (Exception e){
            XlcwLog.protectedW(TAG, "GoogleApiAvailability >> e:"+e);
        }
        if(state==GooglePlayServicesAvailableState.SUPPORT){
            // 设备支持google pay框架
            XlcwLog.markDebugTips(TAG, "当前设备支持谷歌支付框架"+" STATE:"+state);
        }else {
            try {
                // The billing check reports later through this callback, after startConnection has
                // returned, and its result is only logged. NETWORK_ERROR, OTHER and UN_KNOWN all
                // log as undetermined.
                checkByBilling6LibsReflex(activity, new Callback() {
                    @Override
                    public void call(int data) {
                        final String type;
                        if(data==GooglePlayServicesAvailableState.SUPPORT){
                            type = "当前设备支持谷歌支付框架";
                        }else if(data==GooglePlayServicesAvailableState.NOT_SUPPORT){
                            type = "当前设备不支持谷歌支付框架";
                        }else {
                            type = "当前谷歌接口未知状态，谷歌支付框架无法判定";
                        }
                        XlcwLog.markDebugTips(TAG, type+" STATE:"+data);
                    }
                });
            }catch (Exception e){
                // Reached when the billing library classes are absent or a reflective call fails.
                // State here is always NOT_SUPPORT, because this branch runs only when the first
                // check did not give SUPPORT.
                XlcwLog.protectedW(TAG, "BillingClient6 >> e:"+e);
                XlcwLog.markDebugTips(TAG, "当前应用缺少谷歌代码库，谷歌支付框架无法判定"+" STATE:"+state);
            }
        }
    }

    private static int checkByPlayServicesBaseLibsReflex(Context context) throws Exception{
        int state = GooglePlayServicesAvailableState.NOT_SUPPORT;
        XlcwLog.protectedI(TAG, "checkByPlayServicesBaseLibsReflex >>");
        Class<?> googleApiAvailabilityCls = Class.forName("com.google.android.gms.common.GoogleApiAvailability");
        Object googleApiAvailability = ReflexUtils.callMethod(googleApiAvailabilityCls, "getInstance", null);
        Class<?> connectionResultCls = Class.forName("com.google.android.gms.common.ConnectionResult");
        int resultSuccess = (int) ReflexUtils.getField(connectionResultCls, "SUCCESS", null);
        // SUCCESS is read from ConnectionResult at run time rather than written as a number, and
        // any result code other than SUCCESS maps to NOT_SUPPORT.
        int resultCode = (int) ReflexUtils.callMethod(googleApiAvailability.getClass(), "isGooglePlayServicesAvailable", new Class[]{Context.class}, googleApiAvailability, new Object[]{context});
        XlcwLog.protectedI(TAG, "checkByPlayServicesBaseLibsReflex GoogleApiAvailability.isGooglePlayServicesAvailable >> resultCode:"+resultCode);
        state = resultCode != resultSuccess ?
                GooglePlayServicesAvailableState.NOT_SUPPORT :
                GooglePlayServicesAvailableState.SUPPORT;
        return state;
    }

    /**
     * Receives one of the GooglePlayServicesAvailableState codes from the asynchronous billing
     * check.
     */
    private interface Callback{
        void call(int data);
    }

    private static void checkByBilling6LibsReflex(Context context, final Callback callback) throws Exception{
        XlcwLog.protectedI(TAG, "checkByBilling6LibsReflex >>");
        Class<?> billingClientCls = Class.forName("com.android.billingclient.api.BillingClient");
        Object builder = ReflexUtils.callMethod(billingClientCls, "newBuilder", new Class[]{Context.class}, null, new Object[]{context});
        // Pending purchases must be enabled and a purchases listener set before build succeeds. No
        // purchase is ever made here, so the listener proxy ignores every call.
        ReflexUtils.callMethod(builder.getClass(), "enablePendingPurchases", builder);
        Class<?> purchasesUpdatedListenerCls = Class.forName("com.android.billingclient.api.PurchasesUpdatedListener");
        ReflexUtils.callMethod(builder.getClass(), "setListener", new Class[]{purchasesUpdatedListenerCls}, builder, new Object[]{ReflexUtils.newProxyInstance(new Class[]{purchasesUpdatedListenerCls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return null;
            }
        })});
        final Object billingClient = ReflexUtils.callMethod(builder.getClass(), "build", builder);
        Class<?> billingClientStateListenerCls = Class.forName("com.android.billingclient.api.BillingClientStateListener");
        // The state listener is a dynamic proxy because its interface is only known by name. The
        // invocation handler dispatches on the method name and the argument count.
        ReflexUtils.callMethod(billingClient.getClass(), "startConnection", new Class[]{billingClientStateListenerCls}, billingClient, new Object[]{ReflexUtils.newProxyInstance(new Class[]{billingClientStateListenerCls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String methodName = method.getName();
                if("onBillingSetupFinished".equals(methodName) && args!=null && args.length==1){
                    Object billingResult = args[0];
                    XlcwLog.protectedI(TAG, "checkByBilling6Libs >> startConnection.onBillingSetupFinished billingResult:"+billingResult);
                    // A failed getResponseCode gives -1 while a missing constant gives -9, so a
                    // failed read never matches a failed lookup.
                    int responseCode = getResponseCodeWithBillingResult(billingResult);
                    XlcwLog.protectedI(TAG, "checkByBilling6Libs >> responseCode:"+responseCode+" OK:"+getBillingClientBillingResponseCode("OK"));
                    // Each constant is looked up by name on every comparison. The codes are
                    // grouped as support, no support, network trouble, and request or developer
                    // problems; ERROR and anything unlisted count as unknown.
                    if(responseCode==getBillingClientBillingResponseCode("OK")){
                        // 说明支持框架支持谷歌支付框架
                        callback.call(GooglePlayServicesAvailableState.SUPPORT);
                    }else if(responseCode==getBillingClientBillingResponseCode("SERVICE_UNAVAILABLE") ||
                            responseCode==getBillingClientBillingResponseCode("BILLING_UNAVAILABLE") ||
                            responseCode==getBillingClientBillingResponseCode("FEATURE_NOT_SUPPORTED")){
                        callback.call(GooglePlayServicesAvailableState.NOT_SUPPORT);
                    }else if(responseCode==getBillingClientBillingResponseCode("NETWORK_ERROR") ||
                            responseCode==getBillingClientBillingResponseCode("SERVICE_TIMEOUT")){
                        // 出现网络问题
                        callback.call(GooglePlayServicesAvailableState.NETWORK_ERROR);
                    }else if(responseCode==getBillingClientBillingResponseCode("DEVELOPER_ERROR") ||
                            responseCode==getBillingClientBillingResponseCode("ITEM_UNAVAILABLE") ||
                            responseCode==getBillingClientBillingResponseCode("ITEM_ALREADY_OWNED") ||
                            responseCode==getBillingClientBillingResponseCode("ITEM_NOT_OWNED") ||
                            responseCode==getBillingClientBillingResponseCode("USER_CANCELED")){
                        callback.call(GooglePlayServicesAvailableState.OTHER);
                    }else if(responseCode==getBillingClientBillingResponseCode("ERROR")){
                        callback.call(GooglePlayServicesAvailableState.UN_KNOWN);
                    }else {
                        callback.call(GooglePlayServicesAvailableState.UN_KNOWN);
                    }
                    // The client is released after the first setup result, so it exists only for
                    // this one probe.
                    endConnection(billingClient);
                }else if("onBillingServiceDisconnected".equals(methodName) && args!=null && args.length==0){
                    // A dropped service connection counts as a network problem, and it also ends
                    // the client.
                    XlcwLog.protectedI(TAG, "checkByBilling6Libs >> startConnection.onBillingServiceDisconnected");
                    // 连接谷歌服务被终止
                    callback.call(GooglePlayServicesAvailableState.NETWORK_ERROR);
                    endConnection(billingClient);
                }
                return null;
            }

            private int getResponseCodeWithBillingResult(Object billingResult){
                try {
                    return (int) ReflexUtils.callMethod(billingResult.getClass(), "getResponseCode", billingResult);
                }catch (Exception e){
                    return -1;
                }
            }

            private int getBillingClientBillingResponseCode(String name){
                try {
                    Class<?> billingClientCls = Class.forName("com.android.billingclient.api.BillingClient");
                    // BillingResponseCode is a nested class of BillingClient, and its int
                    // constants are read statically by name.
                    Class<?> billingResponseCode = ReflexUtils.getDeclaredClasses(billingClientCls, "BillingResponseCode");
                    if(billingResponseCode!=null) {
                        return (int) ReflexUtils.getField(billingResponseCode, name, null);
                    }
                }catch (Exception e){}
                return -9;
            }

            // Failures on close are ignored, since the result has already been reported through
            // the callback.
            private void endConnection(Object billingClient){
                try {
                    ReflexUtils.callMethod(billingClient.getClass(), "endConnection", billingClient);
                }catch (Exception e){

                }
            }
        })});
    }

}
