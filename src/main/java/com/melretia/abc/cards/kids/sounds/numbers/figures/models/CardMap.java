/*
 * Keeps a list of cards, the index of the selected card and a separate list of answered cards.
 * Unlike the other card models it is not Serializable.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

import java.util.ArrayList;
import java.util.List;

public class CardMap {

    private int _selected;
    private List<Card> _cards = new ArrayList<>();
    private List<Card> _answered = new ArrayList<>();

    public List<Card> getCards() {
        return _cards;
    }

    public void setCards(List<Card> _cards) {
        this._cards = _cards;
    }

    public Card getSelectedCard() {
        // Returns null when the index is at or past the end of the list, for example index 4 with
        // four cards.
        return _cards.size() > _selected ? _cards.get(_selected) : null;
    }

    public void setSelected(int _selected) {
        this._selected = _selected;
    }

    public List<Card> getAnsweredCards() {
        return _answered;
    }
}
