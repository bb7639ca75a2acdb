/*
 * Enumerates the five card categories: vowels, two consonant kinds, numbers and figures.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.enums;

public enum CardTypes {
    Vowels,
    VoicedConsonants,
    DeafConsonants,
    Numbers,
    Figures
}
