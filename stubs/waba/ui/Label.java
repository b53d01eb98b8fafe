// Stand-in for the Waba platform, written on Swing: a line of text.
package waba.ui;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Label extends Control {
    public Label(String text) {
        this(text, LEFT);
    }

    public Label(String text, int align) {
        super(new JLabel(text));
        setAlignment(align);
    }

    void setAlignment(int align) {
        ((JLabel) peer).setHorizontalAlignment(align == CENTER ? SwingConstants.CENTER : align == RIGHT ? SwingConstants.RIGHT : SwingConstants.LEFT);
    }

    public void setText(String text) {
        ((JLabel) peer).setText(text);
    }

    public String getText() {
        return ((JLabel) peer).getText();
    }
}
