/*
 * Pairs each supported language with its two-letter code. toString returns the code, and
 * equalsCode compares a string against it case-sensitively.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.enums;

public enum LangCodes {
    English("en"), Russian("ru");

    private final String code;

    LangCodes(String code) {
        this.code = code;
    }

    public boolean equalsCode(String otherCode){
        return code.equals(otherCode);
    }

    public String toString() {
        return code;
    }
}
