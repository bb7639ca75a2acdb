/*
 * Tests that SettingsService and PurchasesService keep their state in storage that a newly built
 * instance on the same application context reads back. Settings are checked for their defaults and
 * for both values surviving a reload. Purchases are checked for when premium turns on and when a
 * later update turns it off.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Purchase purchase(String sku, int state) throws Exception {
        // Each purchase carries only productId and purchaseState, with an empty signature, and
        // updatePurchases is judged on those fields alone.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state + "}", "");
    }

    @Test
    public void settingsStartAtVowelsWithLetterAndSoundAndAreKept() {
        SettingsService settings = new SettingsService(context);
        // The defaults are LetterSound and Vowels.
        assertEquals(VoiceType.LetterSound, settings.getVoiceType());
        assertEquals(CardTypes.Vowels.ordinal(), settings.getCardType());

        settings.setVoiceType(VoiceType.Letter);
        settings.setCardType(CardTypes.Figures.ordinal());
        // A second instance shows the values were written out and were not only held in memory.
        SettingsService reloaded = new SettingsService(context);
        assertEquals(VoiceType.Letter, reloaded.getVoiceType());
        assertEquals(CardTypes.Figures.ordinal(), reloaded.getCardType());
    }

    @Test
    public void onlyAPurchasedPremiumMakesPremiumAndALaterUpdateWithoutItEndsIt() throws Exception {
        PurchasesService purchases = new PurchasesService(context);
        // A "premium" in state 2 next to another product in state 1 is not enough, so only
        // "premium" in state 1 counts.
        purchases.updatePurchases(Arrays.asList(purchase("premium", 2), purchase("other", 1)));
        assertFalse(purchases.isPremium());

        // Its place in the list doesn't matter, and a new instance already sees premium.
        purchases.updatePurchases(Arrays.asList(purchase("other", 1), purchase("premium", 1)));
        assertTrue(new PurchasesService(context).isPremium());

        // An empty update ends premium, so each update replaces the stored state instead of adding
        // to it.
        purchases.updatePurchases(Collections.emptyList());
        assertFalse(new PurchasesService(context).isPremium());
    }
}
