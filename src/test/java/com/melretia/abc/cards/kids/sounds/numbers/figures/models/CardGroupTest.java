/*
 * Tests that getCard(false) returns a group's cards in list order and wraps after the last one,
 * that getCard(true) starts over from the first card, and that an empty group returns null.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class CardGroupTest {

    @Test
    public void getCardCyclesThroughTheGroupAndRestartsOnRequest() {
        Card a = new Card(CardTypes.Vowels, 1, 1, 1, 1, 1, new int[]{});
        Card b = new Card(CardTypes.Vowels, 2, 2, 2, 2, 2, new int[]{});
        Card c = new Card(CardTypes.Vowels, 3, 3, 3, 3, 3, new int[]{});
        CardGroup group = new CardGroup(0, 0, new ArrayList<>(Arrays.asList(a, b, c)));
        assertSame(a, group.getCard(false));
        assertSame(b, group.getCard(false));
        assertSame(c, group.getCard(false));
        // After the last card, c, the cycle wraps back to a.
        assertSame(a, group.getCard(false));
        // With true the result is a again instead of the next card, b, so the cycle restarts.
        assertSame(a, group.getCard(true));

        assertNull(new CardGroup(0, 0, new ArrayList<>()).getCard(false));
    }
}
