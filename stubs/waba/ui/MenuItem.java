// Stand-in for the Waba platform: an item of a menu bar; item 0 of each menu is its title.
package waba.ui;

public class MenuItem {
    public String caption;
    public boolean isEnabled = true;
    public boolean isChecked;
    final boolean checkable;

    public MenuItem(String caption) {
        this.caption = caption;
        checkable = false;
    }

    /** A checkable item, checked or not. */
    public MenuItem(String caption, boolean checked) {
        this.caption = caption;
        isChecked = checked;
        checkable = true;
    }
}
