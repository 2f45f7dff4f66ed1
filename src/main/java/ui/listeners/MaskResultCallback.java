/*
 * Receives each change of a masked field; only the filled flag is read, and the extracted and
 * formatted values go unused.
 */
package ui.listeners;

import android.view.View;

import app.ui.binding.EditTextBinding;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

/**
 * Watches the masked phone field: once the mask is filled, the error line under the field goes.
 */
public final class MaskResultCallback implements MaskedTextChangedListener.ValueListener {
	private final EditTextBinding binding;

	public MaskResultCallback(EditTextBinding binding) {
		this.binding = binding;
	}

	@Override
	public void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue) {
		// An unfilled mask leaves the line as it was; this class never shows it again.
		if (maskFilled) {
			binding.tvInformation.setVisibility(View.GONE);
		}
	}
}
