/*
 * A grammar node for one fixed character. Matching input moves to the child with true; a mismatch
 * or skip emits the node's symbol with false, always passing null last.
 */
package app.grammar

class CharNode(
    child: Node,
    private val symbol: Char
) : Node(child) {

    override fun transition(c: Char): Transition {
        return if (symbol == c) {
            Transition(child!!, c, true, null)
        } else {
            Transition(child!!, symbol, false, null)
        }
    }

    override fun skip(): Transition {
        return Transition(child!!, symbol, false, null)
    }

    override fun toString(): String {
        return symbol.toString() + " -> " + (if (child == null) "null" else child.toString())
    }
}
