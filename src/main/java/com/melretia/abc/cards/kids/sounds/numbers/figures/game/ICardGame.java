/*
 * Defines the contract for a card round: build a map of cards, then ask which card is selected or
 * answered and record answers.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.game;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardMap;

public interface ICardGame {

    CardMap createCardMap(int cardTypeId, int count);

    boolean isSelected(Card card);

    boolean isAnswered(Card card);

    void addAnswer(Card card);
}
