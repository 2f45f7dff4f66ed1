/*
 * Mutable holder whose item list starts empty for callers to fill.
 */
package data.collection

class ItemHolder {
    val items = ArrayList<Item>()
}
