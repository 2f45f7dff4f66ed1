/*
 * Copies a screen's shared properties into a new HashMap, so adding event keys leaves the source
 * map unchanged.
 */
package events

/**
 * The parameters of one analytics event, starting from the properties every event of a screen
 * carries.
 */
object EventParams {
    fun create(properties: Map<String, Any>): HashMap<String, Any> = HashMap(properties)
}
