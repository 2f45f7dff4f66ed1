package app.events

/**
 * Event carrying the Press that was released. PressDownEvent is its counterpart.
 */
class PressUpEvent(val press: Press) : PressEvent
