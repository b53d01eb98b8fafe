/*
 * Shows a list of twelve debate formats and, when one is pressed, builds that format's sequence of
 * timed tasks and opens a blocking timer window on it. Each format has its own builder. A builder
 * creates TimingTask objects in speaking order, links neighbours to each other in both directions,
 * sets the audio type on the one TimeSignalConfig the panel keeps, and wraps the first task in a
 * DebateEvent. The event handler picks the builder by matching the selected label against the
 * string constants, so a label's text is also its lookup key.
 */
package timekeeper.debate;

import timekeeper.SpeechEvent;
import timekeeper.TimeSignalConfig;
import timekeeper.TimingTask;
import timekeeper.ui.ListBoxPanel;
import timekeeper.ui.Screen;
import timekeeper.ui.TimerWindow;

import waba.ui.ControlEvent;
import waba.ui.Event;

/**************************************************************
*  DebateList                                                                                                                            *
*   Purpose:  Initializes and displays the tasks for various forms of debate depending on the user selection.  *
**************************************************************/
public class DebateList extends ListBoxPanel {
   /**
    * Each constant is the text shown in the list box, the value onEvent compares the selection
    * against, and the name given to the built DebateEvent, so changing one string changes all
    * three uses together.
    */
   public static final String POLICY_HS = "Policy (US High School)";
   public static final String POLICY_COLL = "Policy (US College)";
   public static final String LD_HS = "Lincoln-Douglas (US High School)";
   public static final String LD_NFA = "Lincoln-Douglas (NFA)";
   public static final String PARLI_NPDA = "Parliamentary (NPDA)";
   public static final String PARLI_CHSSA = "Parliamentary (CHSSA)";
   public static final String PARLI_WUDC = "Parliamentary (WUDC)";
   public static final String PARLI_ASIAN = "Parliamentary (Asian)";
   public static final String PUBLIC_FORUM = "Public Forum";
   public static final String WORLD_SCHOOLS = "World Schools";
   public static final String KARL_POPPER = "Karl Popper";
   public static final String MISCELLANEOUS = "Miscellaneous";

   /**
    * One config is created per panel and reused for every timer window it opens. Each builder
    * overwrites its audio type before returning, so the setting from an earlier selection never
    * carries into the next one.
    */
   private TimeSignalConfig timeSignalConfig;

   /**
    * The add order here fixes the order shown to the user. It has no effect on which builder runs,
    * since matching is by string.
    */
   public DebateList() {
      super("Select Debate Format", Screen.getGridSize());
      getListBox().add(POLICY_HS);
      getListBox().add(POLICY_COLL);
      getListBox().add(LD_HS);
      getListBox().add(LD_NFA);
      getListBox().add(PARLI_NPDA);
      getListBox().add(PARLI_CHSSA);
      getListBox().add(PARLI_WUDC);
      getListBox().add(PARLI_ASIAN);
      getListBox().add(PUBLIC_FORUM);
      getListBox().add(WORLD_SCHOOLS);
      getListBox().add(KARL_POPPER);
      getListBox().add(MISCELLANEOUS);
      timeSignalConfig = new TimeSignalConfig();
   }

   /**
    * Sizing waits for onAdd because it needs the parent's client rectangle; the panel then fills
    * it.
    */
   protected void onAdd() {
      setRect(getParent().getClientRect());
   }
//**************************************************************
// onEvent - process the events for the window                                                                     *
//**************************************************************
   public void onEvent(Event event) {
      // Only PRESSED events are handled; every other type falls through the switch and is ignored.
      switch (event.type) {
         case ControlEvent.PRESSED:
            // selecting an item in the list box
            if (event.target == getListBox()) {
               // Stays null if the selected text matches none of the constants. In that case no
               // window opens, but focus still returns to the parent.
               SpeechEvent speechEvent = null;
               // The same selected item is compared against each label in turn and the first exact
               // match wins. Because the labels are all distinct, the order of the tests does not
               // change the result.
               if (getListBox().getSelectedItem().equals(POLICY_HS)) speechEvent = buildHSPolicyTasks();
               else if (getListBox().getSelectedItem().equals(POLICY_COLL)) speechEvent = buildCollegePolicyTasks();
               else if (getListBox().getSelectedItem().equals(LD_HS)) speechEvent = buildLDTasks();
               else if (getListBox().getSelectedItem().equals(LD_NFA)) speechEvent = buildNFALDTasks();
               else if (getListBox().getSelectedItem().equals(PARLI_CHSSA)) speechEvent = buildCHSSAParliTasks();
               else if (getListBox().getSelectedItem().equals(PARLI_NPDA)) speechEvent = buildNPDATasks();
               else if (getListBox().getSelectedItem().equals(PARLI_WUDC)) speechEvent = buildWUDCTasks();
               else if (getListBox().getSelectedItem().equals(PARLI_ASIAN)) speechEvent = buildAsianParliTasks();
               else if (getListBox().getSelectedItem().equals(PUBLIC_FORUM)) speechEvent = buildPublicForumTasks();
               else if (getListBox().getSelectedItem().equals(WORLD_SCHOOLS)) speechEvent = buildWorldSchoolsTasks();
               else if (getListBox().getSelectedItem().equals(KARL_POPPER)) speechEvent = buildKarlPopperTasks();
               else if (getListBox().getSelectedItem().equals(MISCELLANEOUS)) speechEvent = buildMiscDebateTasks();

               if (speechEvent != null) {
                  // The parent is hidden while the timer window runs. popupBlockingModal does not
                  // return until that window closes, so the parent is shown again only afterwards.
                  parent.setVisible(false);
                  new TimerWindow(speechEvent, timeSignalConfig).popupBlockingModal();
                  parent.setVisible(true);
               }
               // Runs whether or not a window was shown, so focus goes back to the parent after
               // every press on the list box.
               parent.requestFocus();
            }
            break;
      }
   }

   //*********************************************************************************************************************
// HELPER FUNCTIONS
// Each build...Tasks method sets up the linked tasks for one debate format.
   private SpeechEvent buildHSPolicyTasks() {
      // Nineteen tasks in speaking order. The third argument is each task's length: 8 for
      // constructives, 3 for cross-x, 5 for rebuttals. Only the first Neg Prep and first Aff Prep
      // carry 8 while later prep tasks carry 0. The last argument numbers the tasks 1 to 19 in
      // array order.
      TimingTask task[] = {
            new TimingTask("1AC", TimingTask.SPEAKER, 8, true, 1),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 2),
            new TimingTask("Neg Prep", TimingTask.PREP2, 8, true, 3),
            new TimingTask("1NC", TimingTask.SPEAKER, 8, true, 4),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 5),
            new TimingTask("Aff Prep", TimingTask.PREP1, 8, true, 6),
            new TimingTask("2AC", TimingTask.SPEAKER, 8, true, 7),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 8),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 9),
            new TimingTask("2NC", TimingTask.SPEAKER, 8, true, 10),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 11),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 12),
            new TimingTask("1NR", TimingTask.SPEAKER, 5, true, 13),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 14),
            new TimingTask("1AR", TimingTask.SPEAKER, 5, true, 15),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 16),
            new TimingTask("2NR", TimingTask.SPEAKER, 5, true, 17),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 18),
            new TimingTask("2AR", TimingTask.SPEAKER, 5, true, 19)};
      // Links task[0] through task[11] as a two-way chain. For i=1 it joins 1AC and the first
      // Cross-X, and for i=11 it joins the Cross-X after 2NC (index 10) with the Neg Prep at index
      // 11.
      for (int i = 1; i <= 11; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      // This extra two-way link lets navigation skip the Neg Prep at index 11. Because it is added
      // between the two loops, task[12] records task[10] as a neighbour before task[11] and
      // task[13], and task[10] records it after task[9] and task[11].
      task[10].addNode(task[12]);   // Cross-X after 2NC can go straight to 1NR
      task[12].addNode(task[10]);
      // Continues the chain from i=12, joining the Neg Prep at 11 to 1NR at 12 and ending with the
      // last Aff Prep at 17 and 2AR at 18. The shortcut above adds to the 11-12 link and does not
      // replace it.
      for (int i = 12; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      // The two policy builders are the only ones that switch on voice alerts; every other builder
      // sets AUDIOTYPE_NONE.
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_VOICE);

      // Only the first task is handed over, and the rest are reached through the links. The final
      // 8 matches the length on the first prep task of each side.
      return new DebateEvent(POLICY_HS, SpeechEvent.DEBATE, task[0], 8);
   }

   /**
    * Same graph as the high-school policy builder, including the Cross-X shortcut from after 2NC
    * to 1NR, but with 9-minute constructives, 6-minute rebuttals and 10 on the first prep task of
    * each side.
    */
   private SpeechEvent buildCollegePolicyTasks() {
      TimingTask task[] = {
            new TimingTask("1AC", TimingTask.SPEAKER, 9, true, 1),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 2),
            new TimingTask("Neg Prep", TimingTask.PREP2, 10, true, 3),
            new TimingTask("1NC", TimingTask.SPEAKER, 9, true, 4),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 5),
            new TimingTask("Aff Prep", TimingTask.PREP1, 10, true, 6),
            new TimingTask("2AC", TimingTask.SPEAKER, 9, true, 7),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 8),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 9),
            new TimingTask("2NC", TimingTask.SPEAKER, 9, true, 10),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 11),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 12),
            new TimingTask("1NR", TimingTask.SPEAKER, 6, true, 13),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 14),
            new TimingTask("1AR", TimingTask.SPEAKER, 6, true, 15),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 16),
            new TimingTask("2NR", TimingTask.SPEAKER, 6, true, 17),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 18),
            new TimingTask("2AR", TimingTask.SPEAKER, 6, true, 19)};
      for (int i = 1; i <= 11; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      task[10].addNode(task[12]);   // Cross-X after 2NC can go straight to 1NR
      task[12].addNode(task[10]);
      for (int i = 12; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_VOICE);

      // 10 matches the prep length set on task[2] and task[5].
      return new DebateEvent(POLICY_COLL, SpeechEvent.DEBATE, task[0], 10);
   }

   /**
    * Eleven tasks linked as a plain two-way chain with no shortcuts. The loop joins index i-1 with
    * i for every i from 1 to 10.
    */
   private SpeechEvent buildLDTasks() {
      TimingTask task[] = {
            new TimingTask("AC", TimingTask.SPEAKER, 6, true, 1),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 2),
            new TimingTask("Neg Prep", TimingTask.PREP2, 4, true, 3),
            new TimingTask("NC", TimingTask.SPEAKER, 7, true, 4),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 5),
            new TimingTask("Aff Prep", TimingTask.PREP1, 4, true, 6),
            new TimingTask("1AR", TimingTask.SPEAKER, 4, true, 7),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 8),
            new TimingTask("NR", TimingTask.SPEAKER, 6, true, 9),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 10),
            new TimingTask("2AR", TimingTask.SPEAKER, 3, true, 11)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      // 4 matches the first Neg Prep and Aff Prep lengths.
      return new DebateEvent(LD_HS, SpeechEvent.DEBATE, task[0], 4);
   }

   /**
    * Identical to the high-school LD builder except that 1AR is 6 instead of 4.
    */
   private SpeechEvent buildNFALDTasks() {
      TimingTask task[] = {
            new TimingTask("AC", TimingTask.SPEAKER, 6, true, 1),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 2),
            new TimingTask("Neg Prep", TimingTask.PREP2, 4, true, 3),
            new TimingTask("NC", TimingTask.SPEAKER, 7, true, 4),
            new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 5),
            new TimingTask("Aff Prep", TimingTask.PREP1, 4, true, 6),
            new TimingTask("1AR", TimingTask.SPEAKER, 6, true, 7),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 8),
            new TimingTask("NR", TimingTask.SPEAKER, 6, true, 9),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 10),
            new TimingTask("2AR", TimingTask.SPEAKER, 3, true, 11)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      return new DebateEvent(LD_NFA, SpeechEvent.DEBATE, task[0], 4);
   }

   /**
    * The chain opens with a single Prep Time task numbered 0, followed by six speeches numbered 1
    * to 6. The four constructives use POI_PROTECT and the two rebuttals use SPEAKER.
    */
   private SpeechEvent buildNPDATasks() {
      TimingTask task[] = {
            new TimingTask("Prep Time", TimingTask.PREP1, 15, true, 0),
            new TimingTask("1PC", TimingTask.POI_PROTECT, 7, true, 1),
            new TimingTask("1OC", TimingTask.POI_PROTECT, 8, true, 2),
            new TimingTask("2PC", TimingTask.POI_PROTECT, 8, true, 3),
            new TimingTask("2OC", TimingTask.POI_PROTECT, 8, true, 4),
            new TimingTask("OR", TimingTask.SPEAKER, 4, true, 5),
            new TimingTask("PR", TimingTask.SPEAKER, 5, true, 6)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      // Parliamentary events pass PARLI and a final 0, unlike the other formats, which pass DEBATE
      // and their prep value.
      DebateEvent event = new DebateEvent(PARLI_NPDA, SpeechEvent.PARLI, task[0], 0);
      // Overrides the side labels on the event. The policy, LD and Karl Popper builders never call
      // setSides.
      event.setSides("Pro", "Opp");
      return event;
   }

   /**
    * Same shape as NPDA, but with 20 of prep, 7 for each constructive and POI_PROTECT on every
    * speech, rebuttals included.
    */
   private SpeechEvent buildCHSSAParliTasks() {
      TimingTask task[] = {
            new TimingTask("Prep Time", TimingTask.PREP1, 20, true, 0),
            new TimingTask("1PC", TimingTask.POI_PROTECT, 7, true, 1),
            new TimingTask("1OC", TimingTask.POI_PROTECT, 7, true, 2),
            new TimingTask("2PC", TimingTask.POI_PROTECT, 7, true, 3),
            new TimingTask("2OC", TimingTask.POI_PROTECT, 7, true, 4),
            new TimingTask("OR", TimingTask.POI_PROTECT, 5, true, 5),
            new TimingTask("PR", TimingTask.POI_PROTECT, 5, true, 6)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      DebateEvent event = new DebateEvent(PARLI_CHSSA, SpeechEvent.PARLI, task[0], 0);
      event.setSides("Pro", "Opp");
      return event;
   }

   /**
    * Eight speeches of 7, all POI_PROTECT, follow a 15 Prep Time and are joined as a plain two-way
    * chain.
    */
   private SpeechEvent buildWUDCTasks() {
      TimingTask task[] = {
            new TimingTask("Prep Time", TimingTask.PREP1, 15, true, 0),
            new TimingTask("PM", TimingTask.POI_PROTECT, 7, true, 1),
            new TimingTask("LO", TimingTask.POI_PROTECT, 7, true, 2),
            new TimingTask("DPM", TimingTask.POI_PROTECT, 7, true, 3),
            new TimingTask("DLO", TimingTask.POI_PROTECT, 7, true, 4),
            new TimingTask("MG", TimingTask.POI_PROTECT, 7, true, 5),
            new TimingTask("MO", TimingTask.POI_PROTECT, 7, true, 6),
            new TimingTask("GW", TimingTask.POI_PROTECT, 7, true, 7),
            new TimingTask("OW", TimingTask.POI_PROTECT, 7, true, 8)
            };
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      DebateEvent event = new DebateEvent(PARLI_WUDC, SpeechEvent.PARLI, task[0], 0);
      event.setSides("Gov", "Opp");
      return event;
   }

   /**
    * Prep Time of 30, then six POI_PROTECT speeches of 7, then two SPEAKER replies of 4, with the
    * opposition's reply before the government's.
    */
   private SpeechEvent buildAsianParliTasks() {
      TimingTask task[] = {
            new TimingTask("Prep Time", TimingTask.PREP1, 30, true, 0),
            new TimingTask("PM", TimingTask.POI_PROTECT, 7, true, 1),
            new TimingTask("LO", TimingTask.POI_PROTECT, 7, true, 2),
            new TimingTask("DPM", TimingTask.POI_PROTECT, 7, true, 3),
            new TimingTask("DLO", TimingTask.POI_PROTECT, 7, true, 4),
            new TimingTask("GW", TimingTask.POI_PROTECT, 7, true, 5),
            new TimingTask("OW", TimingTask.POI_PROTECT, 7, true, 6),
            new TimingTask("OR", TimingTask.SPEAKER, 4, true, 7),
            new TimingTask("GR", TimingTask.SPEAKER, 4, true, 8)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      DebateEvent event = new DebateEvent(PARLI_ASIAN, SpeechEvent.PARLI, task[0], 0);
      event.setSides("Gov", "Opp");
      return event;
   }

   /**
    * Eighteen tasks alternating between sides A and B. Only the first prep task of each side gets
    * 2 and the later ones get 0, matching the 2 passed to DebateEvent below.
    */
   private SpeechEvent buildPublicForumTasks() {
      TimingTask task[] = {
            new TimingTask("A1", TimingTask.SPEAKER, 4, true, 1),
            new TimingTask("B Prep", TimingTask.PREP2, 2, true, 2),
            new TimingTask("B1", TimingTask.SPEAKER, 4, true, 3),
            new TimingTask("Crossfire 1", TimingTask.SPEAKER, 3, true, 4),
            new TimingTask("A Prep", TimingTask.PREP1, 2, true, 5),
            new TimingTask("A2", TimingTask.SPEAKER, 4, true, 6),
            new TimingTask("B Prep", TimingTask.PREP2, 0, true, 7),
            new TimingTask("B2", TimingTask.SPEAKER, 4, true, 8),
            new TimingTask("Crossfire 2", TimingTask.SPEAKER, 3, true, 9),
            new TimingTask("A Prep", TimingTask.PREP1, 0, true, 10),
            new TimingTask("A1 Summ", TimingTask.SPEAKER, 2, true, 11),
            new TimingTask("B Prep", TimingTask.PREP2, 0, true, 12),
            new TimingTask("B1 Summ", TimingTask.SPEAKER, 2, true, 13),
            new TimingTask("G Crossfire", TimingTask.SPEAKER, 3, true, 14),
            new TimingTask("A Prep", TimingTask.PREP1, 0, true, 15),
            new TimingTask("A2 Final", TimingTask.SPEAKER, 1, true, 16),
            new TimingTask("B Prep", TimingTask.PREP2, 0, true, 17),
            new TimingTask("B2 Final", TimingTask.SPEAKER, 1, true, 18)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      DebateEvent event = new DebateEvent(PUBLIC_FORUM, SpeechEvent.DEBATE, task[0], 2);
      event.setSides("A", "B");
      return event;
   }

/**
 * Eight SPEAKER tasks with no prep task at all, which is why the event below receives 0 even
 * though it is built as DEBATE rather than PARLI.
 */
private SpeechEvent buildWorldSchoolsTasks() {
      TimingTask task[] = {
			new TimingTask("1st Pro", TimingTask.SPEAKER, 8, true,1),
			new TimingTask("1st Opp", TimingTask.SPEAKER, 8, true, 2),
			new TimingTask("2nd Pro", TimingTask.SPEAKER, 8, true,3),
			new TimingTask("2nd Opp", TimingTask.SPEAKER, 8, true, 4),
			new TimingTask("3rd Pro", TimingTask.SPEAKER, 8, true,5),
			new TimingTask("3rd Opp", TimingTask.SPEAKER, 8, true, 6),
			new TimingTask("Opp Reply", TimingTask.SPEAKER, 4, true,7),
			new TimingTask("Pro Reply", TimingTask.SPEAKER, 4, true, 8)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
	  }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      DebateEvent event = new DebateEvent(WORLD_SCHOOLS, SpeechEvent.DEBATE, task[0], 0);
      event.setSides("Pro", "Opp");
      return event;
}

 /**
  * Fifteen tasks in one two-way chain. Unlike policy there is no shortcut past a prep task, and
  * the first prep task of each side carries 8, matching the value passed to DebateEvent.
  */
 private SpeechEvent buildKarlPopperTasks() {
      TimingTask task[] = {
            new TimingTask("AC", TimingTask.SPEAKER, 6, true, 1),
            new TimingTask("1N Cross-X", TimingTask.SPEAKER, 3, true, 2),
            new TimingTask("Neg Prep", TimingTask.PREP2, 8, true, 3),
            new TimingTask("NC", TimingTask.SPEAKER, 6, true, 4),
            new TimingTask("1A Cross-X", TimingTask.SPEAKER, 3, true, 5),
            new TimingTask("Aff Prep", TimingTask.PREP1, 8, true, 6),
            new TimingTask("1AR", TimingTask.SPEAKER, 5, true, 7),
            new TimingTask("2N Cross-X", TimingTask.SPEAKER, 3, true, 8),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 9),
            new TimingTask("1NR", TimingTask.SPEAKER, 5, true, 10),
            new TimingTask("2A Cross-X", TimingTask.SPEAKER, 3, true, 11),
            new TimingTask("Aff Prep", TimingTask.PREP1, 0, true, 12),
            new TimingTask("2AR", TimingTask.SPEAKER, 5, true, 13),
            new TimingTask("Neg Prep", TimingTask.PREP2, 0, true, 14),
            new TimingTask("2NR", TimingTask.SPEAKER, 5, true, 15)};
      for (int i = 1; i < task.length; i++) {
         task[i - 1].addNode(task[i]);
         task[i].addNode(task[i - 1]);
      }
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      return new DebateEvent(KARL_POPPER, SpeechEvent.DEBATE, task[0], 8);
   }
   
   /**
    * Builds a small graph instead of a chain, with Speech as the hub linked to Cross-X, Aff Prep
    * and Neg Prep, all numbered 0.
    */
   private SpeechEvent buildMiscDebateTasks() {
      TimingTask speaking = new TimingTask("Speech", TimingTask.SPEAKER, 7, true, 0);
      speaking.addNode(new TimingTask("Cross-X", TimingTask.SPEAKER, 3, true, 0));
      speaking.addNode(new TimingTask("Aff Prep", TimingTask.PREP1, 3, true, 0));
      speaking.addNode(new TimingTask("Neg Prep", TimingTask.PREP2, 3, true, 0));
      // Neighbours are fetched by label from speaking, so these strings must match the names given
      // above exactly. Cross-X is then linked back to Speech and on to both prep tasks.
      speaking.getAdjacentNode("Cross-X").addNode(speaking);
      speaking.getAdjacentNode("Cross-X").addNode(speaking.getAdjacentNode("Aff Prep"));
      speaking.getAdjacentNode("Cross-X").addNode(speaking.getAdjacentNode("Neg Prep")); 
      // Each prep task links back only to Speech, so from Aff Prep or Neg Prep the only reachable
      // task is Speech, while Cross-X reaches all three others.
      speaking.getAdjacentNode("Aff Prep").addNode(speaking);
      speaking.getAdjacentNode("Neg Prep").addNode(speaking);
      timeSignalConfig.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
      
      // The hub is the starting task, and 3 matches the prep lengths.
      return new DebateEvent(MISCELLANEOUS, SpeechEvent.DEBATE, speaking, 3);
   }

}
