/*
 * Holds the neighbours of one ordered-set element, with Sentinel standing for "no neighbour".
 */
package app.orderedset

import app.internal.Sentinel

internal class Link(
        @JvmField
        val prev: Any? = Sentinel,
        @JvmField
        val next: Any? = Sentinel
)
