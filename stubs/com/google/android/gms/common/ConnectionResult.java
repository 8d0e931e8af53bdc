/*
 * Stand-in for Google Play services' connection result codes (a device service that can't be had
 * here), with the real values of the two codes used.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
