package timekeeper.ui;

import timekeeper.CountdownTimer;
import timekeeper.ElapsedTimer;
import timekeeper.TimeInterval;
import timekeeper.TimerListener;

import waba.fx.Font;
import waba.fx.Graphics;
import waba.sys.Convert;
import waba.ui.Container;
import waba.ui.Control;
import waba.ui.Label;

/**
 * A Container that displays the time left and used for 
 * a countdown timer.
 */
public class TimeDisplay extends Container implements TimerListener {
	private Label timeUsedLabel;
	private Label timeLeftLabel;
	private TimeInterval maxTime;
	private TimeInterval timeLeft;
	private TimeInterval timeUsed;
	private CountdownTimer timer;

	public TimeDisplay() {
		timeLeftLabel = new Label("Left:  ");
		timeLeftLabel.setFont(Font.getFont("SW", true, 14));
		add(timeLeftLabel);

		timeUsedLabel = new Label("Used:  "); 
		timeUsedLabel.setFont(Font.getFont("SW", true, 14));
		add(timeUsedLabel);

		setFocusLess(true);
	}

	/**
	 * Update the label with the current interval of time remaining.
	 */
	public void onTimerTick(ElapsedTimer tick) {
		// The first tick adopts whichever timer is ticking; the cast means only CountdownTimer
		// instances may feed this listener.
		if (timer == null) {
			timer = (CountdownTimer)tick;
			timeUsed = tick.getElapsed(false);
		}
		else if (timer != tick) {
			// A tick from a different timer means the task changed, so the display stops listening
			// to the old timer and starts from the new timer's elapsed time.
			timer.removeTimerListener(this);
			timer = (CountdownTimer)tick;
			timeUsed = timer.getElapsed(false);
		}
			
		// Refresh when elapsed time has not moved backwards, after a reset, or when the maximum
		// changes. On the first tick timeUsed was just read from the timer, so the first test
		// holds and short-circuits before maxTime, still null then, is used.
		if ((timeUsed.compareTo(timer.getElapsed(false)) <= 0) ||
			timer.isReset() ||
			(maxTime.compareTo(timer.getMaxTime()) != 0)) {
			maxTime = timer.getMaxTime();
			timeLeft = timer.getRemaining(false);
			timeUsed = timer.getElapsed(false);

			// Time left is shown truncated and time used is rounded up, so the two add up to the
			// maximum on screen.
			timeLeftLabel.setText("Left:  " + toString(timeLeft, false));
			timeUsedLabel.setText("Used:  " + toString(timeUsed, true));
		}
	}

	public void onBoundsChanged() {
		timeLeftLabel.setRect(LEFT, TOP, width, PREFERRED);
		timeUsedLabel.setRect(LEFT, BOTTOM, width, PREFERRED);
	}

	protected void onColorsChanged(boolean changeAll) {
		super.onColorsChanged(changeAll);
		if (changeAll) {
			// Children form a linked list; each one takes this container's colors.
			Control ui = children;
			while (ui != null) {
				ui.setBackForeColors(backColor, foreColor);
				ui = ui.getNext();
			}
		}
	}
	
	/**
	 * Makes the TimeDisplay invisible such that it will appear to take 
	 * the back/fore colors of its peer.
	 */
	public void onPaint(Graphics g) {
		// Nothing is drawn here; copying the parent's colors on every paint keeps the labels
		// blended with whatever window holds them.
		setBackForeColors(parent.getBackColor(), parent.getForeColor());
	}

	/**
	 * Turn the remaining time interval descriptor into a string suitable 
	 * displaying to the user.
	 */
	private static String toString(TimeInterval interval, boolean roundupLastSecond) {
		int minutes, seconds;

		minutes = interval.getMinutes();
		seconds = interval.getSeconds();

		/*
		 * There are two different modes in which the user may want 
		 * elapsed time to be displayed.  If we are displaying a form of 
		 * time elapsed, we want the seconds to be rounded up.  Anytime 
		 * that a fraction of a second of time has elapsed, it will be 
		 * displayed as a full second.  There is one exception to this 
		 * rule; at time elapsed of 0, it will be displayed as 0:00.  This 
		 * mode will be enabled by setting roundupLastSecond to true. However, 
		 * if we are counting down time to zero, we want to show all that 
		 * time until the last fraction of a second.  At that point it 
		 * won't be shown as 0:01, but 0:00.
		 */
		if (roundupLastSecond && interval.getMillis() > 0) {
			// Rounding up carries into the minutes. For example, 1 minute 59 seconds plus some
			// milliseconds shows as 2:00, not 1:60.
			if (seconds < 59) {
				seconds += 1;
			}
			else {
				minutes += 1;
				seconds = 0;
			}
		}
					
		String result = Convert.toString(minutes) + ":";

		// Seconds are always two digits, so 3 minutes 7 seconds shows as 3:07.
		if (seconds < 10) {
			result += "0";
		}

		result += Convert.toString(seconds);

		return result;
	}
}
