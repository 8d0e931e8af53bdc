/*
 * Checks XLSDK end to end against the WXin channel under Robolectric. Each test starts the game,
 * drives SDK calls, and asserts on the result codes GameTestBase recorded and on channel log lines
 * read through channelLog. WXinSDK switches for next account, init failure and paid are set before
 * the call they affect.
 */
package com.mitanix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mitanix.sdk.data.GameRoleInfo;
import com.wx.fx.core.WXinSDK;

import org.json.JSONObject;
import org.junit.Test;

public class XLSDKTest extends GameTestBase {
    /**
     * Role JSON with every key GameRoleInfo reads; its values reappear in the first role report
     * asserted below.
     */
    private static final String ROLE = "{\"role_id\":\"r9\",\"role_name\":\"Hero\",\"role_level\":\"12\","
            + "\"role_vip_level\":\"3\",\"server_id\":\"s1\",\"server_name\":\"One\",\"server_open_time\":1700000000}";

    /**
     * A null account leaves WXinSDK's next account unset. The last bundle's gameToken is parsed,
     * falling back to "{}" when it is missing.
     */
    private JSONObject loginAs(String account) throws Exception {
        startGame("wxin_1003");
        if (account != null) {
            WXinSDK.getInstance().setNextAccount(account);
        }
        XLSDK.getInstance().login();
        return new JSONObject(bundles.get(bundles.size() - 1).getString("gameToken", "{}"));
    }

    private PayParams order() {
        PayParams payParams = new PayParams();
        payParams.setOrderID("o-1");
        payParams.setRoleId("r9");
        payParams.setServerId("s1");
        payParams.setPrice(6);
        payParams.setProductName("60 gems");
        return payParams;
    }

    @Test
    public void initForwardsOnCreateAndAnswersResult1() {
        startGame("wxin_1003");
        // onCreate must be the channel's first logged call, which shows that init alone does not
        // reach the channel.
        assertTrue(channelLog().startsWith("onCreate"));
        assertEquals(1, lastCode());
        assertEquals("WXinSDk初始化成功", messages.get(0));
    }

    @Test
    public void initFailureAnswersResult2() {
        WXinSDK.getInstance().setInitFailsForTest(true);
        startGame("wxin_1003");
        // A failed init yields exactly one result, code 2, with no success result after it.
        assertEquals(Integer.valueOf(2), codes.get(0));
        assertEquals(1, codes.size());
    }

    @Test
    public void loginAnswersResult4WithUidAndToken() throws Exception {
        JSONObject gameToken = loginAs(null);
        // Reads back the account JSON the channel logged after "login ", so the assertions compare
        // against whatever account it handed out.
        JSONObject account = new JSONObject(channelLog().split("login ")[1].split("\n")[0]);
        assertEquals(4, lastCode());
        // bundles.get(1) is the login result, because index 0 holds the init result.
        assertEquals(account.getString("user_id"), bundles.get(1).getString("gameUid"));
        assertEquals(account.getString("authorize_code"), gameToken.getString("token"));
        assertEquals(GameRoleInfo.getInstance().getDeviceUUID(), gameToken.getString("device_id"));
        assertTrue(gameToken.has("xx_game_id") && gameToken.has("ip") && gameToken.has("ext_info"));
    }

    @Test
    public void loginWithoutIdCardGoesThroughRealName() throws Exception {
        // With is_bind_ID_card "0" the channel logs a realName step, but login still ends in code
        // 4 with this account's id and code.
        JSONObject gameToken = loginAs("{\"user_id\":\"77\",\"authorize_code\":\"rn\",\"is_bind_ID_card\":\"0\"}");
        assertTrue(channelLog().contains("realName"));
        assertEquals(4, lastCode());
        assertEquals("77", bundles.get(1).getString("gameUid"));
        assertEquals("rn", gameToken.getString("token"));
    }

    @Test
    public void unreadableLoginAnswerIsResult5() throws Exception {
        // A login answer that is not JSON ends in code 5 rather than an exception.
        loginAs("not json");
        assertEquals(5, lastCode());
    }

    @Test
    public void tokenVerifyHandsTheUserToTheChannelAndKeepsTheToken() throws Exception {
        loginAs("{\"user_id\":\"77\",\"user_name\":\"Ann\",\"authorize_code\":\"c\"}");
        // A failed verification must not hand user info to the channel.
        XLSDK.getInstance().tokenVerify("{\"isSuccess\":false,\"extraData\":\"{\\\"access_token\\\":\\\"no\\\"}\"}");
        assertFalse(channelLog().contains("initUserInfo"));

        // pay_class inside extraData's nested JSON reaches the channel's user info as an int, next
        // to the login's user_id and user_name.
        XLSDK.getInstance().tokenVerify("{\"isSuccess\":true,\"extraData\":\"{\\\"access_token\\\":\\\"at1\\\",\\\"pay_class\\\":2}\"}");
        JSONObject userInfo = new JSONObject(channelLog().split("initUserInfo ")[1].split("\n")[0]);
        assertEquals("at1", userInfo.getString("access_token"));
        assertEquals("77", userInfo.getString("user_id"));
        assertEquals("Ann", userInfo.getString("user_name"));
        assertEquals(2, userInfo.getInt("pay_class"));
        assertEquals("at1", GameRoleInfo.getInstance().getChannelSdkToken());
    }

    @Test
    public void switchAndLogoutEndInResult8() {
        startGame("wxin_1003");
        XLSDK.getInstance().switchUser();
        assertEquals(8, lastCode());
        XLSDK.getInstance().logout();
        assertEquals(8, lastCode());
        // switchUser and logout each go through switchAccount; split returns one more piece than
        // there are matches, hence the minus one.
        assertEquals(2, channelLog().split("switchAccount").length - 1);
    }

    @Test
    public void payGoesToTheChannelAndAnswers11Unpaid10Paid() throws Exception {
        loginAs(null);
        XLSDK.getInstance().tokenVerify("{\"isSuccess\":true,\"extraData\":\"{\\\"access_token\\\":\\\"at1\\\"}\"}");
        XLSDK.getInstance().pay(order());
        // Without setPaidForTest the pay answers 11; once it is set, the next pay answers 10.
        assertEquals(11, lastCode());
        // order() never sets serverName, which appears as null, and the access token comes from
        // the earlier tokenVerify.
        assertTrue(channelLog().contains("pay PayParams{gorder=o-1, serverID=s1, serverName=null, roleID=r9, accessToken=at1"));

        WXinSDK.getInstance().setPaidForTest(true);
        XLSDK.getInstance().pay(order());
        assertEquals(10, lastCode());
    }

    @Test
    public void payTakesTheStoredTokenWhenNoAccessTokenIsHeld() {
        startGame("wxin_1003");
        // With no tokenVerify there is no access token, so pay falls back to the token stored in
        // GameRoleInfo.
        GameRoleInfo.getInstance().setChannelSdkToken("stored");
        XLSDK.getInstance().pay(order());
        assertTrue(channelLog().contains("accessToken=stored"));
    }

    @Test
    public void roleCallsAndGameEventsReportTheRole() {
        startGame("wxin_1003");
        XLSDK.getInstance().createRole(ROLE);
        XLSDK.getInstance().enterServer(ROLE);
        XLSDK.getInstance().enterGame(ROLE);
        // Raises role_level from 12 to 13 so the grade-up report can be told apart by its level.
        XLSDK.getInstance().roleGradeUp(ROLE.replace("\"12\"", "\"13\""));
        XLSDK.getInstance().gameEvent("{\"event\":\"open_select_server\"}");
        XLSDK.getInstance().gameEvent("{\"event\":\"role_create_wx\"}");
        XLSDK.getInstance().gameEvent("{\"event\":\"other\"}");
        XLSDK.getInstance().onClickUIToSDK("ui", "{}");
        String[] reports = channelLog().split("submitRoleInfo ");
        // reports[0] holds the log before the first report, so six pieces mean five reports from
        // these eight calls.
        assertEquals(6, reports.length);
        // The first report carries every field from ROLE, with server_open_time shown as
        // serverCreatedTime, an empty union name and a role create time of 0.
        assertTrue(reports[1].startsWith("GameRoleParams{reportType=3, roleId=r9, roleName=Hero, roleLevel=12, "
                + "roleUnionName=, serverId=s1, serverName=One, serverCreatedTime=1700000000, roleCreateTime=0, roleVipLevel=3"));
        assertTrue(reports[2].startsWith("GameRoleParams{reportType=4,"));
        assertTrue(reports[3].startsWith("GameRoleParams{reportType=5, roleId=r9, roleName=Hero, roleLevel=13,"));
        assertTrue(reports[3].contains("fxLevelItemType=1, fxLevelItemId=r9}"));
        assertTrue(reports[4].startsWith("GameRoleParams{reportType=1,"));
        assertTrue(reports[4].contains("fxGameroleSum=1}"));
        assertTrue(reports[5].startsWith("GameRoleParams{reportType=2,"));
        // Only the type 1 report carries fxGameroleSum.
        assertFalse(reports[5].contains("fxGameroleSum"));
    }

    @Test
    public void lifecycleReachesTheChannelAndBackOpensExit() {
        startGame("wxin_1003");
        XLSDK sdk = XLSDK.getInstance();
        sdk.onStart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onRestart();
        sdk.onWindowFocusChanged(true);
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, 2, null);
        sdk.onRequestPermissionResult(3, new String[]{"p"}, new int[]{0});
        sdk.onSaveInstanceState(new Bundle());
        sdk.onConfigurationChanged(new Configuration());
        sdk.onBackPressed();
        sdk.onDestroy();
        // Each forwarded call must appear in the channel log; the permission callback is logged as
        // onRequestPermissionsResult with its code and permissions.
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onWindowFocusChanged true",
                "onNewIntent", "onActivityResult 1 2", "onRequestPermissionsResult 3 [p]", "onSaveInstanceState",
                "onConfigurationChanged", "onBackPressed", "onDestroy"}) {
            assertTrue(call, channelLog().contains(call));
        }
        // A back key up and a menu key down leave the activity running; only a back key down
        // finishes it.
        sdk.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        sdk.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
        sdk.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
