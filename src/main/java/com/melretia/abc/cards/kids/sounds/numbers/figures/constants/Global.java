/*
 * Holds the shared-preferences file name and the keys for the stored card category and voice
 * setting.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.constants;

public class Global {
    public static final String PREFS_NAME = "ABC";
    public static final String PREFS_SELECTED_CATEGORY = "cardTypeId";
    public static final String PREFS_VOICE = "voice";
}
