/*
 * Base activity for screens that need billing. onCreate takes the shared purchases service and
 * creates a BillingManager with this activity as both host and listener. Purchase updates arrive
 * through onPurchasesUpdated: each purchased but unacknowledged item gets an async
 * acknowledgement, and the full list then goes to the purchases service. The consume and
 * acknowledge callbacks only log.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melretia.abc.cards.kids.sounds.numbers.figures.billing.BillingManager;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.IPurchasesService;

import java.util.List;

public class BaseBillingActivity extends BaseActivity implements
        BillingManager.BillingUpdatesListener
{
    protected BillingManager billingManager = null;
    protected IPurchasesService purchasesService;

    private final String TAG = "Billing";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Assumes the application context is this app's Application; any other context throws
        // ClassCastException here.
        purchasesService = ((Application)getApplicationContext()).getPurchasesService();

        billingManager = new BillingManager(this, this);
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onConsumeFinished(String token, int result) {
        Log.d(TAG, "Consumption finished. Purchase token: " + token + ", result: " + result);
        Log.d(TAG, "End consumption flow.");
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {

        try
        {
            for (Purchase purchase : purchases) {
                // Only PURCHASED items still unacknowledged are acknowledged; pending ones are
                // left alone.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    billingManager.acknowledgeAsync(purchase.getPurchaseToken(), purchase.getDeveloperPayload());
                }
            }

            // Gets the whole list, including items whose acknowledgement has just been requested
            // and not yet confirmed. A null list throws in the loop above, so this call is skipped
            // and the error is only printed.
            purchasesService.updatePurchases(purchases);

        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public void onAcknowledgePurchaseUpdated(String token, int result) {
        Log.d(TAG, "Acknowledge finished. Purchase token: " + token + ", result: " + result);
        Log.d(TAG, "End acknowledge flow.");
    }
}
