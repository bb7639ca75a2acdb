/*
 * Robolectric tests that drive the purchases screen together with the application's
 * PurchasesService. openPurchases() puts the premium product into BillingClient.storeSkuDetails
 * before building PurchasesActivity, and buyButton() reads the first list row, which is that
 * product. The tests check four things: the buy click launches a flow for the product; a purchase
 * in BillingClient.storePurchases ends up refused when the screen opens; a purchase handed to
 * onPurchasesUpdated is acknowledged and makes premium; and premium is stored encrypted, survives
 * a new service instance and leaves the ad views with zero height.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardGroupsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.PurchasesService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class PurchasesTest {

    /**
     * The buy button's tag is expected to equal this exact string, so any edit here changes the
     * first test's expectation too.
     */
    private static final String PREMIUM_JSON = "{\"productId\":\"premium\",\"type\":\"inapp\",\"title\":\"Premium\","
            + "\"price\":\"$1.99\",\"description\":\"No ads\"}";

    private Application app;

    @Before
    public void setUp() {
        Device.reset();
        app = (Application) RuntimeEnvironment.getApplication();
    }

    private static Purchase premiumPurchase() throws Exception {
        // purchaseState 1 is the purchased state (PersistenceTest shows state 2 does not make
        // premium), and "token-1" is the token the acknowledge log line in the third test must
        // name.
        return new Purchase("{\"productId\":\"premium\",\"purchaseState\":1,\"purchaseToken\":\"token-1\"}", "c2lnbmF0dXJl");
    }

    private PurchasesActivity openPurchases() throws Exception {
        // The product has to be listed before buildActivity runs, otherwise the list has no row 0
        // for buyButton() to read.
        BillingClient.storeSkuDetails.add(new SkuDetails(PREMIUM_JSON));
        PurchasesActivity purchases = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        Device.idle();
        return purchases;
    }

    private Button buyButton(PurchasesActivity purchases) {
        return ((ListView) purchases.findViewById(R.id.skus)).getChildAt(0).findViewById(R.id.buy);
    }

    @Test
    public void listsThePremiumProductAndItsBuyStartsThePurchaseFlow() throws Exception {
        PurchasesActivity purchases = openPurchases();
        View row = ((ListView) purchases.findViewById(R.id.skus)).getChildAt(0);
        assertEquals("Premium", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(PREMIUM_JSON, buyButton(purchases).getTag());

        buyButton(purchases).performClick();
        // The click records the launched flow with sku "premium"; after idling, premium is still
        // false, so launching a flow alone grants nothing.
        assertEquals("premium", BillingClient.launchedFlows.get(0).getSku());
        Device.idle();
        assertFalse(app.getPurchasesService().isPremium());
    }

    @Test
    public void theSignatureCheckRefusesAStorePurchase() throws Exception {
        // The purchase first goes straight into the service and is also put in the store's
        // purchase list, yet after the screen opens premium is false and buy stays enabled, so
        // opening the screen overrides the earlier direct update.
        app.getPurchasesService().updatePurchases(Collections.singletonList(premiumPurchase()));
        BillingClient.storePurchases.add(premiumPurchase());
        PurchasesActivity purchases = openPurchases();
        assertFalse(app.getPurchasesService().isPremium());
        assertTrue(buyButton(purchases).isEnabled());
    }

    @Test
    public void anUpdateBehindTheCheckIsAcknowledgedAndMakesThePremiumState() throws Exception {
        PurchasesActivity purchases = openPurchases();
        // Calling onPurchasesUpdated directly must both acknowledge the token (result 0, logged
        // under the tag "Billing") and switch the button to disabled with the purchased label.
        purchases.onPurchasesUpdated(Collections.singletonList(premiumPurchase()));
        Device.idle();

        assertTrue(app.getPurchasesService().isPremium());
        assertTrue(ShadowLog.getLogsForTag("Billing").stream()
                .anyMatch(log -> log.msg.equals("Acknowledge finished. Purchase token: token-1, result: 0")));
        assertFalse(buyButton(purchases).isEnabled());
        assertEquals(purchases.getString(R.string.purchased), buyButton(purchases).getText().toString());
    }

    @Test
    public void premiumIsKeptEncryptedAcrossARestartAndHidesTheBanners() throws Exception {
        app.getPurchasesService().updatePurchases(Collections.singletonList(premiumPurchase()));
        // The state lives in preferences "ABC" under "PURCHASES"; it must be non-empty yet must
        // not contain the plain text "premium".
        String stored = app.getSharedPreferences("ABC", Context.MODE_PRIVATE).getString("PURCHASES", "");
        assertFalse(stored.isEmpty() || stored.contains("premium"));
        // A freshly built PurchasesService reads and decrypts that stored value, which is what
        // makes premium hold across a restart.
        assertTrue(new PurchasesService(app).isPremium());

        // CardActivity needs a "card" extra; here it is the first card of the first Figures group.
        Intent card = new Intent(app, CardActivity.class).putExtra("card",
                CardGroupsRepository.getInstance(app).getCardGroups(CardTypes.Figures.ordinal(), 0).get(0).getCard(false));
        CardActivity cardActivity = Robolectric.buildActivity(CardActivity.class, card).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.idle();
        // A height of 0 on both adView views is how the test sees the banners hidden.
        assertEquals(0, main.findViewById(R.id.adView).getHeight());
        assertEquals(0, cardActivity.findViewById(R.id.adView).getHeight());
    }
}
