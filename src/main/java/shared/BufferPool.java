package shared;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Iterator;

/** Keeps up to maxCount arrays for reuse. */
public class BufferPool {
    private final int maxCount;
    private final ArrayDeque<Object> arrays = new ArrayDeque<>();

    public BufferPool(int maxCount) {
        this.maxCount = maxCount;
    }

    /** A pooled array of the type holding at least size elements, else a new one of that size. */
    public synchronized Object get(int size, Class<?> arrayType) {
        for (Iterator<Object> it = arrays.iterator(); it.hasNext(); ) {
            Object array = it.next();
            if (array.getClass() == arrayType && Array.getLength(array) >= size) {
                it.remove();
                return array;
            }
        }
        return Array.newInstance(arrayType.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        if (arrays.size() < maxCount) {
            arrays.push(array);
        }
    }
}
