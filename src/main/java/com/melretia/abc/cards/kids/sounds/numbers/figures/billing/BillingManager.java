/*
 * Wraps the Play Billing client for one activity. The constructor connects at once, and when setup
 * reports OK it tells the listener and queries owned in-app purchases. Those owned purchases take
 * the same path as live updates from the store: a response other than OK, or a null list, is
 * logged and dropped, and the remaining purchases are filtered by signature before they reach the
 * listener. Product details and purchase flows are passed straight to the client, and
 * acknowledgement results come back through the listener.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to the store and hands the purchases on to its listener, keeping only those whose
 * signature Security.verifyPurchase accepts.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    /**
     * The app's Base64 public key from the store, Blowfish-encrypted. A placeholder: no key is
     * made for it, so no purchase passes the signature check here.
     */
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "ENCRYPTED_BASE64_PUBLIC_KEY_PLACEHOLDER";

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);

        void onAcknowledgePurchaseUpdated(String token, int result);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final BillingClient mBillingClient;
    /**
     * -1 is both the start value and the value set on a disconnect, matching the library's
     * SERVICE_DISCONNECTED code, so callers compare this value with OK to see whether the client
     * is usable.
     */
    private int mBillingClientResponseCode = -1;

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        // setListener(this) routes the store's purchase updates to onPurchasesUpdated below; the
        // library requires enablePendingPurchases before build.
        mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();

        // The connection completes asynchronously, so client calls made before this callback
        // reports OK run against a client that is not yet ready.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                mBillingClientResponseCode = billingResult.getResponseCode();
                if (mBillingClientResponseCode == BillingClient.BillingResponseCode.OK) {
                    mBillingUpdatesListener.onBillingClientSetupFinished();
                    // Owned purchases are queried right after a good setup, so the listener learns
                    // what is already bought without waiting for a new purchase.
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                mBillingClientResponseCode = -1;
            }
        });
    }

    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    public void queryPurchases() {
        // This is the library's synchronous lookup of cached in-app purchases; feeding its result
        // through onPurchasesUpdated makes owned and new purchases pass the same filter.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        onPurchasesUpdated(result.getBillingResult(), result.getPurchasesList());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled purchase or a failed query stops here without calling the listener, so the
        // listener keeps whatever state it had.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.i(TAG, "Purchases not updated, response code: " + billingResult.getResponseCode());
            return;
        }

        List<Purchase> verified = new ArrayList<>();
        // An empty list still reaches the listener, as an empty verified list.
        for (Purchase purchase : purchases) {
            if (isSignatureValid(purchase))
                verified.add(purchase);
            else
                Log.w(TAG, "Purchase with an invalid signature skipped: " + purchase.getSku());
        }
        mBillingUpdatesListener.onPurchasesUpdated(verified);
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build();
        mBillingClient.querySkuDetailsAsync(params, listener);
    }

    public void initiatePurchaseFlow(SkuDetails skuDetails) {
        // The outcome of the flow arrives later in onPurchasesUpdated, not as a return value from
        // this call.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        mBillingClient.launchBillingFlow(mActivity, params);
    }

    public void acknowledgeAsync(String purchaseToken, String developerPayload) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .setDeveloperPayload(developerPayload)
                .build();
        // The token is captured in the lambda so the listener can match each response code to its
        // purchase.
        mBillingClient.acknowledgePurchase(params, billingResult ->
                mBillingUpdatesListener.onAcknowledgePurchaseUpdated(purchaseToken, billingResult.getResponseCode()));
    }

    private boolean isSignatureValid(Purchase purchase) {
        try {
            // Any exception from the check is logged and counted as a rejection, so one bad
            // purchase does not abort the filtering of the rest.
            return Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, purchase.getOriginalJson(), purchase.getSignature());
        } catch (Exception ex) {
            Log.w(TAG, "Signature check failed: " + ex);
            return false;
        }
    }
}
