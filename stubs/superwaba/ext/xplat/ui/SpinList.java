// Stand-in for the Waba platform, written on Swing: a spinner over a list of choices. A choice
// "prefix[a,b]" stands for one entry per number a..b, each the prefix followed by the number.
package superwaba.ext.xplat.ui;

import java.util.ArrayList;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;

import waba.ui.Control;

public class SpinList extends Control {
    public SpinList(String[] choices, int selected) {
        super(new JSpinner(new SpinnerListModel(expand(choices))));
        setSelectedIndex(selected);
    }

    private static ArrayList<String> expand(String[] choices) {
        ArrayList<String> list = new ArrayList<>();
        for (String choice : choices) {
            int open = choice.indexOf('['), comma = choice.indexOf(',', open), close = choice.indexOf(']', comma);
            if (open < 0 || comma < 0 || close < 0)
                list.add(choice);
            else
                for (int n = Integer.parseInt(choice.substring(open + 1, comma)); n <= Integer.parseInt(choice.substring(comma + 1, close)); n++)
                    list.add(choice.substring(0, open) + n);
        }
        return list;
    }

    public int getSelectedIndex() {
        return ((SpinnerListModel) ((JSpinner) peer).getModel()).getList().indexOf(((JSpinner) peer).getValue());
    }

    public void setSelectedIndex(int index) {
        ((JSpinner) peer).setValue(((SpinnerListModel) ((JSpinner) peer).getModel()).getList().get(index));
    }
}
