/*
 * Bundles current-order, last completed order and reorder text with an optional location and
 * pickup flag, and writes them to an Android Parcel and back. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable Double or Boolean is
 * preceded by a presence int, 0 or 1.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomeOrderModel(
    val currentOrdersInfo: String?,
    val currentOrdersInfoDetails:String?,
    val isSpecialOrder: Boolean,
    val currentOrderInfoPhone: String?,
    val currentOrderDealerCode: String?,
    val lastCompletedOrderInfo: String?,
    val reorderOrderDetail: String?,
    val reorderOrderCode: String?,
    val deliveryName: String?,
    val reorderTitle: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isCurrentOrderPickUp: Boolean?


) : Parcelable {
    /**
     * Mirrors writeToParcel. A zero presence marker yields null and reads no value, so the reader
     * stays aligned. For example, the ints 1 then 1 give isCurrentOrderPickUp true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readDouble(),
        if(parcel.readInt()==0) null else parcel.readDouble(),
        if(parcel.readInt()==0) null else parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentOrdersInfo)
        parcel.writeString(currentOrdersInfoDetails)
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isSpecialOrder) 1 else 0)
        parcel.writeString(currentOrderInfoPhone)
        parcel.writeString(currentOrderDealerCode)
        parcel.writeString(lastCompletedOrderInfo)
        parcel.writeString(reorderOrderDetail)
        parcel.writeString(reorderOrderCode)
        parcel.writeString(deliveryName)
        parcel.writeString(reorderTitle)
        // A null latitude writes only the marker 0; otherwise it writes 1 and then the double.
        if(latitude==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if(longitude==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        // A null flag writes only 0; otherwise the let block writes 1 and then the flag as 1 or 0.
        if(isCurrentOrderPickUp==null)
            parcel.writeInt(0)
        isCurrentOrderPickUp?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<HomeOrderModel> {
        override fun createFromParcel(parcel: Parcel): HomeOrderModel {
            return HomeOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
