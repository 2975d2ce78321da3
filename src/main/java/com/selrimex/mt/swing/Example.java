/*
 * Runs the rule and screen code without its usual callers. It fills two Rule objects through their
 * private native callbacks and prints what the editor reads. It copies two screen controls to the
 * system clipboard, pastes them into a second screen and applies the clipboard onto a control of a
 * third; each clipboard step relies on the copy before it. It then opens a rule window on the
 * event dispatch thread, after main has returned.
 */
package com.selrimex.mt.swing;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.selrimex.mt.jni.screens.Screen;
import com.selrimex.mt.jni.screens.ScreenControl;
import com.selrimex.mt.swing.optionsPanel.rules.Rule;
import com.selrimex.mt.swing.optionsPanel.rules.RuleTextArea;
import com.selrimex.mt.swing.screens.editor.ClipboardTransferScreenControl;

import unnamed.gs;

/**
 * The start: does the part of the callers and of the native side, which is not here.
 */
public class Example {

    /** Calls a private callback of Rule as the native side does: found by name and signature. */
    static void callback(Rule rule, String name, Class[] signature, Object[] args) throws Exception {
        // getDeclaredMethod finds private methods declared in Rule itself, but the primitive
        // classes in signature must match the parameter types exactly. setAccessible lifts the
        // private check, and invoke unboxes each argument.
        Method m = Rule.class.getDeclaredMethod(name, signature);
        m.setAccessible(true);
        m.invoke(rule, args);
    }

    /**
     * Each Object[] holds pairs of a variable flag and an index, the form VarOrNumber takes. The
     * callbacks run in the same order as in RuleTest.
     */
    static Rule fill(int operation, int comparator, Object[] operands, Object[] comparands, String label) throws Exception {
        Rule rule = new Rule();
        Class b = boolean.class, i = int.class;
        callback(rule, "callbackSetParams", new Class[] {b, i, i}, new Object[] {false, operation, comparator});
        callback(rule, "callbackSetOperands", new Class[] {b, i, b, i, b, i}, operands);
        callback(rule, "callbackSetLabel", new Class[] {String.class, String.class}, new Object[] {label, null});
        callback(rule, "callbackSetComparands", new Class[] {b, i, b, i}, comparands);
        return rule;
    }

    static void show(Rule r) {
        // For the first rule RuleTest expects combo entry smoPlus while the operation itself is
        // smoMultiply. A variable index such as 405 prints as pp, since 26 × 15 + 15 is 405.
        System.out.println("operation " + r.getOperation().name() + ", combo entry " + r.getTransStepMathOpForCombo().name()
                + ", operator " + r.getOperator() + ", operands " + r.getOperand1().getStringRep() + " "
                + r.getOperand2().getStringRep() + " " + r.getOperand3().getStringRep() + ", comparator " + r.getComparator()
                + ", comparands " + r.getComparand1().getStringRep() + " " + r.getComparand2().getStringRep()
                + ", label " + r.getLabel() + ", perform name '" + r.getPerformName() + "' params '" + r.getPerformParams() + "'");
    }

    public static void main(String[] args) throws Exception {
        // IF pp == 20 THEN qq = pp * 3: smoMultiply is 3, == is 1; pp is 405, qq is 432
        show(fill(3, 1, new Object[] {true, 432, true, 405, false, 3}, new Object[] {true, 405, false, 20}, null));
        // Perform "run", 1, 2 (smoPerform is 20, no condition)
        show(fill(20, 0, new Object[] {false, 0, false, 0, false, 0}, new Object[] {false, 0, false, 0}, "\"run\", 1, 2"));

        Screen screen = new Screen();
        // Passing false fires no change and repaints nothing. The parser turns &amp; into a plain
        // ampersand, which toXMLString escapes again.
        screen.addControlFromXMLString("<control type=\"button\" name=\"ok\" x=\"10\" y=\"20\" width=\"80\" height=\"25\" text=\"OK\"/>", false);
        screen.addControlFromXMLString("<control type=\"label\" name=\"title\" x=\"10\" y=\"60\" width=\"200\" height=\"20\" text=\"A &amp; B\"/>", false);
        // The clipboard code takes the editor's gs handles, so each control is wrapped before the
        // copy.
        List handles = new ArrayList();
        for (int k = 0; k < screen.getControls().size(); k++)
            handles.add(new gs((ScreenControl)screen.getControls().get(k)));
        System.out.println("copied: " + ClipboardTransferScreenControl.copyScreenControls(handles));
        System.out.println("hasScreenControlData: " + ClipboardTransferScreenControl.hasScreenControlData());

        // The message only appears when the paste reports a change. The test expects one event and
        // a return of 2 for two copied controls.
        Screen second = new Screen();
        second.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                System.out.println("second screen changed");
            }
        });
        System.out.println("pasted: " + ClipboardTransferScreenControl.pasteScreenControls(second));
        for (int k = 0; k < second.getControls().size(); k++)
            System.out.println("  " + ((ScreenControl)second.getControls().get(k)).toString4());

        Screen third = new Screen();
        third.addControlFromXMLString("<control type=\"edit\" name=\"value\" x=\"5\" y=\"5\" width=\"50\" height=\"20\"/>", false);
        ScreenControl target = (ScreenControl)third.getControls().get(0);
        // ClipboardTransferScreenControlTest expects the target to keep its own type, name,
        // position and size and take its other attributes from the clipboard.
        System.out.println("applied: " + ClipboardTransferScreenControl.applyFromClipboard(target) + " " + target.toXMLString());

        // Swing components are built on the event dispatch thread, and EXIT_ON_CLOSE ends the
        // program when the window closes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final RuleTextArea area = new RuleTextArea();
                // updateLineNumber writes the caret's 1-based line into this public label, so the
                // label must be set before the caret listener can fire.
                area.lineNumberLabel = new JLabel("1");
                area.setText("IF pp == 20\nTHEN qq = pp * 3\n");
                area.addCaretListener(new CaretListener() {
                    public void caretUpdate(CaretEvent e) {
                        area.updateLineNumber();
                    }
                });
                final JCheckBox active = new JCheckBox("Active", true);
                active.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Unchecking shows the rule as inactive: its text is drawn in the disabled
                        // text colour, as RuleTextAreaTest checks.
                        area.setActive(active.isSelected());
                    }
                });
                JFrame frame = new JFrame("Rule");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                // The content pane uses BorderLayout, so the scrolled area takes the centre
                // between the checkbox and the line label.
                frame.add(new JScrollPane(area));
                frame.add(active, BorderLayout.NORTH);
                frame.add(area.lineNumberLabel, BorderLayout.SOUTH);
                frame.setSize(400, 200);
                frame.setVisible(true);
            }
        });
    }
}
