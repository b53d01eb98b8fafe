// Stand-in for the Waba platform: a growable array of ints that also serves as a stack.
package waba.util;

public class IntVector {
    public int[] items;
    protected int count;

    public IntVector() {
        items = new int[8];
    }

    public IntVector(int[] items) {
        this.items = items;
        count = items.length;
    }

    public void push(int value) {
        if (count == items.length)
            items = java.util.Arrays.copyOf(items, count * 2 + 1);
        items[count++] = value;
    }

    /** Removes and returns the top value; -1 when empty. */
    public int pop() {
        return count > 0 ? items[--count] : -1;
    }

    /** The top value; -1 when empty. */
    public int peek() {
        return count > 0 ? items[count - 1] : -1;
    }

    public int indexOf(int value) {
        for (int i = 0; i < count; i++)
            if (items[i] == value)
                return i;
        return -1;
    }

    public void removeElementAt(int index) {
        System.arraycopy(items, index + 1, items, index, count - index - 1);
        count--;
    }

    public void removeAllElements() {
        count = 0;
    }

    public int size() {
        return count;
    }

    /** Sorts ascending. */
    public void qsort() {
        java.util.Arrays.sort(items, 0, count);
    }
}
