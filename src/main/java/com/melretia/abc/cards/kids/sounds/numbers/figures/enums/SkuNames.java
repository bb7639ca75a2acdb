/*
 * Maps the Premium constant to the string premium. toString returns that string, and equalsName
 * matches against it exactly and case-sensitively.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.enums;

public enum SkuNames {
    Premium("premium");

    private final String name;

    SkuNames(String value){ this.name = value; }

    public boolean equalsName(String otherValue){
        return name.equals(otherValue);
    }

    public String toString(){
        return this.name;
    }
}
