/*
 * Reshapes the text of a MaskedEditText as the user types. beforeTextChanged records the old
 * length; onTextChanged detaches the watcher, applies the rule set picked by the mask's first
 * character ('_' rejects characters by position, '5' forces a leading 5 and inserts the mask's
 * spaces), then reattaches and records the new length. afterTextChanged trims the text to the
 * limit computed once in the constructor, where hasMask must be set before determineLengthLimit
 * reads it.
 */
package com.talvario.ipragaz.viewcomponents;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ETCTextWatcher implements TextWatcher {

    MaskedEditText root;
    String mask;
    /**
     * Length before the current change; comparing it with s.length() tells an insertion from a
     * deletion.
     */
    int length;
    /**
     * Length after onTextChanged, read by afterTextChanged to decide whether to trim.
     */
    int currentLength;
    boolean hasMask;
    /**
     * Upper bound on text length; 0 means no limit.
     */
    int maskedLength;
    MaskedEditText.Length lengthMode;
    String first="5";

    public ETCTextWatcher(MaskedEditText root, String mask, MaskedEditText.Length lengthMode) {
        this.mask = mask;
        this.hasMask = mask != null;
        this.root = root;
        this.lengthMode = lengthMode;
        maskedLength = determineLengthLimit(root, mask, lengthMode);
    }

    private boolean isNumeric(String s)
    {
        // The dot is unescaped, so any one character may join two digit runs: "12" and "12a3"
        // match, "1a" and the empty string do not.
        return s.matches("-?\\d+(.\\d+)?");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        length = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        root.removeTextChangedListener(this);

        if (hasMask) {
            if (mask.charAt(0) == '_') {
                // before > 0 means characters were deleted or replaced, so the text is kept and
                // only the cursor is moved to start.
                if (before>0){
                    root.setText(s);
                    root.setSelection(start);
                }else if (s.length() > 0) {
                    // Here before is 0 and s is non-empty; its last character is
                    // dropped on a rejected input.
                    String lastChar = s.toString().substring(s.toString().length() - 1);
                    String textCutter = s.toString().substring(0, s.toString().length() - 1);

                    // A typed trailing space is undone.
                    if (lastChar.equals(" "))
                    {
                        root.setText(textCutter);
                        root.setSelection(start);
                    }
                    else if (s.length() >= 11) {
                        root.setText(textCutter);
                        root.setSelection(start);
                    }else if (start == 0 && !isNumeric(s.toString()))
                    {
                        root.setText("");
                        root.setSelection(0);
                    }else if (start == 1 && !isNumeric(s.toString()))
                    {
                        root.setText(textCutter);
                        root.setSelection(1);
                    }else if (start == 2 && isNumeric(s.toString()))
                    {
                        root.setText(textCutter);
                        root.setSelection(2);
                    }else if (start == 5 && !isNumeric(s.toString().substring(5 , 6)))
                    {
                        root.setText(textCutter);
                        root.setSelection(5);
                    }else if (start > 2 && isNumeric(s.toString().substring(start - 1 , start)) && !isNumeric(s.toString().substring(start,start + 1 )))
                    {
                        root.setText(textCutter);
                        root.setSelection(start);
                    }

                }

            }
        }

        if (hasMask) {
            if (mask.charAt(0) == '5')
            {
                // Only when typing at the very start grows a non-empty text and the mask is longer
                // than 4: a first character other than '5' gets "5" put before it, and the cursor
                // moves past the insertion.
                if (start == 0 && !s.toString().isEmpty() && (mask.length() > 4 && s.length()>length)) {
                    if ("5".charAt(0) != s.charAt(0))
                    {
                        root.setText("5" + s.toString());
                        root.setSelection(s.length() + 1);
                    }
                }
                // When the mask holds a space where the new last character landed, the whole run
                // of mask spaces is inserted before it. With mask "5__ ___" and s = "5xxy", index
                // 3 is a space, actualMask is " ___", spaceLength is 1, and the text becomes "5xx
                // y" with the cursor at 5.
                if (mask.length()>=s.length() && s.length()>0)
                if (mask.charAt(s.length()-1) ==" ".charAt(0) && s.length()>length) {
                    // Create a Pattern object
                    Pattern r = Pattern.compile("( )+");
                    // Now create matcher object.
                    String actualMask = mask.substring(s.length()-1);
                    Matcher m = r.matcher(actualMask);
                    int spaceLength = 0;
                    if (m.find()) {
                        // actualMask starts with a space, so the first match begins at 0 and its
                        // end equals the run length.
                        spaceLength = m.end();
                    }
                    // Formatting 0 with width spaceLength gives that many zeros, which are turned
                    // into spaces.
                    String maskedSpaceNum = String.format("%0" +spaceLength + "d",0);
                    maskedSpaceNum = maskedSpaceNum.replace("0"," ");
                    root.setText(s.toString().substring(0, s.length()-1)+maskedSpaceNum+s.toString().substring(s.length()-1,s.length()));
                    root.setSelection(s.length()+spaceLength);
                }

            }
        }

        root.addTextChangedListener(this);
        currentLength = s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maskedLength != 0) {
            if (currentLength > maskedLength) {
                // Keeps the first maskedLength characters and moves the cursor to the end,
                // detached so the new text does not re-enter onTextChanged.
                SpannableStringBuilder SSB = new SpannableStringBuilder(s.toString().substring(0, maskedLength));
                root.removeTextChangedListener(this);
                root.setText(SSB.toString());
                root.setSelection(SSB.toString().length());
                root.addTextChangedListener(this);
            }
        }
    }

    /**
     * MATCH_MASK needs a non-null mask. MATCH_ATTRIBUTE counts mask characters until the attribute
     * number of non-space ones is covered, so spaces add to the limit: mask "5__ ___ __" with
     * attribute 5 returns 6, room for "5xx xx". A null or FREE mode gives 0, no limit.
     */
    private int determineLengthLimit(MaskedEditText root, String mask, MaskedEditText.Length lengthMode)
    {
        if (lengthMode == MaskedEditText.Length.MATCH_MASK)
        {
            return mask.length();
        }
        else  if (lengthMode == MaskedEditText.Length.MATCH_ATTRIBUTE)
        {
            int maskLength = root.getAttributeLength();
            if (hasMask) {
                int length = 0;
                int pointer = 0;
                for (String part : mask.split(""))
                {
                    // Skips an empty leading piece should split("") produce one.
                    if (part.length() > 0) {
                        if (!(part.equals(" "))) {
                            if (pointer == maskLength) {
                                return length;
                            }
                            pointer++;
                        }
                        length++;
                    }
                }
                return length;
            }
            else
            {
                return maskLength;
            }
        }

        else if (lengthMode == MaskedEditText.Length.FREE)
        {
            return 0;
        }
        else
        {
            return 0;
        }
    }
}
