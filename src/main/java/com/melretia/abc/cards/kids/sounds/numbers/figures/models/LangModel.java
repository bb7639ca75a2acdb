/*
 * Pairs a language's display name with its code; both are set once at construction and only read
 * after that.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

public class LangModel {

    private String _name;
    private String _code;

    public LangModel(String name, String code) {
        _name = name;
        _code = code;
    }

    public String getName() {
        return _name;
    }

    public String getCode() {
        return _code;
    }
}
