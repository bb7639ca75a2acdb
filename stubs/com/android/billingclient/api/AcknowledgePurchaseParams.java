// Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase to acknowledge.
package com.android.billingclient.api;

/**
 * No getters here, and build() accepts a missing token, which the real builder rejects.
 */
public class AcknowledgePurchaseParams {

    private String mPurchaseToken;
    private String mDeveloperPayload;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams mParams = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            mParams.mPurchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            mParams.mDeveloperPayload = developerPayload;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return mParams;
        }
    }
}
