package com.selrimex.mt.swing.optionsPanel.rules;

/**
 * One operator for each expression operation, in the order of smoPlus through smoSHR.
 */
public enum Rule$Operator {

    opPlus("+"),
    opMinus("-"),
    opMultiply("*"),
    opDivide("/"),
    opOR("|"),
    opAND("&"),
    opXOR("^"),
    opMOD("%"),
    opSHL("<<"),
    opSHR(">>");

    private final String symbol;

    public final String toString() {
        return symbol;
    }

    Rule$Operator(String _symbol) {
        symbol = _symbol;
    }

    /**
     * The operator of an expression operation; null for null and for any other operation.
     */
    static Rule$Operator fromOperation(Rule$Operation operation) {
        if ((operation == null) || !operation.isExpression())
            return null;
        return values()[operation.ordinal() - Rule$Operation.smoPlus.ordinal()];
    }
}
