/*
 * Contract for listing all card categories and looking one up by its type id.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardType;

import java.util.List;

/**
 * Contract for listing supported languages, checking a language code and giving the default code.
 */
public interface ICardTypesRepository {
    List<CardType> getCardTypes();

    CardType getCardType(int cardTypeId);
}
