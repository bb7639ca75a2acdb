/*
 * Labels seven kinds of game sound, such as question, right, wrong and card sounds.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.enums;

public enum GameSoundCategory {
    Question,
    CardType,
    Right,
    Wrong,
    CardName,
    CardSound,
    CardWords
}
