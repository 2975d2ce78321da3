package com.selrimex.mt.jni;

/**
 * An operand or comparand of a rule: a variable or a number.
 */
public class VarOrNumber {

    private final VarOrNumber$Type type;
    private final int index;

    public VarOrNumber(VarOrNumber$Type _type, int _index) {
        type = _type;
        index = _index;
    }

    public boolean isVar() {
        return type == VarOrNumber$Type.vonVariable;
    }

    /**
     * A number shows its decimal value. A variable shows its two-letter name: the index is 26
     * times the first letter plus the second, each counted from 'a' (0 is aa, 675 is zz).
     */
    public String getStringRep() {
        if (!isVar())
            return String.valueOf(index);
        return "" + (char)('a' + index / 26) + (char)('a' + index % 26);
    }
}
