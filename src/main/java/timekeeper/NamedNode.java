package timekeeper;

/**
 * A node that has a name, order, and adjacent nodes.
 *
 */

public interface NamedNode {

    abstract public String getName();
    abstract public int getOrder();
    abstract public void addNode(NamedNode node);
    abstract public int nodeCount();
    /**
     * Adjacent nodes can be looked up either by position or by name.
     */
    abstract public NamedNode getAdjacentNode(int index);
    abstract public NamedNode getAdjacentNode(String nodeName);
    abstract public String[] getAdjacentNodeNames();

}
