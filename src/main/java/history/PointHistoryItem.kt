/*
 * Plain data holders for the point history screen: a page that wraps its list of transactions.
 */
package history

/**
 * One page of the user's point transactions, as the point history list shows it.
 */
data class PointHistoryItem(
    val childMembers: List<ChildMember>,
) {
    /**
     * Returns the same list object as childMembers, not a copy.
     */
    val items: List<ChildMember> get() = childMembers
}

/**
 * One point transaction: where (title), gain or use (status), when, the points and their money
 * value, and the amount spent.
 */
data class ChildMember(
    val title: String,
    val status: String,
    val date: String,
    val points: Double,
    val pointsTl: Double,
    val amount: Double,
)
