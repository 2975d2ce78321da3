/*
 * Declares the numbered operations a rule can perform, each with an optional display text returned
 * by toString. Rule.setOperation turns a number into a constant by indexing the all array, so
 * position in this list is the number.
 */
package com.selrimex.mt.swing.optionsPanel.rules;

/**
 * Note that: do NOT change ordinals... !
 */
public enum Rule$Operation {

    smoAssign("Assignment (e.g, pp = 20)"),
    smoPlus("Expression (pp = 30 + qq)"),
    smoMinus,
    smoMultiply,
    smoDivide,
    smoOR,
    smoAND,
    smoXOR,
    smoMOD,
    smoSHL,
    smoSHR,
    smoGoto ("Jump (GOTO...)"),
    smoLabel("Label (jump destination)"),
    smoComment("Comment"),
    smoError("Error"),
    smoLog("Log"),
    smoSkipNextRule("Skip next rule"),
    smoSkipNext2Rules("Skip next 2 rules"),
    smoExecuteTranslator("Exit Rules and execute Outgoing Action"),
    smoDontExecuteTranslator("Exit Rules and skip Outgoing Action"),
    smoPerform("Perform");

    private final String description;

    public final String toString() {
        return description;
    }

    Rule$Operation(String _descriptionOrEmpty) {
        description = _descriptionOrEmpty;
    }

    /**
     * Constants built this way, smoMinus through smoSHR, have an empty description, so toString
     * returns "" for them.
     */
    Rule$Operation() {
        this("");
    }

    public static Rule$Operation[] all = Rule$Operation.values();
    public final static Rule$Operation[] nonSkipOperations = {smoAssign, smoPlus,  smoGoto,smoLabel, smoComment, smoLog, smoExecuteTranslator, smoDontExecuteTranslator, smoPerform};
    /**
     * Unlike nonSkipOperations, this list drops smoLabel and smoComment and adds the two skip
     * operations.
     */
    public final static Rule$Operation[] skipOperations = {smoAssign, smoPlus,  smoGoto, smoLog, smoSkipNextRule, smoSkipNext2Rules, smoExecuteTranslator, smoDontExecuteTranslator, smoPerform};
    
    /**
     * True for the ten constants from smoPlus (ordinal 1) to smoSHR (ordinal 10); smoAssign at 0
     * and smoGoto at 11 fall outside.
     */
    public final boolean isExpression() {
    	return ordinal() >= smoPlus.ordinal() && ordinal() <= smoSHR.ordinal();
    }

}
