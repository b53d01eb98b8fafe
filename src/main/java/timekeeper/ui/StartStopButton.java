package timekeeper.ui;

import waba.fx.Color;
import waba.ui.Button;

/**
 * A button that shows and handles it's own states.  The two states are Start
 * and Stop.
 * <p/>
 * Note: The colorCoded property is used to indicate whether the background of
 * the button should also be GREEN or RED.
 */
public class StartStopButton extends Button
{
	public static final int START = 0;
	public static final int STOP = 1;

	/**
	 * The state starts as START to match the "Start" label and green color set in the constructor.
	 */
	private int state = START;
	private boolean isColorCoded = true;

	/**
	 * The default constructor simply constructs the Button as 'Start'
	 * and colors it green.
	 */
	public StartStopButton()
	{
		super("Start");
		// This is set unconditionally, which agrees with isColorCoded starting as true.
		setBackColor(Color.GREEN);
	}

	/**
	 * Return the current state of the button.
	 *
	 * @return The current state (START or STOP).
	 */
	public int getState()
	{
		return state;
	}

	/**
	 * Change the current state to START.  This is a convenience method.
	 * The button's text and color change and the state property is set
	 * accordingly.
	 */
	public void setToStart()
	{
		state = START;
		setText("Start");
		// The color changes only while the button is color-coded; otherwise the current background
		// is left alone.
		if (isColorCoded) super.setBackColor(Color.GREEN);
	}

	/**
	 * Change the current state to STOP.  This is a convenience method.
	 * The button's text and color change and the state property is set
	 * accordingly.
	 */
	public void setToStop()
	{
		state = STOP;
		setText("Stop");
		if (isColorCoded) super.setBackColor(Color.RED);
	}

	/**
	 * Returns whether the button is using GREEN/RED to indicate state.
	 *
	 * @return Whether the button is using GREEN/RED backcolors.
	 */
	public boolean isColorCoded()
	{
		return isColorCoded;
	}

	/**
	 * Sets whether the button will use GREEN/RED backcolors.
	 *
	 * @param isColorCoded Whether to use GREEN/RED backcolors.
	 */
	public void setColorCoded(boolean isColorCoded)
	{
		this.isColorCoded = isColorCoded;
		// Turning color-coding on repaints the color to match the current state. Turning it off
		// takes the parent window's back color, so the button must already be inside a window.
		if (isColorCoded)
		{
			if (state == START)
				super.setBackColor(Color.GREEN);
			else super.setBackColor(Color.RED);
		}
		else
			super.setBackColor(getParentWindow().getBackColor());
	}
}
