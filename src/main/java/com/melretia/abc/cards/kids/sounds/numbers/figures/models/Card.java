/*
 * Holds the resource ids that make up one card: its CardTypes value, icon, picture, name sound,
 * long sound and text, plus a list of word-sound ids. Values are set only in the constructor and
 * read through getters. It implements Serializable, so each field type must stay serializable for
 * a card to serialize.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Card implements Serializable {

    private CardTypes _type;
    private int _iconId;
    private int _pictureId;
    private int _soundNameId;
    private int _soundLongId;
    private int _textId;
    private List<Integer> _soundWordsIds;

    //region Gets & Sets & Ctors
    public CardTypes getCardType() {
        return _type;
    }

    public int getIconId() {
        return _iconId;
    }

    public int getSoundNameId() {
        return _soundNameId;
    }

    public int getSoundLongId() {
        return _soundLongId;
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that changes it changes this card.
     */
    public List<Integer> getSoundWordsIds() {
        return _soundWordsIds;
    }

    public int getPictureId() {
        return _pictureId;
    }

    public int getTextId() {
        return _textId;
    }

    public Card(CardTypes type, int iconId, int pictureId, int soundNameId, int soundLongId, int textId, int[] soundIds) {
        _type = type;
        _iconId = iconId;
        _pictureId = pictureId;
        _soundNameId = soundNameId;
        _soundLongId = soundLongId;
        _textId = textId;
        // The int array is copied id by id into a new ArrayList, boxing each value. An empty array
        // gives an empty list, and a null array throws NullPointerException in the loop.
        _soundWordsIds = new ArrayList<>();
        for (int id : soundIds) {
            _soundWordsIds.add(id);
        }
    }
    //endregion
}
