/*
 * Holds one untyped source and offers two unrelated operations on it. parseLog reads the source as
 * a LogSource and turns its log lines into JSON entries, while containsView reads it as a list of
 * ExtendedViewInfo and searches their view trees. The source must come through the one-argument
 * constructor and must match the method called, since each method casts it to its own type.
 */
package app.util2

import android.view.View
import android.view.ViewGroup
import app.media.LogSource
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import viewinfo.ExtendedViewInfo

class LogViewHelper {
    private var source: Any? = null

    constructor(source: Any) {
        this.source = source
    }

    constructor()

    @Throws(IOException::class)
    fun parseLog(startTimestamp: Long): JSONArray {
        val logEntries = JSONArray()
        val reader = (source as LogSource).openReader()
        while (true) {
            val line = reader.readLine() ?: break
            // Fields: [0] timestamp in seconds, [3] level, [4] "tag:message"
            val parts = line.trim { it <= ' ' }.split("\\s+".toRegex(), 5)
            // A bad number, fewer than five fields or a message part without a colon throws here,
            // and that line is skipped.
            val entry = try {
                val timestamp = parts[0].toDouble()
                // Seconds become rounded milliseconds relative to startTimestamp, then seconds
                // again: 12.345 with a start of 12000 gives 0.345. Lines stamped before the start
                // come out negative and are dropped.
                val relative = Math.round(timestamp * 1000.0) - startTimestamp
                val normalizedTime = (relative / 1000.0).toFloat().takeIf { it >= 0 }
                normalizedTime?.let {
                    JSONObject().apply {
                        put("timeLine", it)
                        put("level", parts[3].lowercase(Locale.ENGLISH))
                        val tagMessage = parts[4].split(":", limit = 2)
                        put("tag", tagMessage[0])
                        put("message", tagMessage[1])
                    }
                }
            } catch (e: Exception) {
                null
            }
            entry?.let { logEntries.put(it) }
        }
        reader.close()
        (source as LogSource).release()
        logEntries.length()
        return logEntries
    }

    fun containsView(view: View): Boolean {
        // Checks the tracked views first, then all of their descendants
        val mappedViews = (source as List<ExtendedViewInfo>).map { it.reference?.get() }
        if (view !in mappedViews) {
            (source as List<ExtendedViewInfo>).forEach {
                val descendant = ArrayList<View>()
                collectDescendants(it.viewReference.get(), descendant)
                val r: List<View?> = descendant
                if (view in r) {
                    return true
                }
            }
            return false
        }
        return true
    }

    companion object {
         /**
          * Walks depth-first, adding each child before that child's own children and leaving out
          * the root: a root holding A (with child A1) and B yields A, A1, B.
          */
         fun collectDescendants(view: View, accumulator: ArrayList<View>) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val childView: View = view.getChildAt(i)
                    accumulator.add(childView)
                    collectDescendants(childView, accumulator)
                }
            }
        }

    }

}
