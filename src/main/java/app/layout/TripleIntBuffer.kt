/*
 * Growable IntArray used as a stack of fixed-width records: push stores a triple with offset added
 * to the first two values, pushQuad stores four raw values, pop reads back one int, and sort
 * orders triples in place. Callers must keep size and record widths consistent themselves.
 */
package app.layout

class TripleIntBuffer(capacity: Int) {
    var size = 0
    var data: IntArray = IntArray(capacity)

    fun push(first: Int, second: Int, offset: Int) {
        // Capacity doubles once fewer than the needed slots would remain free.
        if ((size + 3) >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = first + offset
        data[size++] = second + offset
        data[size++] = offset
    }

    fun pushQuad(first: Int, second: Int, third: Int, fourth: Int) {
        if ((size + 4) >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = first
        data[size++] = second
        data[size++] = third
        data[size++] = fourth
    }

    fun pop() = data[--size]

    /**
     * Quick-sorts the triples from [start] to [end] (the index of the last triple)
     * by their first value, then by their second value.
     */
    fun sort(start: Int, end: Int) {
        if (start >= end) return
        // Lomuto partition with the triple at end as pivot; for example, first values 5,2,7,4
        // become 2,4,7,5, and then each side of 4 is sorted.
        var lt = start - 3
        for (i in start until end step 3) {
            if ((data[i] < data[end]) ||
                (data[i] == data[end] && data[i + 1] <= data[end + 1])
            ) {
                lt += 3
                swap(lt, i)
            }
        }
        swap(lt + 3, end)
        sort(start, lt)
        sort(lt + 6, end)
    }

    fun swap(i: Int, j: Int) {
        var tmp = data[i]
        data[i] = data[j]
        data[j] = tmp
        tmp = data[i + 1]
        data[i + 1] = data[j + 1]
        data[j + 1] = tmp
        tmp = data[i + 2]
        data[i + 2] = data[j + 2]
        data[j + 2] = tmp
    }
}
