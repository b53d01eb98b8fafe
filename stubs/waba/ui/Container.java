// Stand-in for the Waba platform, written on Swing: a control that holds other controls.
package waba.ui;

import javax.swing.JComponent;

public class Container extends Control {
    protected Control children;
    Control lastPlaced;

    public Container() {
    }

    Container(JComponent swing) {
        super(swing);
    }

    /** The Swing component that holds the children's peers. */
    JComponent childPeer() {
        return peer;
    }

    public void add(Control control) {
        if (children == null)
            children = control;
        else {
            Control last = children;
            while (last.next != null)
                last = last.next;
            last.next = control;
        }
        control.parent = this;
        childPeer().add(control.peer, 0);
        control.onAdd();
    }

    public void remove(Control control) {
        if (control.parent != this)
            return;
        if (children == control)
            children = control.next;
        else
            for (Control c = children; c != null; c = c.next)
                if (c.next == control)
                    c.next = control.next;
        if (lastPlaced == control)
            lastPlaced = null;
        control.next = null;
        control.parent = null;
        childPeer().remove(control.peer);
        childPeer().repaint();
    }

    public Control[] getChildren() {
        java.util.ArrayList<Control> list = new java.util.ArrayList<>();
        for (Control c = children; c != null; c = c.next)
            list.add(c);
        return list.toArray(new Control[0]);
    }

    /** Enables or disables the container and every control in it. */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Control c = children; c != null; c = c.next)
            c.setEnabled(enabled);
    }

    protected void onStart() {
    }
}
