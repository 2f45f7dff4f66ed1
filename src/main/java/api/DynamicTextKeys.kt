/*
 * Groups fixed message keys into three lists by the kind of value they hold. The lists are built
 * once, when the object is first used.
 */
package api

/**
 * The message codes the app asks the messages endpoint for at start: the three home tabs'
 * tutorial texts, the FAQ and agreements page links, and the product warning and tax notes.
 */
object DynamicTextKeys {

    class KeyGroups(
        val labelKeys: List<String>,
        val textKeys: List<String>,
        val componentKeys: List<String>,
    )

    val keyGroups = KeyGroups(
        labelKeys = listOf("home.tab.at.home.tutorial", "home.tab.on.way.tutorial", "home.tab.special.products.tutorial"),
        textKeys = listOf("faq.page.url", "agreements.page.url"),
        componentKeys = listOf("product.warning.message", "product.kdv.message"),
    )
}
