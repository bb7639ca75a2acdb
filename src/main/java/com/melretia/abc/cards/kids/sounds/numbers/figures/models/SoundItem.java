/*
 * Mutable pair of a sound resource id and a duration, and both can be read and replaced after
 * construction.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

public class SoundItem {

    private int _soundId;
    private int _duration;

    //region Gets & Sets & Ctors
    public int getSoundId() {
        return _soundId;
    }

    public void setSoundId(int soundId) {
        this._soundId = soundId;
    }

    public int getDuration() {
        return _duration;
    }

    public void setDuration(int duration) {
        this._duration = duration;
    }

    public SoundItem(int soundId, int duration) {
        _soundId = soundId;
        _duration = duration;
    }
    //endregion

}
