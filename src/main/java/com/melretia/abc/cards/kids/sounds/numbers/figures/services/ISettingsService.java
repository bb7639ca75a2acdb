/*
 * Declares reading and writing of the selected voice type and card type settings.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;

public interface ISettingsService {
    VoiceType getVoiceType();
    void setVoiceType(VoiceType voiceType);
    void setCardType(int id);
    int getCardType();
}
