/*
 * Insertion-ordered map that adds a HashMap index from key to node, so find and the inherited
 * remove look keys up in constant time instead of scanning the list.
 */
package util.collections;

import java.util.HashMap;

public final class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public final HashMap<K, Node<K, V>> nodeMap = new HashMap<>();

    public final V put(K k, V v) {
        Node<K, V> node = find(k);
        // An existing key keeps its old value, which is returned; put never replaces a value.
        if (node != null) {
            return node.getValue();
        } else {
            Node<K, V> added = new Node<>(k, v);
            size++;
            Node<K, V> last = tail;
            if (last == null) {
                head = added;
                tail = added;
            } else {
                last.next = added;
                added.prev = last;
                tail = added;
            }
            nodeMap.put(k, added);
            return null;
        }
    }

    @Override
    public final V remove(K k) {
        V val = super.remove(k);
        // Cleared after the base remove, which still needs find to locate the node.
        nodeMap.remove(k);
        return val;
    }

    @Override
    public final Node<K, V> find(K k) {
        return nodeMap.get(k);
    }
}
