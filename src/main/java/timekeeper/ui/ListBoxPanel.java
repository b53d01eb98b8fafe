package timekeeper.ui;

import waba.ui.Container;
import waba.ui.Label;
import waba.ui.ListBox;

/**
 * A container with a bold title above a list box that fills the rest of it.
 */
public class ListBoxPanel extends Container {
    private Label titleLabel;
    private ListBox listBox;
    private int gap;

    public ListBoxPanel(String title, int gap) {
        this.gap = gap;
        titleLabel = new Label(title);
        titleLabel.setFont(titleLabel.getFont().asBold());
        add(titleLabel);
        listBox = new ListBox();
        add(listBox);
    }

    public ListBox getListBox() {
        return listBox;
    }

    protected void onBoundsChanged() {
        titleLabel.setRect(LEFT, TOP, width, PREFERRED);
        listBox.setRect(LEFT, AFTER + gap, width,
                        height - titleLabel.getPreferredHeight() - gap);
    }
}
