// Stand-in for the Waba platform, written on Swing: a row of tabs over the panel of the chosen
// tab. Choosing a tab shows its panel and sends PRESSED.
package waba.ui;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

import waba.fx.Rect;

public class TabPanel extends Container {
    private final JToggleButton[] tabs;
    private final Container[] panels;
    private int active;
    private int gapLeft, gapRight, gapTop, gapBottom;

    public TabPanel(String[] captions) {
        tabs = new JToggleButton[captions.length];
        panels = new Container[captions.length];
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < captions.length; i++) {
            int index = i;
            tabs[i] = new JToggleButton(captions[i], i == 0);
            tabs[i].setFont(font.toAwt());
            tabs[i].addActionListener(e -> setActiveTab(index));
            group.add(tabs[i]);
            peer.add(tabs[i]);
        }
    }

    public void setGaps(int gapLeft, int gapRight, int gapTop, int gapBottom) {
        this.gapLeft = gapLeft;
        this.gapRight = gapRight;
        this.gapTop = gapTop;
        this.gapBottom = gapBottom;
    }

    /** Puts the container in the tab, filling the area inside the tabs and gaps. */
    public void setPanel(int tab, Container panel) {
        panels[tab] = panel;
        add(panel);
        panel.setRect(getClientRect());
        panel.setVisible(tab == active);
    }

    public int getActiveTab() {
        return active;
    }

    /** Shows the tab's panel and sends PRESSED, as a tap on the tab does. */
    public void setActiveTab(int tab) {
        active = tab;
        tabs[tab].setSelected(true);
        for (int i = 0; i < panels.length; i++)
            if (panels[i] != null)
                panels[i].setVisible(i == tab);
        postEvent(new ControlEvent(ControlEvent.PRESSED, this));
    }

    public Rect getClientRect() {
        int tabHeight = tabs[0].getPreferredSize().height;
        return new Rect(gapLeft, tabHeight + gapTop, width - gapLeft - gapRight, height - tabHeight - gapTop - gapBottom);
    }

    protected void onBoundsChanged() {
        int tabX = 0;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBounds(tabX, 0, tabs[i].getPreferredSize().width, tabs[i].getPreferredSize().height);
            tabX += tabs[i].getPreferredSize().width;
        }
        for (int i = 0; i < panels.length; i++)
            if (panels[i] != null)
                panels[i].setRect(getClientRect());
    }
}
