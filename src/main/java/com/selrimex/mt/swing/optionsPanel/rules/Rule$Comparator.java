package com.selrimex.mt.swing.optionsPanel.rules;

/**
 * Note that: do NOT change ordinals... !
 */
public enum Rule$Comparator {

    /**
     * Ordinals are the native comparator numbers used by Rule.setComparator.
     */
    smcNone("no condition"),
    smcEqual("=="),
    smcNotEqual("!="),
    smcLess("<"),
    smcLessOrEqual("<="),
    smcGreater(">"),
    smcGreaterOrEqual(">=");

    private final String description;

    public final String toString() {
        return description;
    }

    Rule$Comparator(String _description) {
        description = _description;
    }

    public static Rule$Comparator[] all = Rule$Comparator.values();

}
