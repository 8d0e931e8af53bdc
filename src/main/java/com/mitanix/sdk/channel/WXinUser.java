/*
 * Maps the game's IUser operations onto the WXinSdk singleton, passing along the activity held by
 * IUser. Constructing it starts channel setup through initSDK. The String data arguments of the
 * role methods are not used, because WXinSdk reads role data from GameRoleInfo.
 */
package com.mitanix.sdk.channel;

import android.app.Activity;

import com.mitanix.sdk.IUser;

public class WXinUser extends IUser {
    public WXinUser(Activity activity) {
        super(activity);
        WXinSdk.getInstance().initSDK(activity);
    }

    @Override
    public void login() {
        WXinSdk.getInstance().login(this.activity);
    }

    @Override
    public void tokenVerify(String json) {
        WXinSdk.getInstance().tokenVerify(this.activity, json);
    }

    @Override
    public void switchUser() {
        // switchUser and logout both end in the channel's switchAccount.
        WXinSdk.getInstance().switchAccount(this.activity);
    }

    @Override
    public void logout() {
        WXinSdk.getInstance().logout(this.activity);
    }

    @Override
    public void createRole(String data) {
        WXinSdk.getInstance().createRole(this.activity);
    }

    @Override
    public void enterGame(String data) {
        WXinSdk.getInstance().enterGame(this.activity);
    }

    @Override
    public void enterServer(String data) {
        WXinSdk.getInstance().enterServer(this.activity);
    }

    @Override
    public void roleGradeUp(String data) {
        WXinSdk.getInstance().roleLevelUpgrade(this.activity);
    }

    @Override
    public void onClickUIToSDK(String eventType, String params) {
        WXinSdk.getInstance().onClickUIToSdk(this.activity, eventType, params);
    }
}
