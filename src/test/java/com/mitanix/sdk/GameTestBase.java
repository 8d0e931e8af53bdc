/*
 * Base for SDK tests. Before each test it nulls each singleton's private static instance field by
 * reflection, so the next getInstance builds a fresh object. startGame then runs init and onCreate
 * on a plain Robolectric activity, with a listener that appends to three parallel lists.
 */
package com.mitanix.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.mitanix.sdk.channel.WXinSdk;
import com.mitanix.sdk.data.GameRoleInfo;
import com.mitanix.sdk.data.InitAllConfigInfo;
import com.wx.fx.core.WXinSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SDK as a game does, with fresh singletons, and records every result it gets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected final List<Integer> codes = new ArrayList<>();
    protected final List<String> messages = new ArrayList<>();
    protected final List<Bundle> bundles = new ArrayList<>();
    protected Activity activity;

    @Before
    public void resetSingletons() throws Exception {
        // Each listed class must declare a static field named instance, or setup throws
        // NoSuchFieldException. A singleton left off this list would carry state from one test to
        // the next.
        for (Class<?> cls : new Class<?>[]{XLSDK.class, WXinSdk.class, WXinSDK.class, GameRoleInfo.class, InitAllConfigInfo.class}) {
            Field instance = cls.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected void startGame(String channel) {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        XLSDK.getInstance().init(activity, channel, (code, msg, data) -> {
            codes.add(code);
            messages.add(msg);
            bundles.add(data);
        });
        // Passes a null bundle, as a game without saved state would.
        XLSDK.getInstance().onCreate(activity, null);
    }

    /** Everything the WXin channel stand-in was handed, one line a call. */
    protected String channelLog() {
        StringBuilder log = new StringBuilder();
        // Reads ShadowLog entries under WXinSDK.TAG and returns "" when nothing was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WXinSDK.TAG)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    protected int lastCode() {
        // Throws IndexOutOfBoundsException if no result has arrived yet.
        return codes.get(codes.size() - 1);
    }
}
