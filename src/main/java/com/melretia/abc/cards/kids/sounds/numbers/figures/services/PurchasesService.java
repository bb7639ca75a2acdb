/*
 * Keeps the premium flag in memory and persists it as an encrypted JSON object with an
 * "is_premium" boolean under the PURCHASES key of the "ABC" preferences. The constructor restores
 * the flag, and updatePurchases recomputes it from billing purchases and writes it back.
 * Decryption or JSON errors surface as exceptions from either call.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.melretia.abc.cards.kids.sounds.numbers.figures.billing.Security;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.SkuNames;

import java.util.List;

import org.json.JSONObject;

public class PurchasesService implements IPurchasesService {

    private final String PURCHASES_KEY = "PURCHASES";
    private final String IS_PREMIUM_KEY = "is_premium";
    private final String KEY = "REPLACE_ME_KEY16";

    private Context context;

    private boolean isPremium = false;

    public PurchasesService(Context context) throws Exception {
        this.context = context;
        loadData();
    }

    @Override
    public boolean isPremium() {
        return isPremium;
    }

    @Override
    public void updatePurchases(List<Purchase> purchases) throws Exception {

        // Reset first so an empty list, or one without a purchased premium SKU, is saved as
        // non-premium.
        isPremium = false;

        for (Purchase purchase : purchases) {
            // 1 = purchased
            if(purchase.getPurchaseState() == 1 &&
                    purchase.getSku().equals(SkuNames.Premium.toString()))
                isPremium = true;
        }

        saveData();
    }

    private void saveData() throws Exception {
        SharedPreferences preferences = this.context.getSharedPreferences("ABC", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        JSONObject jDataObject = new JSONObject();
        jDataObject.put(IS_PREMIUM_KEY, this.isPremium);

        final String value = Security.encrypt(jDataObject.toString(), KEY);

        editor.putString(PURCHASES_KEY, value);
        // apply writes in the background; the in-memory flag is already current, so isPremium is
        // correct immediately.
        editor.apply();
    }

    private void loadData() throws Exception {

        SharedPreferences preferences = this.context.getSharedPreferences("ABC", Context.MODE_PRIVATE);

        final String value = preferences.getString(PURCHASES_KEY, "");
        // Nothing saved yet leaves isPremium at its false default.
        if(value.isEmpty())
            return;

        final String jDataString = Security.decrypt(value, KEY);

        JSONObject jDataObject = new JSONObject(jDataString);
        // getBoolean throws JSONException if the key is missing or not a boolean, which the
        // constructor passes on.
        isPremium = jDataObject.getBoolean(IS_PREMIUM_KEY);
    }
}
