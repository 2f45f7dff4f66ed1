/*
 * Forwarding extensions for ViewStructure calls that set a node's id and bounds and create child
 * nodes while an autofill structure is built.
 */
package app.autofill

import android.os.Build
import android.view.ViewStructure
import androidx.annotation.RequiresApi

/**
 * Thin wrappers around [ViewStructure] calls used when filling the autofill structure.
 */
object ViewStructureHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.setId(id: Int, packageName: String?, typeName: String?, entryName: String?) =
        setId(id, packageName, typeName, entryName)

    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.setDimens(
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int,
    ) = setDimens(left, top, scrollX, scrollY, width, height)

    /**
     * addChildCount increases the child count and returns the index of the first new slot. Any
     * index passed to newChild must fall within a count already added this way.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.addChildCount(childCount: Int) = addChildCount(childCount)

    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.newChild(index: Int) = newChild(index)
}
