/*
 * Stand-in for the WXin channel SDK's logout hook (outside code that can't be had here).
 */
package com.wx.fx.core.interfaces;

public interface LogoutCallback {
    void logout();
}
