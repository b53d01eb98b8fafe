/*
 * Callback interface through which a changed object is handed to a listener.
 */
package timekeeper;

public interface UpdateListener {
    public void update(Object o);
}
