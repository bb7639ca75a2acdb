/*
 * Lists three voice options: LetterSound, Letter and Sound.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.enums;

public enum VoiceType {
    LetterSound,
    Letter,
    Sound
}
