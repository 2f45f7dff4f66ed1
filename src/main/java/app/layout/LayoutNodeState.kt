/*
 * Holds one ParcelableSnapshotMutableState, built by d_2.n from null and NeverEqualPolicy.
 */
package app.layout

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.node.LayoutNode
import com.google.android.play.core.appupdate.d_2
import state.NeverEqualPolicy

class LayoutNodeState(layoutNode: LayoutNode) {
    val state: ParcelableSnapshotMutableState = d_2.n(null, NeverEqualPolicy)
}
