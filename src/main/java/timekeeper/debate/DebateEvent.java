package timekeeper.debate;

import timekeeper.SpeechEvent;
import timekeeper.TimingTask;

// DebateEvent is a subclass of SpeechEvent that adds a pair of sides (eg. Aff and Neg)
// and an in-round prep time that can optionally be taken by either side independently.
// Presets that do not have an in-round prep time specify an inRoundPrepTime of 0.

public class DebateEvent extends SpeechEvent {
  /**
   * Defaults until setSides is called.
   */
  private String side1 = "Aff";
  private String side2 = "Neg";
  private int inRoundPrepTime;


  public DebateEvent(String eventName, byte eventType, TimingTask timingTask,
              int inRoundPrepTime) {

    super(eventName, eventType, timingTask);

      this.inRoundPrepTime = inRoundPrepTime;

      // With no in-round prep, the prep timers keep the limits SpeechEvent gave them.
      if(inRoundPrepTime > 0) {
        getPrepTimer1().setMaxTime(inRoundPrepTime, 0);
        getPrepTimer2().setMaxTime(inRoundPrepTime, 0);
      }
    }

  public void setSides(String side1, String side2) {
    this.side1 = side1;
    this.side2 = side2;
  }

  public String getSide1() { return side1; }
  public String getSide2() { return side2; }

  public boolean hasInRoundPrep() {
    return (inRoundPrepTime > 0);
  }

  public int getInRoundPrepTime() { return inRoundPrepTime; }
  public void setInRoundPrepTime(int inRoundPrepTime) {
    // An event built with zero in-round prep never gains it, and zero or negative values are
    // ignored.
    if((this.inRoundPrepTime > 0) && (inRoundPrepTime > 0)) {
      this.inRoundPrepTime = inRoundPrepTime;
      getPrepTimer1().setMaxTime(inRoundPrepTime, 0);
      getPrepTimer2().setMaxTime(inRoundPrepTime, 0);
    }
  }
}
