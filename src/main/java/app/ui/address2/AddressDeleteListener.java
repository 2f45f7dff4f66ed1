/*
 * Turns a view click into a call of the stored delete callback with the address captured at
 * construction, so each listener deletes only its own address.
 */
package app.ui.address2;

import android.view.View;

import com.talvario.ipragaz.features.address.domain.model.Address;

import kotlin.jvm.functions.Function1;

public final class AddressDeleteListener implements View.OnClickListener {
    public final Function1 onDeleteAddress;
    public final Address address;

    public AddressDeleteListener(Function1 onDeleteAddress, Address address) {
        this.onDeleteAddress = onDeleteAddress;
        this.address = address;
    }

    @Override
    public final void onClick(View view){
        this.onDeleteAddress.invoke(this.address);
    }

}
