/*
 * Checks the screen-control clipboard round trip on the system clipboard. Copy puts plain text and
 * control data there, paste adds the controls to another screen, and apply changes one control
 * while it keeps its place. Wrong input changes nothing. Each test fills the clipboard itself
 * first, and changes counts the change events from every screen made through screen().
 */
package com.selrimex.mt.swing.screens.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.Test;

import com.selrimex.mt.jni.screens.Screen;
import com.selrimex.mt.jni.screens.ScreenControl;

import unnamed.gs;

class ClipboardTransferScreenControlTest {

    /**
     * The text attribute holds an escaped ampersand and quotes, so equal XML after copy and paste
     * shows they are escaped again.
     */
    private static final String OK = "<control type=\"button\" name=\"ok\" x=\"10\" y=\"20\" width=\"80\" height=\"25\" text=\"a &amp; &quot;b&quot;\"/>";
    private static final String TITLE = "<control type=\"label\" name=\"title\" x=\"10\" y=\"60\" width=\"200\" height=\"20\" color=\"red\"/>";

    private int changes;

    private Screen screen(String... xml) {
        Screen screen = new Screen();
        for (String x : xml)
            assertTrue(screen.addControlFromXMLString(x, false));
        // The listener is added after the controls, so building a screen counts no change.
        screen.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                changes++;
            }
        });
        return screen;
    }

    private static ScreenControl control(Screen screen, int i) {
        return (ScreenControl)screen.getControls().get(i);
    }

    private static List copy(Screen screen) {
        List handles = new ArrayList();
        for (int i = 0; i < screen.getControls().size(); i++)
            handles.add(new gs(control(screen, i)));
        assertTrue(ClipboardTransferScreenControl.copyScreenControls(handles));
        return handles;
    }

    @Test
    void copyGivesPlainTextAndControlData() throws Exception {
        Screen screen = screen(OK, TITLE);
        copy(screen);
        String sep = System.getProperty("line.separator");
        // The plain text is each control's summary line, such as "button ok at 10,20 size 80x25",
        // followed by the line separator.
        assertEquals(control(screen, 0).toString4() + sep + control(screen, 1).toString4() + sep,
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        assertTrue(ClipboardTransferScreenControl.hasScreenControlData());
    }

    @Test
    void pasteAddsTheCopiedControls() {
        Screen source = screen(OK, TITLE);
        copy(source);
        Screen target = screen();
        assertEquals(2, ClipboardTransferScreenControl.pasteScreenControls(target));
        assertEquals(control(source, 0).toXMLString(), control(target, 0).toXMLString());
        assertEquals(control(source, 1).toXMLString(), control(target, 1).toXMLString());
        // One event for the whole paste; the copy from the source fired none.
        assertEquals(1, changes);
    }

    @Test
    void applyKeepsWhatAndWhereTheControlIs() {
        copy(screen(OK));
        Screen screen = screen(TITLE);
        assertTrue(ClipboardTransferScreenControl.applyFromClipboard(control(screen, 0)));
        // The title label keeps its type, name, position and size, takes its text from the copied
        // button and loses its colour, which the button lacks.
        Screen expected = screen("<control type=\"label\" name=\"title\" x=\"10\" y=\"60\" width=\"200\" height=\"20\" text=\"a &amp; &quot;b&quot;\"/>");
        assertEquals(control(expected, 0).toXMLString(), control(screen, 0).toXMLString());
        assertEquals(1, changes);
    }

    @Test
    void harmlessMistakes() {
        // Plain text that happens to be control XML does not count as control data.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(OK), null);
        Screen screen = screen(TITLE);
        assertFalse(ClipboardTransferScreenControl.hasScreenControlData());
        assertEquals(0, ClipboardTransferScreenControl.pasteScreenControls(screen));
        assertFalse(ClipboardTransferScreenControl.applyFromClipboard(control(screen, 0)));
        assertFalse(ClipboardTransferScreenControl.applyFromClipboard(null));
        // Text that is not XML fails to parse and an element other than control is refused, so the
        // screen keeps its one control.
        assertFalse(screen.addControlFromXMLString("not a control", true));
        assertFalse(screen.addControlFromXMLString("<screen/>", true));
        assertEquals(0, changes);
        assertEquals(1, screen.getControls().size());
    }
}
