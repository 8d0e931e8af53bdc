/*
 * Abstract base for a channel's user module, holding the activity it was built with. XLSDK keeps
 * one instance and passes login, token check, switch, logout, role reports and UI events to it
 * unchanged.
 */
package com.mitanix.sdk;

import android.app.Activity;

/**
 * A channel's user module: XLSDK hands the game's account and role calls to it.
 */
public abstract class IUser {
    protected Activity activity;

    public IUser(Activity activity) {
        this.activity = activity;
    }

    public abstract void login();

    public abstract void tokenVerify(String json);

    public abstract void switchUser();

    public abstract void logout();

    public abstract void createRole(String data);

    public abstract void enterGame(String data);

    public abstract void enterServer(String data);

    public abstract void roleGradeUp(String data);

    public abstract void onClickUIToSDK(String eventType, String params);
}
