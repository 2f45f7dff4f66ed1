/*
 * Bundles a Product with an optional deposit display flag and total price string, and parcels them
 * as one unit. writeToParcel embeds the product's full layout first, then a flagged boolean and
 * the string, and ProductModelCreator reads them back in that order.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductModel(
    val product: Product,
    val depozitoShow: Boolean?,
    val totalPrice: String?
) : Parcelable {

    class ProductModelCreator : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(
                Product.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The product has no presence flag because it is non-null. Its whole layout must be
        // consumed before depozitoShow is read.
        product.writeToParcel(this, flags)
        if (depozitoShow!=null){
            writeInt(1)
            writeInt(if (depozitoShow) 1 else 0)
        }else{
            writeInt(0)
        }
        writeString(totalPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = ProductModelCreator()

    }
}
