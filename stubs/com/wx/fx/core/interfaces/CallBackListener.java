/*
 * Stand-in for the WXin channel SDK's result listener (outside code that can't be had here).
 */
package com.wx.fx.core.interfaces;

public interface CallBackListener {
    void onSuccess(Object result);

    void onFailure(int code, String msg);
}
