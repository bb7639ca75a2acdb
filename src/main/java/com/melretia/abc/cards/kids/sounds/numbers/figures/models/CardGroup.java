/*
 * Holds an ordered list of cards for one card type id and picture, tagged with a random UUID
 * string. getCard hands the cards out one at a time through a cursor that wraps back to the start.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class CardGroup implements Serializable {

    private List<Card> _cardList;
    private int _pictureId;
    /**
     * Index of the card getCard returns next. setCardList does not reset it, so getCard's bounds
     * check is what handles a shorter new list.
     */
    private int _index = 0;
    private int _cardTypeId;
    private String _id;

    //region Gets & Sets & Ctors
    public CardGroup(int cardTypeId, int pictureId, List<Card> cardList) {
        _pictureId = pictureId;
        _cardTypeId = cardTypeId;
        _cardList = cardList;
        // A new random UUID for each instance, so two groups built from the same arguments still
        // get different ids.
        _id = UUID.randomUUID().toString();
    }

    public List<Card> getCardList() {
        return _cardList;
    }

    public void setCardList(List<Card> cardList) {
        _cardList = cardList;
    }

    public int getPictureId() {
        return _pictureId;
    }

    public void setPictureId(int pictureId) {
        _pictureId = pictureId;
    }

    public int getCardTypeId() {
        return _cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        _cardTypeId = cardTypeId;
    }

    public String getId() {
        return _id;
    }
    //endregion

    public Card getCard(boolean isRestart) {
        // An empty list returns null before the cursor is touched. With three cards, calls return
        // cards 0, 1 and 2, and the cursor is then 3. The next call resets it and returns card 0
        // again, and isRestart forces that reset at any point.
        if (_cardList.isEmpty())
            return null;
        Card card;
        if (_index >= _cardList.size() || isRestart)
            _index = 0;
        card = _cardList.get(_index);
        _index++;
        return card;
    }
}
