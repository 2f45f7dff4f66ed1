package checkout

/**
 * A placed order: its code and, when it is paid online, the page to pay on.
 */
data class OrderConfirmation(
    val code: String,
    val redirectUrl: String,
)
