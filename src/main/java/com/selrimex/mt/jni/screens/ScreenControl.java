package com.selrimex.mt.jni.screens;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * One control on a screen, kept as the attributes of its XML element
 * &lt;control type=".." name=".." x=".." y=".." width=".." height=".." .../&gt;.
 * Any other attribute is the rest of the control.
 */
public class ScreenControl {

    private final Screen screen;
    private Map /*<String,String>*/ attributes = new LinkedHashMap();

    ScreenControl(Screen _screen) {
        screen = _screen;
    }

    public String toXMLString() {
        StringBuffer sb = new StringBuffer("<control");
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            sb.append(" " + e.getKey() + "=\"" + escape((String)e.getValue()) + "\"");
        }
        return sb.append("/>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public String toString4() {
        return attributes.get("type") + " " + attributes.get("name") + " at " + attributes.get("x") + "," + attributes.get("y")
                + " size " + attributes.get("width") + "x" + attributes.get("height");
    }

    /**
     * Takes over the attributes of xml, keeping its own where the matching flag is false.
     * @return false, and nothing changes, when xml is not one control element.
     */
    public boolean applyXMLString(String xml, boolean type, boolean name, boolean position, boolean size, boolean fireChange) {
        Element element;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler()); // no console output for text that is not XML
            element = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception ex) {
            return false;
        }
        if (!element.getTagName().equals("control"))
            return false;
        Map /*<String,String>*/ taken = new LinkedHashMap();
        NamedNodeMap nodes = element.getAttributes();
        for (int i = 0; i < nodes.getLength(); i++)
            taken.put(nodes.item(i).getNodeName(), nodes.item(i).getNodeValue());
        keep(taken, type, "type");
        keep(taken, name, "name");
        keep(taken, position, "x");
        keep(taken, position, "y");
        keep(taken, size, "width");
        keep(taken, size, "height");
        attributes = taken;
        if (fireChange) {
            screen.fireNativeScreenChange();
            screen.update();
        }
        return true;
    }

    /** Unless the attribute is taken from xml, the control's own value (or its absence) stays. */
    private void keep(Map taken, boolean take, String key) {
        if (take)
            return;
        if (attributes.containsKey(key))
            taken.put(key, attributes.get(key));
        else
            taken.remove(key);
    }
}
