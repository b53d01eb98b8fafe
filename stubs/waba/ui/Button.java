// Stand-in for the Waba platform, written on Swing: a push button; a click sends PRESSED.
package waba.ui;

import java.awt.Insets;
import javax.swing.JButton;

public class Button extends Control {
    public Button(String text) {
        super(new JButton(text));
        ((JButton) peer).setMargin(new Insets(1, 2, 1, 2));
        ((JButton) peer).addActionListener(e -> postEvent(new ControlEvent(ControlEvent.PRESSED, this)));
    }

    public void setText(String text) {
        ((JButton) peer).setText(text);
    }

    public String getText() {
        return ((JButton) peer).getText();
    }
}
