package timekeeper.ie;

import timekeeper.SpeechEvent;
import timekeeper.TimeSignalConfig;
import timekeeper.TimingTask;
import timekeeper.ui.ListBoxPanel;
import timekeeper.ui.Screen;
import timekeeper.ui.TimerWindow;

import waba.ui.ControlEvent;
import waba.ui.Event;

/**************************************************************
*  IEList                                                                                                                                    *
*   Purpose:  Initializes and displays the tasks for the individual events depending on the user selection.    *
**************************************************************/
public class IEList extends ListBoxPanel {
   public static final String ORATORY = "Original Oratory";
   public static final String INTERP = "Interpretation";
   public static final String EXTEMP = "Extemporaneous";
   public static final String MISCELLANEOUS = "Miscellaneous";

   /**
    * One config object is shared by every event, and each build method overwrites its audio type
    * before the timer window opens.
    */
   private TimeSignalConfig timeSignalConfig;

   public IEList() {
      super("Select Individual Event", Screen.getGridSize());
      getListBox().add(ORATORY);
      getListBox().add(INTERP);
      getListBox().add(EXTEMP);
      getListBox().add(MISCELLANEOUS);
      timeSignalConfig = new TimeSignalConfig();
   }

   protected void onAdd() {
      // Fills the parent's client area once the panel is attached.
      setRect(getParent().getClientRect());
   }
//**************************************************************
// onEvent - process the events for the window                                                                     *
//**************************************************************
   public void onEvent(Event event) {
      switch (event.type) {
         case ControlEvent.PRESSED:
            // selecting an item in the list box
            if (event.target == getListBox()) {
               SpeechEvent speechEvent = null;
               if (getListBox().getSelectedItem().equals(ORATORY)) speechEvent = buildOratoryTasks();
               else if (getListBox().getSelectedItem().equals(INTERP)) speechEvent = buildInterpTasks();
               else if (getListBox().getSelectedItem().equals(EXTEMP)) speechEvent = buildExtempTasks();
               else if (getListBox().getSelectedItem().equals(MISCELLANEOUS)) speechEvent = buildMiscIETasks();

               if (speechEvent != null) {
                  // The list's parent is hidden while the timer is up.
                  parent.setVisible(false);
                  new TimerWindow(speechEvent, timeSignalConfig).popupBlockingModal();
                  parent.setVisible(true);
               }
               parent.requestFocus();
            }
            break;
      }
   }

   //*********************************************************************************************************************
// HELPER FUNCTIONS
// Each build...Tasks method sets up the linked tasks for one individual event.
   private SpeechEvent buildOratoryTasks() {
      TimingTask speech = new TimingTask("Oratory", TimingTask.SPEAKER, 10, true, 0);
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      return new SpeechEvent(ORATORY, SpeechEvent.IE, speech);
   }

   private SpeechEvent buildInterpTasks() {
      // No alarm at the end, and the timer runs on past zero.
      TimingTask speech = new TimingTask("Interp", TimingTask.NO_ALARM, 10, true, 0);
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      return new SpeechEvent(INTERP, SpeechEvent.IE, speech);
   }

   private SpeechEvent buildExtempTasks() {
      TimingTask prep = new TimingTask("Prep", TimingTask.PREP1, 30, true, 0);
      TimingTask speech = new TimingTask("Speech", TimingTask.SPEAKER, 7, true, 1);
      prep.addNode(speech);
      speech.addNode(prep);
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      return new SpeechEvent(EXTEMP, SpeechEvent.IE, prep);
   }

   private SpeechEvent buildMiscIETasks() {
      // All tasks share number 0. Speech links to the other two, and each links back to Speech.
      TimingTask speaking = new TimingTask("Speech", TimingTask.SPEAKER, 10, true, 0);
      speaking.addNode(new TimingTask("Prep", TimingTask.PREP1, 5, true, 0));
      speaking.addNode(new TimingTask("Silent Timer", TimingTask.SILENT, 10, true, 0));
      speaking.getAdjacentNode("Prep").addNode(speaking);
      speaking.getAdjacentNode("Silent Timer").addNode(speaking);
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      return new SpeechEvent(MISCELLANEOUS, SpeechEvent.IE, speaking);
   }

}
