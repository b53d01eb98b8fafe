/*
 * Full-screen help box for the timer controls of individual events: the constructor passes
 * MessageBox a title and a text split into lines by '|', then colors it black on white, aligns it
 * left, fixes it in place and stretches it over the whole screen.
 */
package timekeeper.ie;

import waba.fx.Color;
import waba.sys.Settings;
import waba.ui.MessageBox;

/*************************************************************
 * Pops up the MessageBox contextual help for the timer management section of individual events.
 *************************************************************/
public class TimerHelp extends MessageBox {
   /**
    * Every + joins literals only, so the text is one compile-time constant.
    */
   public TimerHelp() {
      // Each "|" starts a new line and "||" leaves a blank line between topics.
      super("Tips",
            "Timer Controls||The + and - buttons on the upper-" +
            "|right adjust the time limit in whole" +
            "|minute intervals. Timer must be" +
            "|reset before setting the time limit." +
            "||Start/Stop runs and pauses the timer," +
            "|and Reset sets a stopped timer back" +
            "|to its full time limit." +
            "||The navigation buttons on the lower-" +
            "|right set the timer for the selected" +
            "|task, such as the prep and the speech" +
            "|of Extemporaneous. Prep time keeps" +
            "|the time used when you come back." +
            "||The View menu in the menubar" +
            "|displays the current event." +
            "||Contextual help is available from" +
            "|the menubar of each window.");
      // Same look as the other help boxes: black text on white.
      setBackForeColors(Color.WHITE, Color.BLACK);
      setTextAlignment(LEFT);
      makeUnmovable();
      setRect(0,0,Settings.screenWidth, Settings.screenHeight);
   }
}
