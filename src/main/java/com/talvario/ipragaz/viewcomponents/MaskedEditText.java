/*
 * Text field configured from XML attributes for mask, length mode and length. It shows the mask as
 * its hint, installs an ETCTextWatcher to shape input, forwards focus changes to an attached
 * MaskedLayout, and can return its text with the characters at the mask's space positions removed.
 */
package com.talvario.ipragaz.viewcomponents;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

public class MaskedEditText extends TextInputEditText {

    enum Length{
        MATCH_MASK, MATCH_ATTRIBUTE, FREE
    }
    /**
     * Unboxed by getAttributeLength, so it must be set before anything calls that method.
     */
    private Integer attributeLength;
    private String mask = null;
    /**
     * Optional; while null, focus changes are not forwarded.
     */
    private MaskedLayout layout = null;
    private MaskedEditText.Length lengthMode;
    private ETCTextWatcher textWatcher;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is read directly, so this constructor expects to be inflated from XML with
        // attributes present.
        String mask = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "input_mask");
        this.setMask(mask);
        this.lengthMode = assignLengthMode(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "input_length_mode"));
        // Must precede the watcher's creation: in MATCH_ATTRIBUTE mode its constructor calls
        // getAttributeLength.
        this.attributeLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "input_length", 0);
        // The watcher receives the local mask; a later setMask changes the hint and removeMask but
        // not the watcher's rules or limit.
        textWatcher = new ETCTextWatcher(this, mask, lengthMode);

        addTextChangedListener(textWatcher);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused)
        {
            if (layout != null)
            {
                layout.onFocusGain();
            }

        }
        else
        {
            if (layout != null)
            {
                layout.onFocusLost();
            }
        }
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        setHint(mask);
    }

    public MaskedLayout getMaskedLayout() {
        return layout;
    }

    public void setMaskedLayout(MaskedLayout layout) {
        this.layout = layout;
    }

    private MaskedEditText.Length assignLengthMode(String value)
    {
        // A missing or unknown value gives a null mode, which the watcher treats as no limit.
        if (value == null) return null;
        switch (value)
        {
            case "0":
                return Length.MATCH_MASK;
            case "1":
                return Length.MATCH_ATTRIBUTE;
            case "2":
                return Length.FREE;
            default:
                return null;
        }
    }

    /**
     * With a mask set, returns a new span-free builder holding the stripped text; otherwise
     * returns the field's own Editable.
     */
    public Editable getEditableWithoutMask() {
        Editable base = super.getText();
        if (mask != null && base != null) {
            String baseText = removeMask(base.toString(), mask);
            SpannableStringBuilder SSB = new SpannableStringBuilder(baseText);
            return SSB;
        }
        return base;
    }

    public Editable getEditableWithoutMask(Editable base) {

        if (mask != null && base != null) {
            String baseText = removeMask(base.toString(), mask);
            SpannableStringBuilder SSB = new SpannableStringBuilder(baseText);
            return SSB;
        }
        return base;
    }

    public int getAttributeLength() {
        return attributeLength;
    }

    /**
     * Drops characters that sit at space positions of the mask; an empty base gives an empty
     * result.
     */
    private String removeMask(String base, String mask) {
        if (base == null || mask == null) {
            return base;
        } else {
            if (base.length() <= mask.length()) {
                StringBuilder TMP = new StringBuilder();
                String[] maskArr = (mask.length() == 0) ? mask.split("") : Arrays.copyOfRange(mask.split(""), 1, mask.length() + 1);
                String[] baseArr = (base.length() == 0) ? base.split("") : Arrays.copyOfRange(base.split(""), 1, base.length() + 1);
                for (int i = 0; i < base.length(); i++) {
                    if (!maskArr[i].equals(" ")) {
                        TMP.append(baseArr[i]);
                    }
                }
                return TMP.toString();
            } else {
                StringBuilder TMP = new StringBuilder();
                String[] maskArr = mask.split("");
                String[] baseArr = base.split("");
                for (int i = 0; i < mask.length(); i++) {
                    if (!maskArr[i].equals(" ")) {
                        TMP.append(baseArr[i]);
                    }
                }
                // Characters beyond the mask's length are appended unchanged, so text longer than
                // the mask keeps its tail.
                base = TMP.append(base.substring(mask.length())).toString();
            }
            return base;

        }
    }

}
