/*
 * Lists the in-app products on sale and starts a purchase when one is tapped. Each time the
 * billing base class reports updated purchases, this screen asks the billing manager for details
 * of the premium product. The response becomes list rows, each marked as bought or not. onResume
 * asks for purchases again whenever the billing client reports an OK response code.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.melretia.abc.cards.kids.sounds.numbers.figures.adapters.PurchasesAdapter;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.SkuNames;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.SkuItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PurchasesActivity extends BaseBillingActivity implements SkuDetailsResponseListener {
    private final String TAG = "Purchases";

    private ListView skusView;
    private PurchasesAdapter adapter;

    private ListView getSkusView() {
        if (skusView == null) {
            skusView = findViewById(R.id.skus);
        }
        return skusView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases);
        this.setTitle(R.string.purchases_title);
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        super.onPurchasesUpdated(purchases);
        // The request names only the premium SKU.
        List<String> skuList = new ArrayList<>();
        skuList.add(SkuNames.Premium.toString());
        billingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The query is skipped while billingManager is null or its client does not report OK.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.queryPurchases();
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int response = billingResult.getResponseCode();
        // A failed query logs its code and leaves the current list unchanged.
        if (response != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Unsuccessful query sku. Error code: " + response);
            return;
        }

        // An empty or null result also keeps the old rows rather than clearing them.
        if (skuDetailsList == null || skuDetailsList.size() <= 0) {
            return;
        }

        List<SkuItemModel> skuItemModels = new ArrayList<>();
        for (SkuDetails skuDetails : skuDetailsList) {
            Log.i(TAG, "Adding sku: " + skuDetails);

            // A row shows as bought only for the premium SKU and only when purchasesService
            // reports premium.
            boolean isPurchased = skuDetails.getSku().equals(SkuNames.Premium.toString()) && purchasesService.isPremium();
            SkuItemModel model = new SkuItemModel(
                    skuDetails.getOriginalJson(),
                    skuDetails.getSku(),
                    skuDetails.getTitle(),
                    skuDetails.getPrice(),
                    skuDetails.getDescription(),
                    isPurchased
            );
            skuItemModels.add(model);
        }

        // The adapter and its buy callback are built on the first response; later responses only
        // replace its data.
        if (adapter == null) {
            adapter = new PurchasesAdapter(this, skuItemModels, (v) -> {
                try {
                    this.handleBuy(v);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            getSkusView().setAdapter(adapter);
        } else {
            adapter.updateData(skuItemModels);
        }
    }

    private void handleBuy(View view) throws JSONException {
        // Each buy button carries its SKU string as its view tag.
        String sku = (String) view.getTag();
        billingManager.initiatePurchaseFlow(new SkuDetails(sku));
    }
}
