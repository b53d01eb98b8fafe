// Stand-in for the Waba platform, written on Swing: a window's menus, shown as a Swing pop-up menu.
// Choosing item i of menu m sends event 499 with the menu bar as target, and getSelectedMenuItem()
// then gives m * 100 + i.
package waba.ui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuBar extends Control {
    private final MenuItem[][] items;
    private int selected = -1;

    public MenuBar(MenuItem[][] items) {
        super(new JPopupMenu());
        this.items = items;
    }

    public int getSelectedMenuItem() {
        return selected;
    }

    /** Chooses an item, as the user does: a disabled item can't be chosen, a checkable one flips. */
    public void choose(int id) {
        MenuItem item = items[id / 100][id % 100];
        if (!item.isEnabled)
            return;
        if (item.checkable)
            item.isChecked = !item.isChecked;
        selected = id;
        postEvent(new Event(499, this));
    }

    /** Opens the menus at the top left of the window. */
    void show(Window window) {
        JPopupMenu popup = (JPopupMenu) peer;
        popup.removeAll();
        for (int m = 0; m < items.length; m++) {
            JMenu menu = new JMenu(items[m][0].caption);
            for (int i = 1; i < items[m].length; i++) {
                MenuItem item = items[m][i];
                JMenuItem swing = item.checkable ? new JCheckBoxMenuItem(item.caption, item.isChecked) : new JMenuItem(item.caption);
                swing.setEnabled(item.isEnabled);
                int id = m * 100 + i;
                swing.addActionListener(e -> choose(id));
                menu.add(swing);
            }
            popup.add(menu);
        }
        popup.show(window.peer, 0, window.getClientRect().y);
    }
}
