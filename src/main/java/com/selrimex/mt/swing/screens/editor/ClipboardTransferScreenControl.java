/*
 * Moves screen controls between the editor and the system clipboard. Copying builds an instance
 * from a list of gs entries, capturing one toString4 line and one XML string per control, then
 * puts itself on the clipboard as both contents and owner. Pasting reads back only the custom
 * flavor, an array of XML strings, and either adds every string to a Screen or applies the first
 * one to a single ScreenControl. The plain-text flavor is offered to other readers but never read
 * back here.
 */
package com.selrimex.mt.swing.screens.editor;

import com.selrimex.mt.jni.screens.Screen;
import com.selrimex.mt.jni.screens.ScreenControl;
import com.selrimex.mt.swing.Constants;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

import unnamed.gs;

/**
 * Transferable of screen controls, used for copy/paste via the system clipboard.
 */

public final class ClipboardTransferScreenControl implements ClipboardOwner, Transferable {
	
	private static final String lineSeparator = System.getProperty("line.separator");
	/**
	 * The custom flavor marks clipboard content as screen-control data; readClipboardData and
	 * hasScreenControlData look only for it.
	 */
	private static DataFlavor screenControlFlavor = new DataFlavor("application/x-java-serialized-object; class=com.selrimex.mt.swing.screens.editor.ClipboardTransferScreenControl", "Screen Control data");
    /**
     * Order matters: getTransferData maps index 0 to the text field and index 1 to the XML array.
     */
    private static final DataFlavor supportedFlavors[] = { DataFlavor.stringFlavor, screenControlFlavor };

    private String[] xmlStrings;
    private String text;

    /**
     * Leaves text and xmlStrings null, so getTransferData on such an instance returns null for
     * either flavor.
     */
    public ClipboardTransferScreenControl() {
    }

    /**
     * The array is sized to the list so slots line up with entries; a null entry, or one without a
     * control, leaves a null slot and adds no text line. Example: three entries with a null middle
     * one give {x0, null, x2} and two text lines.
     */
    private ClipboardTransferScreenControl(List /*<gs>*/ scGeomList) {
		StringBuffer sb = new StringBuffer(300);
		xmlStrings = new String[scGeomList.size()];
		for (int i = 0; i < scGeomList.size(); i++) {
			gs scGeom = (gs)scGeomList.get(i);
			if (scGeom != null) {
				ScreenControl sc = scGeom.getScreenControl();
				if (sc != null) {
					sb.append(sc.toString4()+lineSeparator);
					xmlStrings[i] = sc.toXMLString();
				}
			}
		}
		text = sb.toString();
    }

	// Clipboard and Transferable, needed for cut/copy/paste of whole screen controls.
    
    /*
     * Override from ClipboardOwner
     */
    public final void lostOwnership(Clipboard clip, Transferable contents) {
    }

    /**
     * clipboard interaction:
     */
    private boolean setOnClipboard() {
    	boolean success = true;
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // Passing itself as owner means lostOwnership is called when other content replaces
            // it, which here does nothing.
            clipboard.setContents(this, this);
        } catch (IllegalStateException ex) {
        	Constants.logError(ClipboardTransferScreenControl.class, "Error setting screen control data to clipboard", ex);
            success = false;
        }
        return success;
    }

    /**
     * Copy list of gs to system clipboard.
     */
    public static boolean copyScreenControls(List /*<gs>*/ scGeoms) {
        ClipboardTransferScreenControl transferScreenControl = new ClipboardTransferScreenControl(scGeoms);
        return transferScreenControl.setOnClipboard();
    }

    /**
     * Read system clipboard.
     */
    private static String[] readClipboardData() {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable contents = clipboard.getContents(null);
        // Testing the flavor first makes foreign clipboard content return null quietly instead of
        // raising UnsupportedFlavorException.
        if (contents != null && contents.isDataFlavorSupported(screenControlFlavor)) {
            try {
                return (String[])contents.getTransferData(screenControlFlavor);
            } catch (UnsupportedFlavorException ex) {
            	Constants.logError(ClipboardTransferScreenControl.class, "Error getting screen control data from clipboard", ex);
            } catch (IOException ex) {
            	Constants.logError(ClipboardTransferScreenControl.class, "Error getting screen control data from clipboard", ex);
            }
        }
        return null;
    }

    /**
     * Paste screen controls from clipboard into given screen.
     * @return the number of pasted controls.
     */
    public static int pasteScreenControls(Screen screen) {
        String xmlString[] = readClipboardData();   // fast, if there is no data for us
        if (xmlString == null) {
            return 0;
        }

        // Counts only strings the screen accepted; null slots left by the copy constructor are
        // skipped.
        int validCount = 0;
    	for (String anXmlString: xmlString) {
            if ((anXmlString != null) && screen.addControlFromXMLString(anXmlString, false))
            	validCount++;
        }
        // Change notification and update run only when at least one control was added, so a paste
        // that adds nothing leaves the screen untouched.
        if (validCount > 0) {
            screen.fireNativeScreenChange();
            screen.update();
        }

        return validCount;
    }

    /**
     * Paste first object from clipboard onto given screen control.
     * @return true, if 1st object was successfully pasted onto the given screen control.
     */
    public static boolean applyFromClipboard(ScreenControl sc) {
    	if (sc == null)
    		return false;
        String[] xmlString = readClipboardData();   // fast, if there is no matching data
		// Only the first string is used even when several controls were copied; a missing, empty
		// or null first entry means nothing to apply.
		if ((xmlString == null) || (xmlString.length == 0) || (xmlString[0] == null) || (xmlString[0].length() == 0)) {
            return false;
        }
		return sc.applyXMLString(xmlString[0], false,
									false, false, false,
									true
									);
    }

    /**
     * 
     * @return true, if clipboard holds data which looks like a ScreenControl
     */
    public static boolean hasScreenControlData() {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Checks the flavor without fetching the data.
        return clipboard.isDataFlavorAvailable(screenControlFlavor);
    }
    
    // Transferable interface methods
    public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (flavor.equals(supportedFlavors[0])) {
            return text;
        } else if (flavor.equals(supportedFlavors[1])) {
            return xmlStrings;
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

    public final DataFlavor[] getTransferDataFlavors() {
        // A copy is returned so callers cannot change the shared static array.
        return supportedFlavors.clone();
    }

    public final boolean isDataFlavorSupported(DataFlavor flavor) {
        for (int i = 0; i < supportedFlavors.length; i++) {
            if (flavor.equals(supportedFlavors[i]))
                return true;
        }
        return false;
    }
}
