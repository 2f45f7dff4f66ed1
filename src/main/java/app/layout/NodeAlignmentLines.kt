/*
 * Specializes AlignmentLines for NodeCoordinator receivers, passing position conversion, the
 * alignment-line map and single-line lookup to the coordinator's own members f1, z0().h() and v.
 */
package app.layout

import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.NodeCoordinator
import measure.AlignmentKey

class NodeAlignmentLines(alignmentLine: AlignmentLinesHost) : AlignmentLines(alignmentLine) {
    override fun NodeCoordinator.calculatePositionInParent(position: Long): Long = f1(position)
    override fun NodeCoordinator.c(): Map<AlignmentKey, Int> {
        return z0().h()
    }

    override fun NodeCoordinator.d(alignmentLine: AlignmentKey): Int {
        return v(alignmentLine)
    }
}
