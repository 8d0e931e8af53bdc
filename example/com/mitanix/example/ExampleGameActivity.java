/*
 * Wires a game activity to the XLSDK singleton. onCreate calls init before it forwards onCreate,
 * so the listener and user module exist before the channel starts; later lifecycle calls and key
 * events go through the same instance.
 */
package com.mitanix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mitanix.sdk.XLSDK;

/**
 * A game's activity doing the game's part: it starts the SDK, forwards its lifecycle and keys,
 * and prints every result.
 */
public class ExampleGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLSDK.getInstance().init(this, "wxin_1003", (code, msg, data) ->
                System.out.println("result " + code + " \"" + msg + "\" " + data));
        XLSDK.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XLSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the SDK before the superclass runs, the reverse of the order
        // used for create and resume.
        XLSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        XLSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        XLSDK.getInstance().dispatchKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }
}
