package unnamed;

import javax.swing.JTextArea;

/**
 * The text area that the rule editor's text area extends.
 */
public class cM extends JTextArea {
}
