/*
 * Stand-in for the node of a library's 1-based min-heap (TypedBuffer's heap methods keep it): key
 * orders the nodes and heapIndex is the node's slot, -1 while it is not in the heap.
 */
package app.codec;

public class CategorySelectListener {
    public long key;
    public int heapIndex = -1;

    public CategorySelectListener(long key) {
        this.key = key;
    }
}
