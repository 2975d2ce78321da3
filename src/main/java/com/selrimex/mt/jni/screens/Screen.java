package com.selrimex.mt.jni.screens;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A screen: its controls, in order.
 */
public class Screen {

    private final List /*<ScreenControl>*/ controls = new ArrayList();
    private final List /*<ChangeListener>*/ changeListeners = new ArrayList();
    private Component view;

    public List /*<ScreenControl>*/ getControls() {
        return controls;
    }

    /**
     * Adds a new control that takes over all of xml.
     * @return false, and nothing is added, when xml is not a control.
     */
    public boolean addControlFromXMLString(String xml, boolean fireChange) {
        ScreenControl sc = new ScreenControl(this);
        if (!sc.applyXMLString(xml, true, true, true, true, false))
            return false;
        controls.add(sc);
        if (fireChange) {
            fireNativeScreenChange();
            update();
        }
        return true;
    }

    public void addChangeListener(ChangeListener l) {
        changeListeners.add(l);
    }

    /**
     * Tells the listeners (the native side and the editor) of a change, with one event.
     */
    public void fireNativeScreenChange() {
        ChangeEvent e = new ChangeEvent(this);
        for (int i = 0; i < changeListeners.size(); i++)
            ((ChangeListener)changeListeners.get(i)).stateChanged(e);
    }

    /**
     * The component that shows this screen, repainted by update.
     */
    public void setView(Component _view) {
        view = _view;
    }

    public void update() {
        if (view != null)
            view.repaint();
    }
}
