// Stand-in for the Waba platform, written on Swing: a drop-down list; a choice sends PRESSED.
package waba.ui;

import javax.swing.JComboBox;

public class ComboBox extends Control {
    public ComboBox(String[] items) {
        super(new JComboBox<String>(items));
        ((JComboBox<?>) peer).addActionListener(e -> postEvent(new ControlEvent(ControlEvent.PRESSED, this)));
    }

    public void select(int index) {
        ((JComboBox<?>) peer).setSelectedIndex(index);
    }

    public int getSelectedIndex() {
        return ((JComboBox<?>) peer).getSelectedIndex();
    }
}
