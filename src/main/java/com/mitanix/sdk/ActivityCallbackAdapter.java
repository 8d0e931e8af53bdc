/*
 * No-op hooks that mirror the Android activity callbacks. XLSDK holds one instance and calls the
 * matching method for each call the game forwards. A subclass overrides only the callbacks it
 * needs, and the rest stay silent.
 */
package com.mitanix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game activity's calls that XLSDK forwards to a channel; each does nothing until overridden.
 */
public class ActivityCallbackAdapter {

    public void onCreate(Activity activity, Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onBackPressed() {
    }

    /**
     * It returns nothing, so a handler can react to a key but cannot tell the game's
     * dispatchKeyEvent to consume it.
     */
    public void dispatchKeyEvent(KeyEvent keyEvent) {
    }
}
