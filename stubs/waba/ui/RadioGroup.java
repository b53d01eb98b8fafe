// Stand-in for the Waba platform, written on Swing: radios of which one at a time is checked.
package waba.ui;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class RadioGroup {
    final ButtonGroup group = new ButtonGroup();

    /** Checks the radio and unchecks the others. */
    public void clicked(Radio radio) {
        ((JRadioButton) radio.peer).setSelected(true);
    }
}
