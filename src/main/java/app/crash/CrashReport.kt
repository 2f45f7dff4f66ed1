/*
 * Keeps one value whose kind depends on the constructor used: a Throwable, a list, or an int array
 * with Int.MIN_VALUE marking free slots. The no-argument constructor leaves value null. toJson
 * needs the Throwable constructor, and storeValue needs the int-array one.
 */
package app.crash

import org.json.JSONArray
import org.json.JSONObject

class CrashReport() {
    var value: Any? = null

    // Kind 3 holds a list; any other kind holds an int array whose free slots are Int.MIN_VALUE.
    constructor(kind: Int) : this() {
        // Any kind other than 3 starts with 128 slots, all free.
        if (kind != 3) {
            val array = IntArray(128)
            value = array
            java.util.Arrays.fill(array, Int.MIN_VALUE)
        } else {
            value = ArrayList<Any?>()
        }
    }

    constructor(throwable: Throwable) : this() {
        value = throwable
    }

    fun toJson(): JSONObject {
        // Fails with a cast error unless value holds a Throwable.
        val throwable = value as Throwable
        val USuccess = throwable.javaClass.name
        val UFailure = throwable.message ?: ""

        val stackTrace = throwable.stackTrace.toList().map { it.toString() }

        val activity = JSONObject()

        activity.put("UnhandledExceptionName", USuccess)
        activity.put("UnhandledExceptionReason", UFailure)

        val callStack = JSONArray()
        for ((index, traceLine) in stackTrace.withIndex()) {
            callStack.put(traceLine)
            // Index 99 is the 100th entry, so a 150-frame trace gives 100 lines and then the
            // marker.
            if (index >= 99) {
                callStack.put("---BACKTRACE STOPPED AT 100 ENTRIES---")
                break
            }
        }
        activity.put("UnhandledExceptionCallStack", callStack)
        return activity
    }

    /**
     * This implementation can store integers between '-2147483647' and '2147483647'
     */
    fun storeValue(index: Int, value: Int) {
        // Int.MIN_VALUE is reserved to mean a free slot.
        require(value != Int.MIN_VALUE) { "This implementation can not store $value" }
        val array = this.value as IntArray

        val targetArray = if (array.size > index) {
            array
        } else {
            // Grows past the index by 128 and marks the new slots free; size 128 with index 200
            // gives size 328, with slots 128 to 327 free.
            array.copyOf(index + 128).also { copy ->
                java.util.Arrays.fill(
                    copy,
                    array.size,
                    copy.size,
                    Int.MIN_VALUE
                )
            }
        }

        val indexValue = targetArray[index]
        this.value = targetArray.also { it[index] = value }
    }
}
