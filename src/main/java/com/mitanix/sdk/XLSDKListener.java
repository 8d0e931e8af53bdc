/*
 * The single callback that XLSDK.onResult calls with each result's code, message and a bundle that
 * is never null.
 */
package com.mitanix.sdk;

import android.os.Bundle;

/**
 * Receives every result XLSDK sends to the game: 1 init, 2 init failed, 4 login, 5 login failed,
 * 8 logout, 10 paid, 11 not paid, 45 SDK info.
 */
public interface XLSDKListener {
    void onResult(int code, String msg, Bundle data);
}
