/*
 * Checks Rule from both sides. Values handed in through its private callbacks come back from the
 * editor's getters, numbers outside the enum ranges are ignored, and a perform label splits into a
 * name and parameters.
 */
package com.selrimex.mt.swing.optionsPanel.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class RuleTest {

    /**
     * Varargs let each test list its arguments inline; invoke unboxes them to the primitive
     * parameters that signature names.
     */
    private static void callback(Rule rule, String name, Class[] signature, Object... args) throws Exception {
        Method m = Rule.class.getDeclaredMethod(name, signature);
        m.setAccessible(true);
        m.invoke(rule, args);
    }

    @Test
    void nativeSideFillsWhatTheEditorReads() throws Exception {
        // IF pp == 20 THEN qq = pp * 3
        Rule rule = new Rule();
        Class b = boolean.class, i = int.class;
        // Operation 3 is smoMultiply and comparator 1 is smcEqual, by ordinal.
        callback(rule, "callbackSetParams", new Class[] {b, i, i}, false, 3, 1);
        callback(rule, "callbackSetOperands", new Class[] {b, i, b, i, b, i}, true, 432, true, 405, false, 3);
        callback(rule, "callbackSetLabel", new Class[] {String.class, String.class}, null, null);
        callback(rule, "callbackSetComparands", new Class[] {b, i, b, i}, true, 405, false, 20);
        assertEquals(Rule$Operation.smoPlus, rule.getTransStepMathOpForCombo());
        assertEquals(Rule$Operation.smoMultiply, rule.getOperation());
        assertEquals("*", rule.getOperator().toString());
        // qq and pp are the indices 432 and 405 (26 × 16 + 16 and 26 × 15 + 15), while a number
        // shows as its digits.
        assertEquals("qq pp 3", rule.getOperand1().getStringRep() + " " + rule.getOperand2().getStringRep() + " " + rule.getOperand3().getStringRep());
        assertEquals("==", rule.getComparator().toString());
        assertEquals("pp 20", rule.getComparand1().getStringRep() + " " + rule.getComparand2().getStringRep());
    }

    @Test
    void numberOutOfRangeKeepsThePreviousOne() {
        Rule rule = new Rule();
        rule.setOperation(3);
        rule.setComparator(2);
        // all.length is one past the last operation and -1 is below the first comparator, so both
        // calls must leave the previous values.
        rule.setOperation(Rule$Operation.all.length);
        rule.setComparator(-1);
        assertEquals(Rule$Operation.smoMultiply, rule.getOperation());
        assertEquals(Rule$Comparator.smcNotEqual, rule.getComparator());
        rule.setOperation(Rule$Operation.smoAssign.ordinal());
        assertNull(rule.getOperator());
    }

    @Test
    void performNameAndParamsFromLabel() {
        // Each row is a label, the expected name and the expected parameters. Spaces around the
        // comma are dropped, an unclosed quote gives nothing, and a name without a comma has no
        // parameters.
        String[][] cases = {
            {"\"run\", 1, 2", "run", "1, 2"},
            {"\"run\" ,  a, b", "run", "a, b"},
            {"\"run, 1", "", ""},
            {"\"run\" 1", "run", ""},
        };
        Rule rule = new Rule();
        for (String[] c : cases) {
            rule.setLabel(c[0]);
            assertEquals(c[1], rule.getPerformName(), c[0]);
            assertEquals(c[2], rule.getPerformParams(), c[0]);
        }
    }
}
