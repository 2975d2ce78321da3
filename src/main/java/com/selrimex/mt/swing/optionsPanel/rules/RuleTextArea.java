package com.selrimex.mt.swing.optionsPanel.rules;

import java.awt.KeyboardFocusManager;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.text.BadLocationException;

import unnamed.cM;

public final class RuleTextArea extends cM {

    /**
     * Both the forward and backward key sets are cleared, so neither TAB nor Shift+TAB moves the
     * focus.
     */
    public RuleTextArea() {
        // This will remove keyboard traversal on the text areas
        // pressing TAB in a text area should insert a TAB character and not cause the focus to go to the next component.
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.emptySet());
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.emptySet());
    }
    
    /**
     * UI update when LAF changes
     */
    @Override
	public final void updateUI() {
        // The UI is set again on every look-and-feel change; without this the default text area UI
        // would take over. invalidate makes the layout use the new UI.
        setUI(RuleTextAreaUI.createUI(this));
        invalidate();
    }

	public boolean active = true;
	public JLabel lineNumberLabel = null;
	public final void setActive(boolean b) {
		// Repaint only when the state really changes.
		if (b != active) {
			active = b;
			repaint();
		}
	}
        
    /**
     * Get current line number and show it in the associated JLabel, if any.
     * @return line number
     */
    public final int updateLineNumber() {
        // Stays -1 when the caret offset is invalid; the label is then cleared.
        int val = -1;
        int pos = getCaretPosition(); // returns the cursor position in the text area
        try {
            val = getLineOfOffset(pos); // returns the line number based on the cursor position
            if (lineNumberLabel != null)
                lineNumberLabel.setText(String.valueOf(val + 1));  // line numbers generally start with 1!
        } catch (BadLocationException e) {
            if (lineNumberLabel != null)
                lineNumberLabel.setText(""); // no line number when error happened
        }
        return val;
    }

}
