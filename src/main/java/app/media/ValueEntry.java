/*
 * Attribute holding a string value, a weight, a changeable label, an enabled flag and a params
 * map; getType reports the fixed code 2.
 */
package app.media;

import java.util.HashMap;

public final class ValueEntry implements Attribute {
    public final String value;
    public final float weight;
    public String label;
    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean enabled;
    public final HashMap params;


    public ValueEntry(String value, float weight, String label, HashMap params) {
        this.value = value;
        this.weight = weight;
        this.label = label;
        // The map is kept by reference, so later changes by the caller show through here.
        this.params = params;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

}
