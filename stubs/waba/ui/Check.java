// Stand-in for the Waba platform, written on Swing: a check box; a click sends PRESSED.
package waba.ui;

import javax.swing.JCheckBox;

public class Check extends Control {
    public Check(String text) {
        super(new JCheckBox(text));
        ((JCheckBox) peer).setOpaque(false);
        ((JCheckBox) peer).addActionListener(e -> postEvent(new ControlEvent(ControlEvent.PRESSED, this)));
    }

    public void setChecked(boolean checked) {
        ((JCheckBox) peer).setSelected(checked);
    }

    public boolean getChecked() {
        return ((JCheckBox) peer).isSelected();
    }
}
