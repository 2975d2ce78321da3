/*
 * Supplies the text-area UI delegate for RuleTextArea: createUI ignores its argument and returns a
 * fresh instance, and create builds each element's view as an fs.
 */
package com.selrimex.mt.swing.optionsPanel.rules;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;
import javax.swing.text.Element;
import javax.swing.text.View;

import unnamed.fs;

class RuleTextAreaUI extends BasicTextAreaUI {

    private RuleTextAreaUI() {
    }
    
	/** static factory */
	public static ComponentUI createUI(JComponent c) {
        return new RuleTextAreaUI();
    }

    /**
     * @see BasicTextUI#create
     */
    public View create(Element elem) {
        return new fs(elem);
    }
}
