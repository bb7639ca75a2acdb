/*
 * Contract for voice phrase lists given as resource ids: right and wrong phrases, plus phrases and
 * question phrases for each card type.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;

import java.util.List;

public interface IVoicesRepository {
    List<Integer> getRightPhrases();

    List<Integer> getWrongPhrases();

    List<Integer> getCardTypePhrases(CardTypes type);

    List<Integer> getQuestionPhrases(CardTypes type);
}
