/*
 * Sets up a sound service preloaded with two categories, keyed by GameSoundCategory ordinal: the
 * right-answer phrases and the wrong-answer phrases from VoicesRepository, each then played at
 * random by category.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.GameSoundCategory;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.VoicesRepository;

public class GameSoundService extends SoundService{
    public GameSoundService(Context context) {
        super(context);
        load(GameSoundCategory.Right.ordinal(), VoicesRepository.getInstance().getRightPhrases());
        load(GameSoundCategory.Wrong.ordinal(), VoicesRepository.getInstance().getWrongPhrases());
    }
}
