/*
 * Carries one basket line (product, quantity, prices, entry number and deposit flags) and lets
 * Android pass it between components as a Parcelable. writeToParcel and createFromParcel share one
 * positional layout: each nullable non-string field is preceded by a presence int, 1 for set and 0
 * for null, and the reader must consume fields in exactly the write order.
 */
package com.talvario.ipragaz.features.basket.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.talvario.ipragaz.features.home.domain.model.Product

data class BasketProduct(
    val product: Product?,
    val count: Int,
    val price: String?,
    val entryNumber: Int?,
    val lastPrice: String?,
    val depozitProduct: Boolean?,
    val isDepozitProductCode: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BasketProduct> {
        override fun createFromParcel(parcel: Parcel): BasketProduct {
            return BasketProduct(
                product = if (parcel.readInt() == 0) {
                    null
                } else {
                    Product.CREATOR.createFromParcel(parcel)
                },
                count = parcel.readInt(),
                price = parcel.readString(),
                entryNumber = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                lastPrice = parcel.readString(),
                depozitProduct = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                isDepozitProductCode = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<BasketProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        product?.let {
            out.writeInt(1)
            product.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeInt(count)
        out.writeString(price)
        // For entryNumber = 5 this writes 1 then 5, and for null it writes just 0, matching the
        // reader's branch.
        entryNumber?.let {
            out.writeInt(1)
            out.writeInt(entryNumber)
        } ?: out.writeInt(0)
        out.writeString(lastPrice)
        depozitProduct?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        isDepozitProductCode?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }
}
