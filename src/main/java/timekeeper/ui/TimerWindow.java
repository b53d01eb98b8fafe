/*
 * Runs the timing screen for a speech event: the current task's countdown, start/stop and reset
 * buttons, a minute setter, a task navigator and a menu. executeTask binds all of these to
 * whichever task and CountdownTimer the SpeechEvent reports as current, and registers the
 * TimeDisplay, the TimeSignalManager and this window as listeners on that timer. A single waba
 * Timer field has two roles. First it keeps the event name in the title bar for
 * EVENT_TITLE_DURATION milliseconds; then, while the countdown runs, it fires at the platform tick
 * interval and drives taskTimer.tick(). Popping up suspends device auto-off and intercepts system
 * keys, and unpopping restores both.
 */
package timekeeper.ui;

import timekeeper.CountdownTimer;
import timekeeper.ElapsedTimer;
import timekeeper.SpeechEvent;
import timekeeper.TimeSignalConfig;
import timekeeper.TimeSignalManager;
import timekeeper.Timekeeper;
import timekeeper.TimerListener;
import timekeeper.TimingTask;
import timekeeper.VoiceBank;
import timekeeper.debate.DebateEvent;
import timekeeper.ie.TimeSignalHelp;
import timekeeper.ie.TimerHelp;

import waba.applet.Applet;
import waba.fx.Color;
import waba.fx.Font;
import waba.fx.Sound;
import waba.sys.Settings;
import waba.sys.Vm;
import waba.ui.Button;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.MainWindow;
import waba.ui.MenuBar;
import waba.ui.MenuItem;
import waba.ui.MessageBox;
import waba.ui.Timer;
import waba.ui.Window;

/**
 * The window for specialized timer controls.
 */
public class TimerWindow extends Window implements TimerListener {

	public static int gridSize;
	/**
	 * Holds the value returned by setDeviceAutoOff in onPopup, which onUnpop restores.
	 */
	private int oldAutoOffTime;
	/**
	 * Captured at construction so that turning high contrast mode off can restore the original
	 * colors.
	 */
	private Color oldBackColor;
	private Color oldForeColor;

	private MenuBar menuBar;
	private MenuItem signalsMenuItem;
	private MenuItem contrastMenuItem;
	private MenuItem resetMenuItem;
	private MenuItem setPrepMenuItem;
	private MenuItem viewPrepMenuItem;

	private Button menuButton;
	private Button prepButton;
	private StartStopButton startStopButton;
	private Button resetButton;
	private Navigator taskNavigator;
	private MinuteSetControl timeSetter;
	private TimeDisplay timeDisplay;
	private MessageBox confirmExitBox;
	private MessageBox confirmResetBox;
	private TimeSignalDialog timeSignalDialog;
	
	/**
	 * Null whenever no waba Timer is scheduled; start, the TIMER handler and onUnpop check it
	 * before removing.
	 */
	private Timer timer;
	private CountdownTimer taskTimer;
	private SpeechEvent speechEvent;
	private TimingTask currentTask;
	private TimeSignalManager timeSignalManager;

	/*
	 * The duration that the event title will be displayed before 
	 * the actual task being timed is displayed.
	 */
	private static final int EVENT_TITLE_DURATION = 3000;

	public TimerWindow(SpeechEvent speechEvent, TimeSignalConfig timeSignalConfig) {
		super(speechEvent.getName(), (byte) 2);
		this.setDoubleBuffer(true);
		setRect(0, 0, Screen.getWidth(), Screen.getHeight());
		makeUnmovable();

		gridSize = Screen.getGridSize();

		oldBackColor = getBackColor();
		oldForeColor = getForeColor();

		MenuItem[][] menuItems = new MenuItem[][] {
			{ new MenuItem("Options"), signalsMenuItem = new MenuItem("Time Signals"),
			  contrastMenuItem = new MenuItem("High Contrast", false),
			  resetMenuItem = new MenuItem("Reset Round"),
			  new MenuItem("Main Menu"), new MenuItem("Exit") },
			{ new MenuItem("Set"), setPrepMenuItem = new MenuItem("Prep Time") },
			{ new MenuItem("View"), new MenuItem("Event"), 
			  viewPrepMenuItem = new MenuItem("Prep Times") },
			{ new MenuItem("Info"), new MenuItem("Help"), new MenuItem("About") },
		};
		
		menuBar = new MenuBar(menuItems);
		setMenuBar(menuBar);

		/*
		 * If the selected speech has prep times, then enable the subitems of 
		 * the prep time menu.  Otherwise, disable them.
		 */
		setPrepMenuItem.isEnabled = false;
		viewPrepMenuItem.isEnabled = false;
		// Prep items start disabled and are enabled only for debate events with in-round prep,
		// because setPrepTime and viewPrepTime cast the event to DebateEvent.
		if (speechEvent instanceof DebateEvent)
			if (((DebateEvent)speechEvent).hasInRoundPrep()) {
				setPrepMenuItem.isEnabled = true;
				viewPrepMenuItem.isEnabled = true;
			}
		
		menuButton = new Button("Menu");
		add(menuButton);
		menuButton.setRect(LEFT, TOP, PREFERRED + 2 * gridSize, PREFERRED + 2 * gridSize);

		// When prep is unavailable, prepButton stays null and is only ever compared against, never
		// dereferenced.
		if (viewPrepMenuItem.isEnabled) {
			prepButton = new Button("View Prep");
			add(prepButton);
			prepButton.setRect(AFTER + 2 * gridSize, TOP, PREFERRED + 2 * gridSize, PREFERRED + 2 * gridSize);
		}
		
		String[] buttonLabels = { "Yes", "No" };
		confirmExitBox = new MessageBox("Event in Progress",
						  "Exiting now will reset all timers.|Do you want to exit?",
						  buttonLabels, 
						  3 * gridSize, 5 * gridSize);
		confirmExitBox.makeUnmovable();

		confirmResetBox = new MessageBox("Reset Round",
						  "Are you sure you want to|reset the round?",
						  buttonLabels,
						  3 * gridSize, 5 * gridSize);
		confirmResetBox.makeUnmovable();
		
		timeDisplay = new TimeDisplay();
		add(timeDisplay);
		timeDisplay.setRect(CENTER - 12 * gridSize, 
							CENTER - 12 * gridSize, 
							width / 2, height / 3);

		startStopButton = new StartStopButton();
		add(startStopButton);
		startStopButton.setRect(LEFT, BOTTOM, width / 4, height / 5);
		// The contrast item starts unchecked, so the button starts out color coded.
		startStopButton.setColorCoded(!contrastMenuItem.isChecked);

		resetButton = new Button("Reset");
		add(resetButton);
		resetButton.setRect(AFTER + 2 * gridSize, SAME, SAME, SAME);
		
		this.speechEvent = speechEvent;
		this.timeSignalManager = new TimeSignalManager(speechEvent, timeSignalConfig);
		
		if (this.speechEvent.getType() == SpeechEvent.IE)
			timeSignalDialog = new TimeSignalDialog(timeSignalConfig, new TimeSignalHelp());
		else
			timeSignalDialog = new TimeSignalDialog(timeSignalConfig, new timekeeper.debate.TimeSignalHelp());

		// Must call before setEventTitle
		executeTask();

		// executeTask ends by putting the task name in the title bar, so the event name has to be
		// set after it to be what is shown first.
		setEventTitle();
		
		// Keeps the event name visible for EVENT_TITLE_DURATION ms; when this timer fires and the
		// countdown is not running, the TIMER handler removes it and shows the task title.
		timer = addTimer(EVENT_TITLE_DURATION);
	}

	/*
	 * Override Window.setTitle so that a title bar can be centered.
	 */
	public void setTitle(String title) {
		int spaceCount = (width - titleFont.fm.getTextWidth(title)) / 
			titleFont.fm.getCharWidth(' ') / 2;
		
		// A title wider than the window gives a negative count, which becomes zero spaces.
		char[] blankSpace = new char[spaceCount > 0 ? spaceCount : 0];

		for (int i = 0; i < blankSpace.length; i++)
			blankSpace[i] = ' ';

		String spaces = new String(blankSpace);
		
		super.setTitle(spaces + title + spaces);
	}

	/**
	 * Set the event title into the title bar of the application window.
	 */
	private void setEventTitle() {
		// The event name is drawn in a plain font and the task name in bold, both using the
		// current title font's name and size.
		setTitleFont(Font.getFont(titleFont.name, false, titleFont.size));
		setTitle(speechEvent.getName());
	}
	
	/**
	 * Set the task title into the title bar of the application window.
	 */
	private void setTaskTitle() {
		setTitleFont(Font.getFont(titleFont.name, true, titleFont.size));
		setTitle(currentTask.getName());
	}
	
	/**
	 * Puts all of the controls into a generic state so that whatever task 
	 * is current its information will correctly be displayed.
	 */
	private void executeTask() {
		currentTask = speechEvent.getCurrentTask();
		setTaskTitle();
		
		taskTimer = speechEvent.getCurrentTimer();
		// Listeners are added to whichever timer is now current; TimeDisplay detaches from its old
		// timer itself when ticks begin arriving from a different one.
		taskTimer.addTimerListener(timeDisplay);
		taskTimer.addTimerListener(timeSignalManager);
		taskTimer.addTimerListener(this);		
		
		if (currentTask.getTimerType() == TimingTask.SILENT)
			signalsMenuItem.isEnabled = false;
		else {
			// Only non-silent tasks enable the Time Signals item and push the dialog's current
			// config into the signal manager.
			signalsMenuItem.isEnabled = true;
			timeSignalManager.update(timeSignalDialog.getConfig());
		}
		
		setFocus(startStopButton);

		// Reset is offered only when the timer is paused partway through, meaning it is neither
		// running nor already reset.
		if (!taskTimer.isReset() && !taskTimer.isRunning())
			resetButton.setEnabled(true);
		else
			resetButton.setEnabled(false);
		
		// The navigator is created once and repointed on later calls; its height grows by 14 grid
		// units per node, so 3 nodes at a grid size of 2 give 84.
		if (taskNavigator == null) {
			taskNavigator = new Navigator(currentTask);
			add(taskNavigator);
		}
		else
			taskNavigator.setNode(currentTask);
		
		taskNavigator.setRect(RIGHT, BOTTOM, 2 * width / 5, 
							  14 * gridSize * currentTask.nodeCount());
		
		if (timeSetter != null)
			remove(timeSetter);
		// The minute setter is rebuilt for each task because it is constructed around one
		// CountdownTimer; it is editable only while that timer is reset and visible only for
		// user-settable tasks.
		timeSetter = new MinuteSetControl(taskTimer);
		add(timeSetter);
		timeSetter.setRect(RIGHT - width / 6, TOP + gridSize, width / 6, width / 3);

		if (taskTimer.isReset())
			timeSetter.setEnabled(true);
		else
			timeSetter.setEnabled(false);
		
		if (currentTask.isUserSettable())
			timeSetter.setVisible(true);
		else
			timeSetter.setVisible(false);		
	}
	
	public void start() {
		taskTimer.start();

		startStopButton.setToStop();

		resetButton.setEnabled(false);
		timeSetter.setEnabled(false);
		taskNavigator.setEnabled(false);

		// A pending event-title timer is cancelled and the task title shown at once, before the
		// tick timer takes its place.
		if (timer != null) {
			removeTimer(timer);
			setTaskTitle();
		}
					
		timer = addTimer(timekeeper.platform.System.tickInterval);

		resetMenuItem.isEnabled = false;
		// Prep time cannot be set while a prep task runs; stop re-enables the item when prep is
		// available.
		if (currentTask.isPrep())
			setPrepMenuItem.isEnabled = false;
	}

	public void stop() {
		if (timer != null) {
			removeTimer(timer);
			timer = null;
		}
		
		taskTimer.stop();

		startStopButton.setToStart();

		resetButton.setEnabled(true);
		taskNavigator.setEnabled(true);

		resetMenuItem.isEnabled = true;
		// Mirrors viewPrepMenuItem, which the constructor enables only for debate events with
		// in-round prep.
		setPrepMenuItem.isEnabled = viewPrepMenuItem.isEnabled;
	}

	public void reset() {
		taskTimer.reset();
		resetButton.setEnabled(false);
		timeSetter.setEnabled(true);
		startStopButton.requestFocus();
	}

	public void onTimerTick(ElapsedTimer timer) {
		/*
		 * Automatically stop and reset the timer once its time has run out 
		 * and no alert is still waiting.
		 */
		if (taskTimer.getRemaining(false).getTime() == 0) {
			if (currentTask.getTimerType() != TimingTask.SILENT &&
				currentTask.getTimerType() != TimingTask.NO_ALARM &&
				!timeSignalManager.hasWaitingAlert()) {
				stop();
				reset();
			}
		}
	}

	public void setHighContrastMode(boolean enable) {
		/*
		 * On a color display, switch to black on white and the matching 
		 * UI style; otherwise restore the original colors and style.
		 */
		if (enable && Settings.isColor) {
			// The else branch also runs on monochrome displays, where it restores the saved
			// colors, the color-coded button and the other UI style.
			setBackForeColors(Color.WHITE, Color.BLACK);
			startStopButton.setColorCoded(false);
			if (Settings.uiStyle == 3)
				Settings.setUIStyle((byte) 2);
		}
		else {
			setBackForeColors(oldBackColor, oldForeColor);
			startStopButton.setColorCoded(true);
			if (Settings.uiStyle == 2)
				Settings.setUIStyle((byte) 3);
		}
	}

	public void onPopup() {
		// Paired with onUnpop, which restores system key handling and the saved auto-off time.
		Vm.interceptSystemKeys(-1);
		oldAutoOffTime = Vm.setDeviceAutoOff(0);
	}
	
	public void onUnpop() {
		// Removes any pending title or tick timer before the window closes.
		if (timer != null)
			removeTimer(timer);
		Vm.interceptSystemKeys(0);
		Vm.setDeviceAutoOff(oldAutoOffTime);
	}

	public void onEvent(Event event) {
		switch (event.type) {
			/*
			 * Control pressed
			 */
			case ControlEvent.PRESSED:
				if (event.target == startStopButton) {
					if (taskTimer.isRunning())
						stop();
					else
						start();
					
					buttonBeep();
				}
				else if (event.target == resetButton) {
					reset();
					buttonBeep();
				}
				else if (event.target == timeSetter) {
					// Changing the minutes ends the event title display early, and the timer's new
					// maximum is copied into the task.
					if (timer != null) {
						removeTimer(timer);
						setTaskTitle();
					}
					currentTask.setMaxMinutes(taskTimer.getMaxTime().getMinutes());
				}
				else if (event.target == taskNavigator) {
					// Switching tasks rebinds every control to the new current task through
					// executeTask.
					speechEvent.gotoTask((TimingTask)taskNavigator.getNode());
					executeTask();
					buttonBeep();
				}
				else if (event.target == menuButton)
					popupMenuBar();
				else if (event.target == prepButton) {
					viewPrepTime();
				}
				break;

			/*
			 * Timer triggered
			 */
			case ControlEvent.TIMER:
				if (event.target == this) {
					// While the countdown runs, each firing advances it by one tick; the first
					// firing after it stops, or the title timer expiring, cancels the timer and
					// restores the task title.
					if (taskTimer != null && taskTimer.isRunning()) {
						taskTimer.tick();
					}
					else {
						removeTimer(timer);						
						timer = null;
						setTaskTitle();
					}
				}
				break;

			/*
			 * Menu item selected
			 */
			case 499:
				if (event.target == menubar)
					switch (menuBar.getSelectedMenuItem()) {
						/*
						 * Time Signals
						 */
						case 1:
							timeSignalDialog.popupBlockingModal();
							break;
						/*
						 * High Contrast
						 */
						case 2:
							setHighContrastMode(contrastMenuItem.isChecked);
							break;
						/*
						 * Reset Round
						 */
						case 3:
							confirmResetBox.popupBlockingModal();
							// Index 0 is the Yes button; only then is the event reset and the
							// controls rebound to its current task.
							if (confirmResetBox.getPressedButtonIndex() == 0) {
								speechEvent.reset();
								executeTask();
							}
							break;
						/*
						 * Main Menu (Back)
						 */
						case 4:
							confirmExitBox.popupBlockingModal();
							if (confirmExitBox.getPressedButtonIndex() == 0) 
								unpop();
							break;
						/*
						 * Exit
						 */
						case 5:
							confirmExitBox.popupBlockingModal();
							// Yes closes this window; when running as a Java applet rather than an
							// application, the program keeps running, and in every other case it
							// exits with status 0.
							if (confirmExitBox.getPressedButtonIndex() == 0) {
							 	this.unpop();
								if (Settings.platform.equals("Java") && 
									!Applet.currentApplet.isApplication)
								{
									break;
								}
								else
									MainWindow.getMainWindow().exit(0);
							}
							break;
						/*
						 * Set Prep Time
						 */
						case 101:
							setPrepTime();
							break;
						/*
						 * View Event
						 */
						case 201:
							new EventView(speechEvent.getName()).popupBlockingModal();
							break;
						/*
						 * View Prep Times
						 */		
						case 202:
							viewPrepTime();
							break;
						/*
						 * Help
						 */
						case 301:
							if (speechEvent.getType() == SpeechEvent.IE)
								new TimerHelp().popupBlockingModal();
							else
								new timekeeper.debate.TimerHelp().popupBlockingModal();
							break;
						/*
						 * About
						 */
						case 302:
							new About(Timekeeper.APP_INFO).popupBlockingModal();
							break;
					}
				repaintNow();
				break;
		}
	}

	/**
	 * Update the colors of all user interface components.
	 */
	protected void onColorsChanged(boolean changeAll) {
		super.onColorsChanged(changeAll);
		if (changeAll) {
			Control ui = children;
			while (ui != null) {
				// Children take this window's current colors, which setHighContrastMode changes
				// through setBackForeColors.
				ui.setBackForeColors(getBackColor(), getForeColor());
				ui = ui.getNext();
			}
			repaint();
		}
	}

	/**
	 * Open the set prep time window.
	 */
	private void setPrepTime() {
		new PrepTimeSetWindow((DebateEvent)speechEvent).popupBlockingModal();
	}

	/**
	 * Open the view prep time window.
	 */
	private void viewPrepTime() {
		DebateEvent debate = (DebateEvent)speechEvent;
		PrepTimeView prepView = new PrepTimeView(debate.getSide1(), debate.getPrepTimer1(), 
												 debate.getSide2(), debate.getPrepTimer2());
		prepView.popupBlockingModal();
	}

	/**
	 * Make the button sound for either a Java VM or the device.
	 */
	private void buttonBeep() {
		if (Settings.platform.equals("Java"))
			VoiceBank.getInstance().playShortTone();
		else
			Sound.beep();
	}
}
