/*
 * Checks RuleTextArea as a user meets it. Tab is typed into the area, the caret's line is shown in
 * the label, inactive text is painted in the disabled colour, and the area keeps its own UI across
 * a look-and-feel change. The Tab test drives real key presses with Robot, so it needs a display.
 */
package com.selrimex.mt.swing.optionsPanel.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.Test;

class RuleTextAreaTest {

    @Test
    void tabTypesATabAndKeepsTheFocus() throws Exception {
        RuleTextArea area = new RuleTextArea();
        area.setText("ab");
        JFrame frame = new JFrame();
        frame.add(area);
        // The button gives focus traversal a next component, so a Tab that moved the focus would
        // fail the last assertion.
        frame.add(new JButton("next"), BorderLayout.SOUTH);
        frame.setSize(200, 100);
        frame.setVisible(true);
        try {
            Robot robot = new Robot();
            area.requestFocus();
            // Waits up to 50 × 100 ms for the focus to arrive before typing.
            for (int i = 0; i < 50 && !area.isFocusOwner(); i++)
                robot.delay(100);
            robot.keyPress(KeyEvent.VK_TAB);
            robot.keyRelease(KeyEvent.VK_TAB);
            robot.waitForIdle();
            robot.delay(300);
            assertTrue(area.getText().contains("\t"), area.getText());
            assertSame(area, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void lineNumberOfTheCaret() {
        RuleTextArea area = new RuleTextArea();
        area.lineNumberLabel = new JLabel();
        area.setText("a\nb\nc");
        // Offset 5 is the end of "a\nb\nc", after the c on the third line.
        area.setCaretPosition(5);
        area.updateLineNumber();
        assertEquals("3", area.lineNumberLabel.getText());
    }

    /**
     * Paints into an off-screen image and looks for a pixel of exactly that colour.
     */
    private static boolean paints(RuleTextArea area, Color color) {
        BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
        area.paint(image.getGraphics());
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == color.getRGB())
                    return true;
        return false;
    }

    @Test
    void inactiveRuleIsDrawnInTheDisabledColour() {
        RuleTextArea area = new RuleTextArea();
        // A large bold font gives solid glyph pixels in the exact colour, which anti-aliased edges
        // alone might not.
        area.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        area.setText("WWW");
        // The area has no parent, so it is sized by hand to give paint an area to draw into.
        area.setSize(200, 40);
        assertTrue(paints(area, area.getForeground()));
        area.setActive(false);
        assertTrue(paints(area, area.getDisabledTextColor()));
        assertFalse(paints(area, area.getForeground()));
    }

    @Test
    void ownUiStaysAfterALookAndFeelChange() throws Exception {
        RuleTextArea area = new RuleTextArea();
        try {
            UIManager.setLookAndFeel(new NimbusLookAndFeel());
            SwingUtilities.updateComponentTreeUI(area);
            assertTrue(area.getUI() instanceof RuleTextAreaUI);
        } finally {
            // The look and feel is global, so Metal is restored for the other tests.
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        }
    }
}
