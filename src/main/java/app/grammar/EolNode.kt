/*
 * End-of-line node: it accepts no character, so transition always returns null.
 */
package app.grammar

class EolNode(
    child: Node?
) : Node(child) {

    override fun transition(c: Char): Transition? {
        return null
    }

    override fun toString(): String {
        return "EOL"
    }
}
