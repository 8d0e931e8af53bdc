/*
 * Stand-in for Play Billing's client (a billing service that can't be had here): its connection
 * always finishes with BILLING_UNAVAILABLE, as on a device without Google Play.
 */
package com.android.billingclient.api;

import android.content.Context;

public class BillingClient {

    /** The real library's response codes, with their real values. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE));
    }

    public void endConnection() {
    }

    public static class Builder {

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The listener is dropped here, so purchase updates are never reported; the library's
         * builder keeps the listener and reports updates to it.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
