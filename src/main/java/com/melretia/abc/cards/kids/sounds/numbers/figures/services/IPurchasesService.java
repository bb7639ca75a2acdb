/*
 * Declares premium-state access and its recalculation from a list of billing purchases.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface IPurchasesService {
    boolean isPremium();
    void updatePurchases(List<Purchase> purchases) throws Exception;
}
