// Stand-in for the Waba platform: a growable array of objects.
package waba.util;

public class Vector {
    public Object[] items = new Object[8];
    protected int count;

    public void addElement(Object o) {
        if (count == items.length)
            items = java.util.Arrays.copyOf(items, count * 2);
        items[count++] = o;
    }

    public int indexOf(Object o) {
        for (int i = 0; i < count; i++)
            if (items[i] == o || (o != null && o.equals(items[i])))
                return i;
        return -1;
    }

    public boolean removeElement(Object o) {
        int i = indexOf(o);
        if (i < 0)
            return false;
        System.arraycopy(items, i + 1, items, i, count - i - 1);
        items[--count] = null;
        return true;
    }

    public void removeAllElements() {
        java.util.Arrays.fill(items, 0, count, null);
        count = 0;
    }

    public int size() {
        return count;
    }

    /** The elements in an array of the first element's class, or null when empty. */
    public Object[] toObjectArray() {
        if (count == 0)
            return null;
        Object[] array = (Object[]) java.lang.reflect.Array.newInstance(items[0].getClass(), count);
        System.arraycopy(items, 0, array, 0, count);
        return array;
    }
}
