// Stand-in for Play Billing's Purchase: reads the fields the app uses from the purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getSku() {
        return mJson.optString("productId");
    }

    public String getPurchaseToken() {
        return mJson.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return mJson.optString("developerPayload");
    }

    /**
     * Returns the raw JSON value, unlike Play Billing, which maps a raw 4 to PENDING and any other
     * value to PURCHASED.
     */
    public int getPurchaseState() {
        return mJson.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return mJson.optBoolean("acknowledged");
    }

    public static class PurchasesResult {
        private final BillingResult mBillingResult;
        private final List<Purchase> mPurchaseList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchaseList) {
            mBillingResult = billingResult;
            mPurchaseList = purchaseList;
        }

        public BillingResult getBillingResult() {
            return mBillingResult;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchaseList;
        }
    }
}
