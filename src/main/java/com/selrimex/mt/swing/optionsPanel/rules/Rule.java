/*
 * Holds one rule: an else flag, an operation, a comparator, three operands, two comparands, a
 * label and an error text. Numeric codes become enum constants through bounds-checked array
 * lookups, and each flag-plus-int pair becomes a VarOrNumber typed as variable or number. The
 * private callback methods only forward to the public setters, and each setter writes its own
 * fields, so no call order is required. For Perform rules the label is parsed on demand into a
 * quoted name and a parameter string.
 */
package com.selrimex.mt.swing.optionsPanel.rules;

import com.selrimex.mt.jni.VarOrNumber;
import com.selrimex.mt.jni.VarOrNumber$Type;
import com.selrimex.mt.swing.Constants;

/**
 * Java holder for a single rule. It is filled by the native side through the
 * private callback methods below.
 */
public class Rule {

	/**
	 * Calls isVar on every operand and comparand, so setOperands and setComparands must both have
	 * run first, or a NullPointerException follows.
	 */
	protected void print(){
		Constants.logDebug(getClass(), "else = "+elseRule);
		Constants.logDebug(getClass(), "operation = "+operation);
		Constants.logDebug(getClass(), "operand1: isVar: "+operand1.isVar()+" Index: "+operand1.getStringRep());
		Constants.logDebug(getClass(), "operand2: isVar: "+operand2.isVar()+" Index: "+operand2.getStringRep());
		Constants.logDebug(getClass(), "operand3: isVar: "+operand3.isVar()+" Index: "+operand3.getStringRep());
		Constants.logDebug(getClass(), "LabelName = "+label);
		Constants.logDebug(getClass(), "comparator = "+comparator);
		Constants.logDebug(getClass(), "comparand1: isVar: "+comparand1.isVar()+" Index: "+comparand1.getStringRep());
		Constants.logDebug(getClass(), "comparand2: isVar: "+comparand2.isVar()+" Index: "+comparand2.getStringRep());
	}
	
    public void setElse(boolean _elseRule) {
        elseRule = _elseRule;
    }

    public boolean isElse() {
        return elseRule;
    }

    /**
     * Treats the number as an index into Rule$Operation.all; with 21 constants only 0..20 are
     * accepted, and any other value, say 21 or -1, is ignored and leaves the previous operation,
     * null on a new rule.
     */
    public void setOperation(int _operationNr) {
        if ((_operationNr >= 0) && (_operationNr < Rule$Operation.all.length)) {
            operation = Rule$Operation.all[_operationNr];
        }
    }

    /**
     * Each call replaces all three operands; the flag picks vonVariable or vonNumber, and the int
     * goes to VarOrNumber unchanged with that type.
     */
    public void setOperands(boolean _isvariable1, int _index1,
                            boolean _isvariable2, int _index2,
                            boolean _isvariable3, int _index3) {
        if (_isvariable1) {
            operand1 = new VarOrNumber(VarOrNumber$Type.vonVariable, _index1);
        } else {
            operand1 = new VarOrNumber(VarOrNumber$Type.vonNumber, _index1);
        }

        if (_isvariable2) {
            operand2 = new VarOrNumber(VarOrNumber$Type.vonVariable, _index2);
        } else {
            operand2 = new VarOrNumber(VarOrNumber$Type.vonNumber, _index2);
        }
        if (_isvariable3) {
            operand3 = new VarOrNumber(VarOrNumber$Type.vonVariable, _index3);
        } else {
            operand3 = new VarOrNumber(VarOrNumber$Type.vonNumber, _index3);
        }
    }

    public void setLabel(String _labelName) {
        label = _labelName;
    }

    /**
     * Same bounds rule as setOperation, against Rule$Comparator.all; an out-of-range number keeps
     * the old comparator.
     */
    public void setComparator(int _comparatorNr) {
        if ((_comparatorNr >= 0) && (_comparatorNr < Rule$Comparator.all.length)) {
            comparator = Rule$Comparator.all[_comparatorNr];
        }
    }

    /**
     * Takes the value as given, null included, with no range check.
     */
    public void setComparator(Rule$Comparator _comparator) {
        comparator = _comparator;
    }

    public void setComparands(boolean _isvariable1, int _index1,
                              boolean _isvariable2, int _index2) {
        if (_isvariable1) {
            comparand1 = new VarOrNumber(VarOrNumber$Type.vonVariable, _index1);
        } else {
            comparand1 = new VarOrNumber(VarOrNumber$Type.vonNumber, _index1);
        }
        if (_isvariable2) {
            comparand2 = new VarOrNumber(VarOrNumber$Type.vonVariable, _index2);
        } else {
            comparand2 = new VarOrNumber(VarOrNumber$Type.vonNumber, _index2);
        }
    }

    public Rule$Operation getOperation() {
        return operation;
    }

    public Rule$Operator getOperator() {
        return Rule$Operator.fromOperation(operation);
    }

    /**
     * Folds every expression operation into smoPlus, so smoMinus or smoSHR both show as smoPlus,
     * while smoGoto stays smoGoto and null stays null.
     */
    public Rule$Operation getTransStepMathOpForCombo() {
    	if (operation == null)
    		return null;
    	if (operation.isExpression())
    		return Rule$Operation.smoPlus;
        return operation;
    }

    public VarOrNumber getOperand1() {
        return operand1;
    }

    public VarOrNumber getOperand2() {
        return operand2;
    }

    public VarOrNumber getOperand3() {
        return operand3;
    }

    public String getLabel() {
        return label;
    }

    public String getErrorText() {
        return errorText;
    }

    public Rule$Comparator getComparator() {
        return comparator;
    }

    public VarOrNumber getComparand1() {
        return comparand1;
    }

    public VarOrNumber getComparand2() {
        return comparand2;
    }

    /**
     * Example: label "\"Calc\", a" gives namestart 0, nameend 5, namelen 4, so the result is Calc;
     * a label with a single quote gives namestart equal to nameend, namelen -1, and so "".
     */
    public String getPerformName() {
        // the name is the text between the first and the last quote

        String retval = "";

        if (label == null) return retval;
        if (label.isEmpty()) return retval;

        int namestart = label.indexOf('\"');
        int nameend = label.lastIndexOf('\"');
        int namelen = nameend - namestart - 1;

        if ((namestart < 0) || (nameend < 0) || (namelen < 0)) {
            return retval;
        }

        return (label.substring(namestart+1, namestart+1+namelen));
    }

    /**
     * Example: label "\"Calc\" ,  x, y" skips the blank after the closing quote, finds the comma,
     * skips the two blanks and returns "x, y"; with no comma after the name the result is "", and
     * trailing blanks are kept.
     */
    public String getPerformParams() {
        // the parameters are everything after the comma that follows the quoted name
        String retval = "";

        if (label == null) return retval;
        if (label.isEmpty()) return retval;

        int namestart = label.indexOf('\"');
        int nameend = label.lastIndexOf('\"');
        int namelen = nameend - namestart - 1;

        if ((namestart < 0) || (nameend < 0) || (namelen < 0)) {
            return retval;
        }

        int idx = nameend+1;
        int len = label.length();
        while (idx < len) {
            // Any char at or below ' ' counts as blank, which covers tabs and other control chars
            // as well as spaces.
            if (label.charAt(idx) > ' ') break;  // no space left
            idx++;
        }

        // now, we expect a ','
        if (idx < len) {
            if (label.charAt(idx) == ',') {
                idx++;
                // now, read remainder
                while (idx < len) {
                    if (label.charAt(idx) > ' ') break;  // no space left
                    idx++;
                }
                retval = label.substring(idx);  // remainder
            }
        }

        return retval;
    }

    // *********************
    // *       Data       **
    // *********************
    private Rule$Operation operation;
    private boolean elseRule;

    private Rule$Comparator comparator;

    // 1, 2, 3 are there for commands
    private VarOrNumber operand1;
    private VarOrNumber operand2;
    private VarOrNumber operand3;

    // Label, Comment, Error and Perform
    private String label;
    /**
     * Assigned only in callbackSetLabel; there is no public setter.
     */
    private String errorText;

    // Comparands
    private VarOrNumber comparand1;
    private VarOrNumber comparand2;

    // *********************
    // *  JNI/bridge calls *
    // *********************
    private void callbackSetParams(boolean _elseRule,
                                   int _operationNr,
                                   int _comparatorNr) {
        // An out-of-range operation or comparator number leaves that field as it was, while the
        // else flag is always overwritten.
        setElse(_elseRule);
        setOperation(_operationNr);
        setComparator(_comparatorNr);
    }

    private void callbackSetOperands(boolean _isVariable1, int _index1,
                                     boolean _isVariable2, int _index2,
                                     boolean _isVariable3, int _index3) {
        setOperands(_isVariable1,_index1,_isVariable2,_index2,_isVariable3,_index3);
    }

    /**
     * Sets label and error text together, so a call with a null error text clears any earlier one.
     */
    private void callbackSetLabel(String _rulesLabel, String _errorText) {
        setLabel(_rulesLabel);
        errorText = _errorText;
    }

    private void callbackSetComparands(boolean _isVariable1, int _index1,
                                       boolean _isVariable2, int _index2) {
        setComparands(_isVariable1,_index1,_isVariable2,_index2);
    }
}
