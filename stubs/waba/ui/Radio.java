// Stand-in for the Waba platform, written on Swing: a radio button; a click sends PRESSED.
package waba.ui;

import javax.swing.JRadioButton;

public class Radio extends Control {
    public Radio(String text, RadioGroup group) {
        super(new JRadioButton(text));
        ((JRadioButton) peer).setOpaque(false);
        group.group.add((JRadioButton) peer);
        ((JRadioButton) peer).addActionListener(e -> postEvent(new ControlEvent(ControlEvent.PRESSED, this)));
    }

    public boolean getChecked() {
        return ((JRadioButton) peer).isSelected();
    }
}
