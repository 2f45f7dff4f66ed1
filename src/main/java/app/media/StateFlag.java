package app.media;

/**
 * A mutable boolean holder.
 */
public final class StateFlag {
    /**
     * A plain field with no synchronization. It starts as false.
     */
    public boolean active = false;
}
