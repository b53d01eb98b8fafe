/*
 * Models one timing task (a name, an alarm type, a minute limit, whether the user may change that
 * limit, and a sort order) as a NamedNode whose adjacent nodes are other TimingTasks. Two vectors
 * are kept in step: timingTasks holds the child tasks and taskNames holds their names at the same
 * positions. The constructor builds the names from the children it is given, and addNode appends
 * to both vectors. Lookup by name therefore resolves to a position in taskNames and then reads
 * that same position in timingTasks.
 */
package timekeeper;

import waba.util.Vector;

public class TimingTask implements NamedNode {
  public final static byte SILENT       = 0;
  public final static byte NO_ALARM     = 1;
  public final static byte SPEAKER      = 2;
  public final static byte POI_PROTECT  = 3;
  public final static byte PREP1        = 4;
  public final static byte PREP2        = 5;

  private String name;
  private byte timerType;        // one of: SILENT, NO_ALARM, SPEAKER, POI_PROTECT, PREP1 or PREP2
  private int maxMinutes;        // time limit in minutes
  private boolean userSettable;
  private int order;

  private Vector timingTasks;
  private Vector taskNames;

  public TimingTask(String name, byte alarmType,
                int maxMinutes, boolean userSettable, int order) {

    this(name, alarmType, maxMinutes, userSettable, order, new Vector());
  }

  public TimingTask(String name, byte timerType,
                int maxMinutes, boolean userSettable, int order, Vector timingTasks) {

    this.name = name;
    this.timerType = timerType;
    this.maxMinutes = maxMinutes;
    this.userSettable = userSettable;
    this.order = order;
    this.timingTasks = timingTasks;

    taskNames = new Vector();
    for(int i=0; i<this.timingTasks.size(); ++i) {
      // Reads the backing items array directly and casts, so every element of a supplied vector
      // must already be a TimingTask.
      taskNames.addElement(((TimingTask)this.timingTasks.items[i]).getName());
    }
  }

  public String getName() { return name; }
  public byte getTimerType() { return timerType; }

  public boolean isPrep() {
    return ((timerType == PREP1) || (timerType == PREP2));
  }

  public TimeInterval getMaxTime() {
    // Builds a new TimeInterval on every call from maxMinutes, with 0 as the second argument.
    return new TimeInterval(maxMinutes, 0);
  }

  public int getMaxMinutes() { return maxMinutes; }
  public void setMaxMinutes(int maxMinutes) {
    // Requests on tasks that are not user-settable are silently ignored, so a fixed limit keeps
    // its constructor value.
    if(isUserSettable())
      this.maxMinutes = maxMinutes;
  }

  public boolean isUserSettable() { return userSettable; }
  public int getOrder() { return order; }

  public NamedNode getAdjacentNode(int nodeIndex) {
    return (TimingTask)timingTasks.items[nodeIndex];
  }

  public NamedNode getAdjacentNode(String nodeName) {
    // Relies on the parallel vectors: the name's index in taskNames is the task's index in
    // timingTasks.
    return getAdjacentNode(taskNames.indexOf(nodeName));
  }

  public String[] getAdjacentNodeNames() {
    return (String[])taskNames.toObjectArray();
  }

  public void addNode(NamedNode node) {
    // The cast runs before either vector is changed, so a non-TimingTask node throws without
    // leaving the two vectors out of step.
    timingTasks.addElement((TimingTask)node);
    taskNames.addElement(((TimingTask)node).getName());
  }

  public int nodeCount() {
    return timingTasks.size();
  }
}
