/*
 * Carries one product between Android components inside a Parcel, using hand-written
 * serialization. writeToParcel writes every field in constructor order, and ProductCreator reads
 * them back by position in that same order, so the two methods define one layout and must change
 * together. Nullable lists, booleans and the relation object start with a 1/0 presence flag.
 * Strings rely on Parcel's own null handling. Referenced products are written recursively with
 * this same layout.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.talvario.ipragaz.features.products.model.Filter

/**
 * isFavorite is the only var, so it can be changed on an existing instance; as a
 * primary-constructor property it still counts in data-class equality and is written to the
 * parcel.
 */
data class Product(
    val productId: String,
    val manufacturer: String? = null,
    val productImagePath: String,
    val productIconPath: String? = null,
    val productImages: List<SliderModel>?= listOf(),
    val campaignText: String? = null,
    val productName: String,
    val productDescription: String? = null,
    val recommendedPrice: String? = "",
    val realPrice: String,
    val totalPrice: String? = null,
    val isPickUpOrderDescription: String? = null,
    val isPickUpOrder: Boolean? = false,
    val productTickets: List<Ticket>? = listOf(),
    var isFavorite:Boolean?=false,
    val isShowFavorite:Boolean?=false,
    val productTechnicalSpecsList:List<ProductTechnicals>?= listOf(),
    val productImageTicket: List<Ticket>? = listOf(),
    val filters: List<Filter>? = listOf(),
    val productReferences: List<Product>? = listOf(),
    val warnings: String? = null,
    val epdk: String? = null,
    val depozitProduct: Boolean? = false,
    val depozitProductRelation: DepozitoProductRelationModel? = null,
    val shippingCostMessage:String? = null,
    val shippingCostShouldAdd:Boolean?=false,
    val serviceFeeShouldAdd:Boolean?=false,
    val serviceFeeMessage:String?= null
) : Parcelable {

    /**
     * Keeps no state, so the single CREATOR instance can serve every unparcelling call.
     */
    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Arguments are positional, so each read must sit at its constructor parameter's index
            // and follow the write order. The !! reads on productId, productImagePath, productName
            // and realPrice throw if those slots hold null.
            return Product(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<SliderModel>().apply {
                    // The count comes before the elements. For two images the stream holds 1, 2,
                    // then each image's fields. An empty list (1, 0) comes back as an empty
                    // ArrayList, not null, so empty and null stay distinct.
                    repeat(parcel.readInt()) { add(SliderModel.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<Ticket>().apply {
                    repeat(parcel.readInt()) { add(Ticket.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<ProductTechnicals>().apply {
                    repeat(parcel.readInt()) {
                        add(ProductTechnicals.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<Ticket>().apply {
                    repeat(parcel.readInt()) { add(Ticket.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Filter>().apply {
                    repeat(parcel.readInt()) { add(Filter.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Product>().apply {
                    // Recurses into this same creator, so each referenced product reads its full
                    // layout, including its own references, before the next one starts.
                    repeat(parcel.readInt()) { add(Product.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
               if (parcel.readInt() == 0) null else DepozitoProductRelationModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * A new field must be written here and read in ProductCreator at the matching position;
     * otherwise every later read shifts and decodes the wrong values.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(productId)
        writeString(manufacturer)
        writeString(productImagePath)
        writeString(productIconPath)
        // A null list writes a single 0. A list writes 1, its size, then each element through the
        // element's own writeToParcel.
        if (productImages!=null){
            writeInt(1)
            writeInt(productImages.size)
            productImages.forEach { it.writeToParcel(this, flags) }
        }else{ writeInt(0) }
        writeString(campaignText)
        writeString(productName)
        writeString(productDescription)
        writeString(recommendedPrice)
        writeString(realPrice)
        writeString(totalPrice)
        writeString(isPickUpOrderDescription)
        // Booleans take two ints: false becomes 1, 0 and reads back as false, while null becomes a
        // single 0 and reads back as null.
        if (isPickUpOrder!=null){
            writeInt(1)
            writeInt(if (isPickUpOrder) 1 else 0)
        }else{ writeInt(0) }
        if (productTickets!=null){
            writeInt(1)
            writeInt(productTickets.size)
            productTickets.forEach { it.writeToParcel(this, flags) }
        }else{ writeInt(0) }
        // isFavorite is a var, so Kotlin cannot smart-cast it after the null check; comparing with
        // true yields a plain Boolean.
        if (isFavorite!=null){
            writeInt(1)
            writeInt(if (isFavorite == true) 1 else 0)
        }else{ writeInt(0) }
        if (isShowFavorite!=null){
            writeInt(1)
            writeInt(if (isShowFavorite == true) 1 else 0)
        }else{ writeInt(0) }
        if (productTechnicalSpecsList!=null){
            writeInt(1)
            writeInt(productTechnicalSpecsList.size)
            productTechnicalSpecsList.forEach { it.writeToParcel(this, flags) }
        }else{ writeInt(0) }
        if (productImageTicket!=null){
            writeInt(1)
            writeInt(productImageTicket.size)
            productImageTicket.forEach { it.writeToParcel(this, flags) }
        }else{ writeInt(0) }
        if (filters!=null){
            writeInt(1)
            writeInt(filters.size)
            filters.forEach { it.writeToParcel(this, flags) }
        }else{ writeInt(0) }
        if (productReferences!=null){
            writeInt(1)
            writeInt(productReferences.size)
            // Each reference nests its whole layout through this method, so writing only ends if
            // the reference graph has no cycles.
            productReferences.forEach { it.writeToParcel(this, flags) }
        }else{ writeInt(0) }
        writeString(warnings)
        writeString(epdk)
        if (depozitProduct!=null) {
            writeInt(1)
            writeInt(if (depozitProduct) 1 else 0)
        }else{ writeInt(0) }
        // The relation gets a presence flag but no count; its own writeToParcel writes the rest.
        if(depozitProductRelation!=null){
            writeInt(1)
            depozitProductRelation.writeToParcel(this, flags)
        }else{
            writeInt(0)
        }
        writeString(shippingCostMessage)
        if (shippingCostShouldAdd!=null){
            writeInt(1)
            writeInt(if (shippingCostShouldAdd) 1 else 0)
        }else{ writeInt(0) }
        if (serviceFeeShouldAdd!=null){
            writeInt(1)
            writeInt(if (serviceFeeShouldAdd) 1 else 0)
        }else{ writeInt(0) }
        writeString(serviceFeeMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()

    }
}
