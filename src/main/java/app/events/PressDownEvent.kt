package app.events

/**
 * Event carrying the Press that went down. PressUpEvent is its counterpart.
 */
class PressDownEvent(val press: Press) : PressEvent
