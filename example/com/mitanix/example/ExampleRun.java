/*
 * Drives one scripted session through XLSDK under Robolectric and prints results instead of
 * asserting them. setup runs the activity's onCreate, which starts the SDK. Login, token check,
 * role creation, entering the game, a purchase and a user switch then follow in the order a game
 * makes them.
 */
package com.mitanix.example;

import android.view.KeyEvent;

import com.mitanix.sdk.PayParams;
import com.mitanix.sdk.XLSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs one session of the example game under Robolectric: mvn -B -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void playOneSession() {
        // Sends android.util.Log output, including XlcwLog lines, to standard output so the
        // session can be read.
        ShadowLog.stream = System.out;
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        XLSDK.getInstance().login();
        // extraData is itself a JSON string, which is why its quotes are escaped twice.
        XLSDK.getInstance().tokenVerify("{\"isSuccess\":true,\"extraData\":\"{\\\"access_token\\\":\\\"example-token\\\"}\"}");
        String role = "{\"role_id\":\"1001\",\"role_name\":\"Hero\",\"role_level\":\"1\",\"server_id\":\"1\",\"server_name\":\"S1\"}";
        XLSDK.getInstance().createRole(role);
        XLSDK.getInstance().enterGame(role);
        PayParams order = new PayParams();
        order.setOrderID("order-1");
        order.setRoleId("1001");
        order.setServerId("1");
        order.setProductId("gems_60");
        order.setProductName("60 gems");
        order.setPrice(6);
        order.setBuyNum(1);
        XLSDK.getInstance().pay(order);
        XLSDK.getInstance().switchUser();
        // The key goes through the activity so that both the SDK and the framework see it, and the
        // printed flag shows the outcome.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("activity finishing after back: " + game.isFinishing());
    }
}
