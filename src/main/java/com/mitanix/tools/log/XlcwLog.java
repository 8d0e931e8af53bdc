/*
 * Static wrappers over android.util.Log and Toast. The names separate audiences while some levels
 * share a priority: protectedD and privateD both write debug, and privateI and markDebugTips both
 * write info. Nothing filters by build type.
 */
package com.mitanix.tools.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * SDK log: protected* and private* write to android.util.Log at their level, publicToast shows
 * a message to the player and markDebugTips logs a tip for the game's developers.
 */
public class XlcwLog {

    public static void protectedD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void protectedI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void protectedW(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void protectedE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void privateV(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void privateD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void privateI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void publicToast(Context context, String msg) {
        // Toast needs a Context and must be shown from a thread with a Looper, normally the main
        // thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void markDebugTips(String tag, String msg) {
        Log.i(tag, msg);
    }
}
