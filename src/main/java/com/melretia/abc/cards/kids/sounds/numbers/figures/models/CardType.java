/*
 * Describes one card category for display: its type id, icon picture, title text, background
 * drawable and sound resource id. Picture and text can be replaced after construction, while the
 * rest are fixed by the constructor.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

import java.io.Serializable;

public class CardType implements Serializable {

    /**
     * CardTypesRepository fills this with a CardTypes ordinal and matches on it in getCardType.
     */
    private int _typeId;
    private int _pictureId;
    private int _textId;
    private int _backgroundId;
    private int _soundId;

    public int getPictureId() {
        return _pictureId;
    }

    public void setPictureId(int pictureId) {
        this._pictureId = pictureId;
    }

    public int getTextId() {
        return _textId;
    }

    public void setTextId(int textId) {
        this._textId = textId;
    }

    public int getTypeId() {
        return _typeId;
    }

    public int getBackgroundId() {
        return _backgroundId;
    }

    public int getSoundId() {
        return _soundId;
    }

    public CardType(int cardTypeId, int pictureId, int textId, int backgroundId, int soundId) {
        _typeId = cardTypeId;
        _pictureId = pictureId;
        _textId = textId;
        _backgroundId = backgroundId;
        _soundId = soundId;
    }
}
