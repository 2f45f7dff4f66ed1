/*
 * Holds one mutable on/off flag that starts disabled.
 */
package navigation2

public class ToggleState {
    public var enabled: Boolean = false
}
