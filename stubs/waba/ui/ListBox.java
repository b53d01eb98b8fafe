// Stand-in for the Waba platform, written on Swing: a scrolling list; a tap on an item selects it
// and sends PRESSED.
package waba.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class ListBox extends Control {
    private final DefaultListModel<Object> items = new DefaultListModel<>();
    private final JList<Object> list = new JList<>(items);

    public ListBox() {
        super(new JScrollPane());
        ((JScrollPane) peer).setViewportView(list);
        list.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                int index = list.locationToIndex(e.getPoint());
                if (index >= 0)
                    setSelectedIndex(index);
            }
        });
    }

    public void add(Object item) {
        items.addElement(item);
    }

    /** Selects the item and sends PRESSED, as a tap on it does. */
    public void setSelectedIndex(int index) {
        list.setSelectedIndex(index);
        postEvent(new ControlEvent(ControlEvent.PRESSED, this));
    }

    public Object getSelectedItem() {
        return list.getSelectedValue();
    }
}
