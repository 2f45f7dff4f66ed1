/*
 * One fold step in int arithmetic that wraps on overflow; for example, folded 0, hash 5,
 * multiplier 31 and action id 7 give (0 + 5) * 31 + 7 = 162. combine only calls c.
 */
package util;

/**
 * The hash step that generated navigation actions end with: the argument hashes folded so far, the
 * last argument's hash, the multiplier and the action id.
 */
public final class ActionHashes {
    private ActionHashes() {
    }

    public static int c(int folded, int lastHash, int multiplier, int actionId) {
        return (folded + lastHash) * multiplier + actionId;
    }

    public static int combine(int folded, int lastHash, int multiplier, int actionId) {
        return c(folded, lastHash, multiplier, actionId);
    }
}
