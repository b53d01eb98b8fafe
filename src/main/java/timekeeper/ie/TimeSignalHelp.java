/*
 * Full-screen help box for time signals in individual events: the constructor hands MessageBox the
 * title and one text whose lines are split by '|', then sets a white background with black text,
 * left alignment, fixes the box in place and sizes it to the whole screen.
 */
package timekeeper.ie;

import waba.fx.Color;
import waba.sys.Settings;
import waba.ui.MessageBox;

/*************************************************************
 * Pops up the MessageBox contextual help for the time signal section of individual events.
 *************************************************************/
public class TimeSignalHelp extends MessageBox {
   public TimeSignalHelp() {
      // Each "|" starts a new line and "||" leaves a blank line between topics.
      super("Tips",
            "Time Signals||Visual cues are available for speeches" +
            "|only. Minutes left are displayed on" +
            "|green and seconds left are displayed" +
            "|on yellow. Time expired is 0 on red." +
            "||Interpretation has no alarm at the" +
            "|end and keeps counting past zero." +
            "|The Silent Timer gives no signals." +
            "||Voice alerts for prep time say time" +
            "|used for the first half of the total" +
            "|prep time and time left for the 2nd" +
            "|half. If total prep time is more than" +
            "|17 minutes, only the last 5 minutes" +
            "|will have audible alerts.||Contextual help is available from" +
            "|the menubar of each window.");
      setBackForeColors(Color.WHITE, Color.BLACK);
      setTextAlignment(LEFT);
      // Fixed in place, so the box stays over the area set below.
      makeUnmovable();
      // Screen size is read from Settings at construction.
      setRect(0,0,Settings.screenWidth, Settings.screenHeight);
   }
}
