/*
 * Map kept as a doubly linked list of nodes in insertion order; head, tail and size are public and
 * updated both here and by subclasses that add nodes. Each iterator handed out by iterator() is
 * registered in a WeakHashMap, and remove notifies every registered one before unlinking a node,
 * so removal during iteration moves their cursors instead of breaking them. Weak keys let
 * iterators drop out once no caller holds them. Lookup by find walks the list from head, and
 * subclasses may replace it.
 */
package util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    public final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;
    public Node<K, V> tail;

    /**
     * Entry whose value cannot change after creation; setValue always throws. equals and hashCode
     * call methods on key and value, so both must be non-null.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (!this.key.equals(node.key) || !this.value.equals(node.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Callback that remove sends to each registered iterator before it unlinks a node.
     */
    public abstract static class SupportRemove<K, V> {
        public abstract void onNodeRemoved(Node<K, V> entry);
    }

    /**
     * Walks from cursor to a fixed end node; subclasses pick the direction by defining nextNode
     * and prevNode.
     */
    public abstract static class SearchIterator<K, V> extends SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> cursor;
        public Node<K, V> end;

        public abstract Node<K, V> nextNode(Node<K, V> node);

        public abstract Node<K, V> prevNode(Node<K, V> node);

        public SearchIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.cursor = start;
        }

        @Override
        public final boolean hasNext() {
            return this.cursor != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            Node node = this.cursor;
            // Reaching end stops the walk, so nodes appended after the iterator was made are not
            // visited.
            this.cursor = this.cursor == this.end || this.end == null ? null : nextNode(this.cursor);
            return node;
        }

        // Keeps the cursor and the end valid when a node is unlinked during iteration.
        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // Example: list A,B,C with cursor B and end C; removing C moves end back to B, so B is
            // still returned and iteration ends there, while removing B instead advances cursor to
            // C. If the node is both cursor and end, both become null and iteration stops.
            if (this.end == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            if (this.end == node) {
                this.end = prevNode(this.end);
            }
            if (this.cursor == node) {
                Node node2;
                if (this.cursor == this.end || this.end == null) {
                    node2 = null;
                } else {
                    node2 = nextNode(this.cursor);
                }
                this.cursor = node2;
            }
        }
    }

    public static final class AscendingIterator<K, V> extends SearchIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Iterator that reads the current node's next link afresh on every hasNext, so nodes added at
     * the tail during iteration are visited too; it has no fixed end.
     */
    public final class IteratorWithAdditions extends SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        /**
         * True until the first next call, and again after the node it sat on was the head and got
         * removed.
         */
        public boolean beforeStart = true;

        public IteratorWithAdditions() {
        }

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            if (node == this.current) {
                // Stepping back to prev works because remove notifies before unlinking: once the
                // node is unlinked, prev.next is its successor, which next returns. With no prev,
                // beforeStart makes next restart from the new head.
                this.current = this.current.prev;
                boolean z = this.current == null;
                this.beforeStart = z;
            }
        }

        @Override
        public final boolean hasNext() {
            boolean z = false;
            if (this.beforeStart) {
                if (SafeIterableMap.this.head != null) {
                    z = true;
                }
                return z;
            } else if (this.current == null) {
                return false;
            } else {
                if (this.current.next != null) {
                    z = true;
                }
                return z;
            }
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = SafeIterableMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }

    /**
     * Same walk as AscendingIterator with next and prev swapped, so it moves from tail towards
     * head.
     */
    public static final class DescendingIterator<K, V> extends SearchIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> prevNode(Node<K, V> node) {
            return node.next;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Equal maps need the same entries in the same order; different sizes fail at once.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if (entry == null && next != null) {
                return false;
            }
            if (entry != null && !entry.equals(next)) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sum of entry hashes, so entry order does not change it and equal maps get equal hashes.
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The end is fixed at the current tail; an empty map gives a null start, so hasNext is
        // false at once. Each call, including those inside equals, hashCode and toString,
        // registers a new iterator.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingIterator, Boolean.valueOf(false));
        return ascendingIterator;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            stringBuilder.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public Node<K, V> find(K k) {
        Node node = this.head;
        // Linear scan using key.equals; returns null when the key is absent or the map is empty.
        while (node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    public V remove(K k) {
        Node<K, V> find = find(k);
        // A missing key returns null and leaves size and iterators untouched.
        if (find == null) {
            return null;
        }
        this.size--;
        // Live iterators are told before the node is unlinked.
        if (!this.iterators.isEmpty()) {
            for (SupportRemove onNodeRemoved : this.iterators.keySet()) {
                onNodeRemoved.onNodeRemoved(find);
            }
        }
        // Removing the head or tail moves head or tail to the neighbour; both become null when the
        // last node goes.
        if (find.prev != null) {
            find.prev.next = find.next;
        } else {
            this.head = find.next;
        }
        if (find.next != null) {
            find.next.prev = find.prev;
        } else {
            this.tail = find.prev;
        }
        // Cleared links stop a removed node from pointing back into the list.
        find.next = null;
        find.prev = null;
        return find.value;
    }
}
