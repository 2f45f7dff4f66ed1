/*
 * Turns a view click into a call of the stored update callback with the address captured at
 * construction, so each listener edits only its own address.
 */
package app.ui.address2;

import android.view.View;

import com.talvario.ipragaz.features.address.domain.model.Address;

import kotlin.jvm.functions.Function1;

public final class AddressEditListener implements View.OnClickListener {
    public final Function1 onUpdateAddress;
    public final Address address;

    public AddressEditListener(Function1 onUpdateAddress, Address address) {
        this.onUpdateAddress = onUpdateAddress;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        this.onUpdateAddress.invoke(this.address);
    }

}
