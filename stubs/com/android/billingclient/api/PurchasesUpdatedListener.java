/*
 * Stand-in for Play Billing's purchase listener (a billing service that can't be had here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /**
     * Purchases arrive as plain Objects here; the library passes List<Purchase>.
     */
    void onPurchasesUpdated(BillingResult billingResult, List<Object> purchases);
}
