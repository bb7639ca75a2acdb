/*
 * Caches the voice type and card type from the Global.PREFS_NAME preferences at construction and
 * serves reads from those fields; each setter updates the cache and commits the value
 * synchronously.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.melretia.abc.cards.kids.sounds.numbers.figures.constants.Global;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;

public class SettingsService implements ISettingsService {

    private SharedPreferences mPreferences;

    private VoiceType mVoiceType;
    private int mCardType;

    public SettingsService(Context context) {
        mPreferences = context.getSharedPreferences(Global.PREFS_NAME, Context.MODE_PRIVATE);
        init();
    }

    private void init() {
        // Defaults to LetterSound when unset; the stored int must be a valid VoiceType ordinal
        // because it indexes values() directly.
        int id = mPreferences.getInt(Global.PREFS_VOICE, VoiceType.LetterSound.ordinal());
        mVoiceType = VoiceType.values()[id];
        // Card type stays a raw int, defaulting to the Vowels ordinal, and is not range-checked.
        mCardType = mPreferences.getInt(Global.PREFS_SELECTED_CATEGORY, CardTypes.Vowels.ordinal());
    }

    @Override
    public VoiceType getVoiceType() {
        return mVoiceType;
    }

    @Override
    public void setVoiceType(VoiceType voiceType) {
        mVoiceType = voiceType;
        SharedPreferences.Editor editor = mPreferences.edit();
        // Stored as the ordinal, so reordering VoiceType constants would change what saved values
        // mean.
        editor.putInt(Global.PREFS_VOICE, voiceType.ordinal());
        editor.commit();
    }

    @Override
    public void setCardType(int id) {
        mCardType = id;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(Global.PREFS_SELECTED_CATEGORY, id);
        editor.commit();
    }

    @Override
    public int getCardType() {
        return mCardType;
    }
}
