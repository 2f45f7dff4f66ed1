package navigation2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Navigator state that keeps track of the current set of active [NavBackStackEntry]s and
 * [NavBackStackEntry] transitions.
 */
public abstract class BackStackState internal constructor() {
        
    /**
     * Fair lock: waiting threads acquire it in arrival order.
     */
    private val lock = ReentrantLock(true)

    /**
     * Every write replaces the whole list, so backStackFlow collectors always see a complete
     * snapshot.
     */
    private val backStackEntries = MutableStateFlow(emptyList<NavBackStackEntry>())
    
    /**
     * A set, so marking the same entry pending twice has no further effect.
     */
    private val pendingEntries = MutableStateFlow(emptySet<NavBackStackEntry>())
    
    /** The list of [NavBackStackEntry]s that are currently part of the back stack. */
    public val backStackFlow: StateFlow<List<NavBackStackEntry>> =
        backStackEntries.asStateFlow()

    /** The set of [NavBackStackEntry]s that are in a transitional state. */
    public val pendingFlow: StateFlow<Set<NavBackStackEntry>> =
        pendingEntries.asStateFlow()

    public var isNavigating: Boolean = false

    public abstract fun createBackStackEntry(destination: NavDestination, args: Bundle?): NavBackStackEntry

    /**
     * Add the [backStackEntry] to the end of the current back stack.
     */
    public open fun pushEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // Read and write happen under one lock so two concurrent pushes cannot drop an entry.
            backStackEntries.value = backStackEntries.value + backStackEntry
        }
    }

    /** Marks this [entry] as pending in the back stack. */
    public open fun markPending(entry: NavBackStackEntry) {
        pendingEntries.value = pendingEntries.value + entry
    }

    /**
     * Marks the current top entry and [popEntry] as pending and pushes [popEntry], unless
     * [popEntry] is already pending and part of the back stack.
     */
    public fun finishPop(popEntry: NavBackStackEntry) {
        // Compares by identity, not equals. Returns early only when popEntry is both pending and
        // already on the back stack.
        if (pendingEntries.value.any { entry -> entry === popEntry } &&
            backStackFlow.value.any { entry -> entry === popEntry }) {
            return
        }

        // On an empty back stack only popEntry gets marked pending.
        backStackFlow.value.lastOrNull()?.let { entry ->
            pendingEntries.value = pendingEntries.value + entry
        }

        pendingEntries.value = pendingEntries.value + popEntry

        pushEntry(popEntry)
    }

    /**
     * Removes [popUpTo] and every [NavBackStackEntry] after it from the back stack.
     */
    public open fun popEntriesUntil(
        popUpTo: NavBackStackEntry,
        inclusive: Boolean
    ) {
        lock.withLock {
            // Keeps entries before the first equal match. [A, B, C] popping to B gives [A]. If
            // popUpTo is absent, the list stays whole.
            backStackEntries.value = backStackEntries.value.takeWhile { it != popUpTo }
        }
    }

    /**
     * Pops the given [popUpTo] [NavBackStackEntry], marking it and the entry below it as pending.
     */
    public open fun popAndTrack(
        popUpTo: NavBackStackEntry,
        inclusive: Boolean
    ) {
        val alreadyPopping = pendingEntries.value.any { entry ->
            entry === popUpTo
        }

        // Returns only for an entry already pending and already gone from the back stack.
        if (alreadyPopping && backStackFlow.value.none { entry -> entry === popUpTo }) return

        pendingEntries.value = pendingEntries.value + popUpTo

        // Nearest entry below popUpTo's last position. [A, B, C] popping C gives B. Null when
        // popUpTo is at the bottom or absent, since no index is below -1.
        val backStackAfterPopEntry = backStackFlow.value.lastOrNull { entry ->
            (entry != popUpTo &&
                backStackFlow.value.lastIndexOf(entry) < backStackFlow.value.lastIndexOf(popUpTo))
        }

        backStackAfterPopEntry?.let { entry ->
            pendingEntries.value = pendingEntries.value + entry
        }

        // Pending marks are set before removal, so pendingFlow updates before backStackFlow.
        popEntriesUntil(popUpTo, inclusive)
    }

    /**
     * Removes [entry] from the pending set.
     */
    public open fun removeFromPending(entry: NavBackStackEntry) {
        // Removes every equal entry. An entry not in the set leaves it unchanged.
        pendingEntries.value = pendingEntries.value.filterNot { filteredEntry ->
            filteredEntry == entry
        }.toSet()
    }

    /**
     * Replaces an existing [NavBackStackEntry] with a new one with the same ID.
     */
    public fun replaceEntry(entry: NavBackStackEntry) {
        lock.withLock {
            // Matches by id and takes the last occurrence. An unknown id gives -1, and the
            // assignment below throws IndexOutOfBoundsException.
            val lastIndex = backStackEntries.value.indexOfLast {
                it.id == entry.id
            }
            // Writes a modified copy instead of mutating the list that collectors may hold.
            backStackEntries.value = backStackEntries.value.toMutableList().also {
                it[lastIndex] = entry
            }
        }
    }
}
