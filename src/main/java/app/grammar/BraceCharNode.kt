/*
 * A grammar node for one fixed character that always reaches the child node. Matching input passes
 * through with true; a mismatch or skip yields the symbol with false.
 */
package app.grammar

class BraceCharNode(
    child: Node?,
    private val symbol: Char
) : Node(child) {

    /**
     * The child must be non-null here, or child!! throws.
     */
    override fun transition(c: Char): Transition {
        return if (symbol == c) {
            Transition(child!!, c, true, c)
        } else {
            Transition(child!!, symbol, false, symbol)
        }
    }

    override fun skip(): Transition {
        return Transition(child!!, symbol, false, symbol)
    }

    override fun toString(): String {
        return "{" + symbol + "} -> " + (if (child == null) "null" else child.toString())
    }
}
