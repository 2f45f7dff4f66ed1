/*
 * Two-dimensional float grid kept in one untyped field, built either around a JsonObject or as
 * zero-filled DataRow arrays; the accessors cast that field to Array<DataRow>.
 */
package data.point

import com.google.gson.JsonObject

open class DataGrid {
    // Holds either the JSON source or an array of rows
    val data: Any

    constructor(json: JsonObject) {
        data = json
    }

    constructor(dimension1: Int, dimension2: Int) {
        data = Array(dimension1) { DataRow(dimension2) }
    }

    /**
     * x picks the row and y the entry within it.
     */
    fun getValue(x: Int, y: Int): Float {
        return (data as Array<DataRow>)[x].values[y]
    }

    fun getRow(index: Int): DataRow {
        return (data as Array<DataRow>)[index]
    }

    fun setValue(value: Float, x: Int, y: Int) {
        (data as Array<DataRow>)[x].values[y] = value
    }
}
