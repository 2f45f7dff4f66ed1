/*
 * Input filter that accepts a typed or pasted chunk only if it consists entirely of ASCII letters
 * and digits, and otherwise drops the whole chunk.
 */
package ui.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class AlphanumericInputFilter implements InputFilter {

	@Override
	public CharSequence filter(
			CharSequence source,
			int start,
			int end,
			Spanned dest,
			int dstart,
			int dend
	) {
		String inputString = source.toString();
		Regex regex = new Regex("[a-zA-Z0-9]+");
		// Returning null keeps the edit and "" inserts nothing, so pasting "ab-1" adds no
		// characters at all.
		return regex.matches(inputString) ? null : "";
	}
}
