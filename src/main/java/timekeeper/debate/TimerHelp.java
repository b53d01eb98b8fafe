/*
 * Full-screen help dialog explaining the timer's minute adjust buttons, the task navigation
 * buttons and the View menu. It is built the same way as the time signal help.
 */
package timekeeper.debate;

import waba.fx.Color;
import waba.sys.Settings;
import waba.ui.MessageBox;

/*************************************************************
 * Pops up the MessageBox contextual help for the timer management section.
 *************************************************************/
public class TimerHelp extends MessageBox {
   public TimerHelp() {
      // Lines are split on '|' and '||' leaves a blank line. The trailing '|' ends the text with
      // one more empty line. The wording describes controls of another window, so it needs editing
      // by hand if those controls change.
      super("Tips",
            "Timer Controls||The + and - buttons on the upper-" +  
            "|right adjust the time limit in whole" +
            "|minute intervals. Timer must be" +
            "|reset before setting the time limit." + 
            "||The navigation buttons on the lower-" + 
            "|right set the timer for the selected" + 
            "|speech or task." + 
            "||For the standard debate formats," + 
            "|the upper navigation button(s) goto" + 
            "|the previous task(s). The lower" + 
            "|navigation button(s) goto the next" + 
            "|possible task(s)." +
            "||For the Miscellaneous format, the" + 
            "|navigation buttons allow you to set" + 
            "|the timer for any speech or task in" + 
            "|any order." + 
            "||The View menu in the menubar has" + 
            "|selections to display the current" + 
            "|debate format and the running prep" + 
            "|time for both sides." +
            "||Contextual help is available from" +
            "|the menubar of each window." + 
            "|");
      setBackForeColors(Color.WHITE, Color.BLACK);
      setTextAlignment(LEFT);
      makeUnmovable();
      // Takes its size from Settings, so it fills whatever screen the program runs on.
      setRect(0,0,Settings.screenWidth, Settings.screenHeight);
   }
}
