/*
 * Full-screen help dialog describing the visual and voice time signals, shown as a MessageBox with
 * left-aligned black text on white.
 */
package timekeeper.debate;

import waba.fx.Color;
import waba.sys.Settings;
import waba.ui.MessageBox;

/*************************************************************
 * Pops up the MessageBox contextual help for the time signal section.
 *************************************************************/
public class TimeSignalHelp extends MessageBox {
   public TimeSignalHelp() {
      // Each '|' starts a new line in the message and '||' leaves a blank line between paragraphs.
      // The 17-minute rule is only described here, not computed.
      super("Tips",
            "Time Signals||Visual cues are available for speeches" +
            "|and cross-ex only. Minutes left" +
            "|are displayed on green and seconds" +
            "|left are displayed on yellow. Time" +
            "|expired is 0 on red.||Voice alerts for prep time say time" +
            "|used for the first half of the total" +
            "|prep time and time left for the 2nd" +
            "|half. If total prep time is more than" +
            "|17 minutes, only the last 5 minutes" +
            "|will have audible alerts.||Contextual help is available from" +
            "|the menubar of each window.");
      setBackForeColors(Color.WHITE, Color.BLACK);
      setTextAlignment(LEFT);
      makeUnmovable();
      // Covers the whole screen, and makeUnmovable keeps the user from dragging it aside.
      setRect(0,0,Settings.screenWidth, Settings.screenHeight);
   }
}
