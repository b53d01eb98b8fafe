package timekeeper;

import timekeeper.debate.DebateHelp;
import timekeeper.debate.DebateList;
import timekeeper.ie.IEHelp;
import timekeeper.ie.IEList;
import timekeeper.ui.About;
import timekeeper.ui.Screen;

import waba.applet.Applet;
import waba.fx.Color;
import waba.fx.Graphics;
import waba.sys.Settings;
import waba.sys.Vm;
import waba.ui.Container;
import waba.ui.Control;
import waba.ui.Event;
import waba.ui.MainWindow;
import waba.ui.MenuBar;
import waba.ui.MenuItem;
import waba.ui.TabPanel;
import waba.ui.Window;

/**
 * Main class: creates the TabbedPanel that displays the list of speech events.
 */
public class Timekeeper extends MainWindow {

  /**
   * Application info used in the About dialog.
   */
  public static final AppInfo APP_INFO = new AppInfo("Speech & Debate Timekeeper", "2.4.1", "2005-2010", "Sample Author", "author@mail.example", "http://timekeeper.example");

  /**
   * Static and 0 until initUI runs, so UI built before then cannot use it.
   */
  public static int gridSize; //!< The minimum interface element size for high-resolution screens, or lowest resolution screen size.

  private int oldAutoOffTime; //!< Used to store the previous setting for the device auto-off time.
  private MenuBar menuBar; //!< The menubar with Options, Info, and About items.
  private TabPanel tabPanel; //!< The tabbed panel with tabs for Debates and Individual Events.

  ////////////////////////////////////////////////////
  /////////////////// Public methods /////////////////
  ////////////////////////////////////////////////////

  public Timekeeper() {
    super(APP_INFO.getName(), (byte) 3);
  }

  protected void initUI() {
      // Double buffering is turned on only for PalmOS.
      if (Settings.platform.equals("PalmOS"))
          setDoubleBuffer(true);
      Settings.setUIStyle((byte) 3);
      setBackForeColors(Color.WHITE, Color.BLACK);
      
      // Initialize the optimal Timekeeper grid size.
      Screen.initialize(true);
      Screen.setGranularity(80); 
      // Read only after Screen is initialized and its granularity is set.
      gridSize = Screen.getGridSize();
      
    // Create the menu bar.
    MenuItem[][] menuItems = {
      {new MenuItem("Options"), new MenuItem("Exit")},
      {new MenuItem("Info"), new MenuItem("Help"), new MenuItem("About")}
    };
    menuBar = new MenuBar(menuItems);
    setMenuBar(menuBar);

    // Create the speech events TabPanel.
    String[] titles = {"Debates", "Individual Events"};
    tabPanel = new TabPanel(titles);
    add(tabPanel);
    // Gaps are multiples of the grid so they scale with screen resolution.
    tabPanel.setGaps(2 * gridSize, 2 * gridSize, gridSize, gridSize);
    // Sized after add, and again on every paint.
    tabPanel.setRect(this.getClientRect());
    tabPanel.setPanel(0, new DebateList());
    tabPanel.setPanel(1, new IEList());
  }

  public void onStart() {
    super.onStart();

    // Start the voicebank.
    VoiceBank.getInstance();

    // Turn auto-off off while the program runs, saving the current setting.
    oldAutoOffTime = Vm.setDeviceAutoOff(0);
    // The saved value is put back on exit and on unpop.
  }

  public void onExit() {
    super.onExit();
    // Releases the voice bank started in onStart.
    VoiceBank.getInstance().free();
    Vm.setDeviceAutoOff(oldAutoOffTime);
  }

  public void onUnpop() {
    // Restore the saved auto-off setting.
    Vm.setDeviceAutoOff(oldAutoOffTime);
  }

  public void onEvent(Event ev) {
    switch (ev.type) {
      case 499: // Menu item selected
        if (ev.target == menubar) {
          // Ids are the menu index times 100 plus the item index, e.g. Help is menu 1, item 1,
          // giving 101. Options and Info have no handler.
          switch (menuBar.getSelectedMenuItem()) {
            case 1: // Exit
              // Under Java, Exit quits only when running as an application; inside a browser
              // applet it does nothing.
              if (!Settings.platform.equals("Java") || Applet.currentApplet.isApplication)
                  exit(0);
              break;
            case 101: // Help
              // Tab 0 holds debates, so its help is shown; any other tab shows the individual
              // events help.
              if (tabPanel.getActiveTab() == 0)
                (new DebateHelp()).popupBlockingModal();
              else
                (new IEHelp()).popupBlockingModal();
              break;
            case 102: // About
              (new About(APP_INFO)).popupBlockingModal();
              break;
          }
        }
      break;
    }
  }

  /**
   * This method is called by the system whenever this control needs to be painted.
   * @param g A Graphics object that the control can use to paint.
   */
  public void onPaint(Graphics g) {
      // Resizes the tab panel to the current client area on each paint, so it follows window size
      // changes. Nothing is drawn here.
      tabPanel.setRect(this.getClientRect());
  }

}
