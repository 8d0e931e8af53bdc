/*
 * Sends XLSDK.pay orders through the GS welfare check against a local GsWelfareServer. Role
 * r_unlimited has unlimited quota, r_limited has a quota of 100, and any other role is not a
 * welfare role. The tests assert what the player sees (toasts and the quota dialog) and whether
 * the channel's pay runs. Every test gets a fresh server on a free port and fresh URLs, so test
 * order does not matter. Other roles, and channels other than GS_01, go on to channel pay. Welfare
 * errors show a toast and stop the order.
 */
package com.mitanix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.mitanix.sdk.GameTestBase;
import com.mitanix.sdk.PayParams;
import com.mitanix.sdk.XLSDK;
import com.mitanix.sdk.data.InitAllConfigInfo;

import gs.welfare.GsWelfareServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GsWelfareUtilTest extends GameTestBase {
    private GsWelfareServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, and url() later reads back the port actually used.
        server = new GsWelfareServer(0, "r_unlimited=unlimited", "r_limited=100");
        // InitAllConfigInfo is a shared singleton, so each test must point both URLs at its own
        // server; some tests then override the info URL again.
        InitAllConfigInfo.getInstance().setWelfareInfoUrl(server.url("/welfare/info"));
        InitAllConfigInfo.getInstance().setSimulationPayUrl(server.url("/welfare/pay"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a one-item order for the role at the given price. It then runs the main looper's
     * queued tasks, so toasts, dialogs and result codes posted by pay exist before the asserts.
     */
    private void pay(String roleId, int price) {
        PayParams payParams = new PayParams();
        payParams.setOrderID("o-1");
        payParams.setRoleId(roleId);
        payParams.setServerId("s1");
        payParams.setGoodId("g1");
        payParams.setBuyNum(1);
        payParams.setPrice(price);
        XLSDK.getInstance().pay(payParams);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlimitedWelfareRoleAppliesAtOnceInsteadOfChannelPay() {
        startGame("GS_01");
        pay("r_unlimited", 6);
        assertEquals("申请福利成功,稍后将到账", ShadowToast.getTextOfLatestToast());
        // No "pay " entry in the channel log means the channel's pay was never reached.
        assertFalse(channelLog().contains("pay "));
        assertEquals(1, codes.size());
    }

    @Test
    public void limitedQuotaShowsTheDialogWithOkOnlyWhenThePriceFits() {
        startGame("GS_01");
        // A price of 600 is above the quota of 100, so the dialog reports the shortfall and hides
        // its OK button.
        pay("r_limited", 600);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("申请数量：1，金额：600\n剩余福利额度：100\n福利额度不足，无法申请", shadowOf(dialog).getMessage().toString());
        assertEquals(View.INVISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        // A price of 60 fits within the quota of 100, so the dialog reports enough quota and shows
        // OK.
        pay("r_limited", 60);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("剩余福利额度：100\n福利额度充足，确定申请？"));
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // Nothing is applied until the player confirms, so no toast has appeared yet.
        assertEquals(0, ShadowToast.shownToastCount());
        // Confirming sends the simulation pay; running the looper lets its success toast appear.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("申请福利成功,稍后将到账", ShadowToast.getTextOfLatestToast());
        assertFalse(channelLog().contains("pay "));
    }

    @Test
    public void otherRolesAndOtherChannelsGoOnToChannelPay() {
        startGame("GS_01");
        pay("r_other", 6);
        // The server answers is_welfare false for r_other, so the order goes on to channel pay,
        // which ends with code 11.
        assertEquals(11, lastCode());
        startGame("wxin_1003");
        // On wxin_1003 the empty info URL gives no error toast (unlike on GS_01 below), so no
        // welfare check takes place for this channel.
        InitAllConfigInfo.getInstance().setWelfareInfoUrl("");
        pay("r_unlimited", 6);
        assertEquals(11, lastCode());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void welfareErrorsToastAndStopTheOrder() {
        startGame("GS_01");
        // Pointing the info URL at the pay endpoint makes the server answer code 1002 for r_other;
        // that server message is expected in the toast.
        InitAllConfigInfo.getInstance().setWelfareInfoUrl(server.url("/welfare/pay"));
        pay("r_other", 6);
        assertEquals("not a welfare role,请联系客服", ShadowToast.getTextOfLatestToast());
        // No context is registered for /missing, so the server answers with an error page, and a
        // generic wrong-info toast is expected.
        InitAllConfigInfo.getInstance().setWelfareInfoUrl(server.url("/missing"));
        pay("r_unlimited", 6);
        assertEquals("福利号信息有误,请联系客服", ShadowToast.getTextOfLatestToast());
        // An empty URL is expected to give the request-parameter error toast.
        InitAllConfigInfo.getInstance().setWelfareInfoUrl("");
        pay("r_unlimited", 6);
        assertEquals("福利号信息请求参数有误,请联系客服", ShadowToast.getTextOfLatestToast());
        assertFalse(channelLog().contains("pay "));
    }
}
