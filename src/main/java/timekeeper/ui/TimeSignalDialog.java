/*
 * Builds a full-screen modal window with two tabbed panels, one for speech and cross-examination
 * signals and one for prep time, both built from the same TimeSignalConfig. Edits made in the
 * panels are copied back into that config only when OK is pressed, while Cancel closes the window
 * without touching it. Each time the window pops up, both panels are refreshed and focus moves to
 * the tab panel. The menu offers the help MessageBox passed in and an About box.
 */
package timekeeper.ui;

import timekeeper.TimeSignalConfig;
import timekeeper.Timekeeper;

import waba.ui.Button;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.MenuBar;
import waba.ui.MenuItem;
import waba.ui.MessageBox;
import waba.ui.TabPanel;
import waba.ui.Window;

/**
 * A reusable dialog for setting all of the timer signals.
 */
public class TimeSignalDialog extends Window {
	/**
	 * Static, so every construction overwrites it and any reader of TimeSignalDialog.gridSize sees
	 * the most recent value.
	 */
	public static int gridSize;
	private MenuBar menuBar;
	private TabPanel tabPanel;
	private SpeechConfigPanel speechPanel;
	private PrepConfigPanel prepPanel;
	private Button okButton;
	private Button cancelButton;
	private TimeSignalConfig timeSignalConfig;
	private MessageBox help;

	/**
	 * Construct a modal dialog for setting the parameters for all the 
	 * possible time signals triggered by a user settable task on a debate
	 * speech event.  Read from a TimeSignalConfig to initialize the dialog.
	 * The TimeSignalConfig is not updated until okButton is clicked.
	 */
	public TimeSignalDialog(TimeSignalConfig timeSignalConfig, MessageBox help) {
		super("Time Signals", (byte) 2);
		setTitle("Time Signals");

		gridSize = Screen.getGridSize();
		setRect(0, 0, Screen.getWidth(), Screen.getHeight());
		makeUnmovable();

		MenuItem[][] menuItems = new MenuItem[][] {
			{ new MenuItem("Info"), new MenuItem("Help"), new MenuItem("About") },
		};

		menuBar = new MenuBar(menuItems);
		setMenuBar(menuBar);

		add(okButton = new Button("OK"));
		add(cancelButton = new Button("Cancel"));
		cancelButton.setRect(RIGHT, BOTTOM, PREFERRED + 2 * gridSize, PREFERRED + 2 * gridSize);
		// OK is placed one grid unit to the left of Cancel and on the same row, so Cancel must be
		// positioned first.
		okButton.setRect(BEFORE - gridSize, SAME, PREFERRED + 2 * gridSize, PREFERRED + 2 * gridSize);

		speechPanel = new SpeechConfigPanel(timeSignalConfig);
		prepPanel = new PrepConfigPanel(timeSignalConfig);

		String[] tabs = { "Speech/Cross-X", "Prep Time" };

		tabPanel = new TabPanel(tabs);
		add(tabPanel);
		tabPanel.setGaps(2 * gridSize, 2 * gridSize, 2 * gridSize, 2 * gridSize);
		// The tab panel fills the client area except for a strip at the bottom as tall as the OK
		// button plus two grid units, which holds the buttons placed above.
		tabPanel.setRect(getClientRect().x, getClientRect().y, getClientRect().width, 
			getClientRect().height - (okButton.getPreferredHeight() + 2  * gridSize));

		tabPanel.setPanel(0, speechPanel);
		tabPanel.setPanel(1, prepPanel);

		this.help = help;
		this.timeSignalConfig = timeSignalConfig;
	}

	/**
	 * Override Window.setTitle so that a title bar can be centered.
	 */
	public void setTitle(String title) {
		// Pads both sides with enough spaces to center the title; for example, a width of 160, a
		// text width of 60 and a space width of 4 give (160-60)/4/2 = 12 spaces on each side.
		int spaceCount = (width - titleFont.fm.getTextWidth(title)) / 
			titleFont.fm.getCharWidth(' ') / 2;
		int blankSpaceCount = 0;

		// A title wider than the window gives a negative count, which is clamped to zero so the
		// array size stays valid.
		if (spaceCount > 0)
			blankSpaceCount = spaceCount;

		char[] blankSpace = new char[blankSpaceCount];

		for (int i = 0; i < blankSpace.length; i++)
			blankSpace[i] = ' ';

		String spaces = new String(blankSpace);
		super.setTitle(spaces + title + spaces);
	}

	/**
	 * Returns the TimeSignalConfig.
	 */
	public TimeSignalConfig getConfig() {
		return timeSignalConfig;
	}

	protected void onPopup() {
		super.onPopup();
		speechPanel.update();
		prepPanel.update();
		setFocus(tabPanel);
	}

	/**
	 * Handle user events.
	 */
	public void onEvent(Event event) {
		switch (event.type) {
			/*
			 * Control pressed
			 */
			case ControlEvent.PRESSED:
				if (event.target == okButton) {
					// This is the only place the seven values are written back, so Cancel leaves
					// the config exactly as it was.
					timeSignalConfig.setAudioType(speechPanel.getAudioType());
					timeSignalConfig.setVisualDuration(speechPanel.getVisualDuration());
					timeSignalConfig.setMaxAlertMinute(speechPanel.getMaxAlertMinute());
					timeSignalConfig.setAlertSeconds(speechPanel.getAlertSeconds());
					timeSignalConfig.setPrepAudioType(prepPanel.getAudioType());
					timeSignalConfig.setPrepTimeInterval(prepPanel.getPrepTimeInterval());
					timeSignalConfig.setPrepAlertSeconds(prepPanel.getAlertSeconds());
					unpop();
				}
				else if (event.target == cancelButton) {
					unpop();
				}
				break;

			/*
			 * Menu item selected
			 */
			case 499:
				if (event.target == menubar)
					switch (menuBar.getSelectedMenuItem()) {
						/*
						 * Help
						 */
						case 1:
							help.popupBlockingModal();
							break;
						/*
						 * About
						 */
						case 2:
							new About(Timekeeper.APP_INFO).popupBlockingModal();
							break;
					}
				repaintNow();
				break;
		}
	}
}
