package unnamed;

import java.awt.Graphics2D;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

import com.selrimex.mt.swing.optionsPanel.rules.RuleTextArea;

/**
 * View of a RuleTextArea: the text of an inactive rule is drawn in the area's disabled text
 * colour.
 */
public class fs extends PlainView {

    public fs(Element elem) {
        super(elem);
    }

    protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1) throws BadLocationException {
        RuleTextArea area = (RuleTextArea)getContainer();
        if (area.active)
            return super.drawUnselectedText(g, x, y, p0, p1);
        g.setColor(area.getDisabledTextColor());
        Segment s = new Segment();
        getDocument().getText(p0, p1 - p0, s);
        return Utilities.drawTabbedText(s, x, y, g, this, p0);
    }
}
