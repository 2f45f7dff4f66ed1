/*
 * Each static converter turns a stored JSON string back into its entity using
 * kotlinx.serialization's default Json and passes null straight through. The companion's
 * @JvmStatic lets Java code call them as static methods. The default configuration throws a
 * SerializationException on malformed text and on keys the entity class does not declare.
 */
package converters

import app.data.entity.CityEntity
import app.data.entity.CountyEntity
import app.data.entity.PlateEntity
import app.data.entity.PointEntity
import com.talvario.ipragaz.features.application.data.local.db.entity.ComponentText
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationLabels
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationScreenItems
import kotlinx.serialization.json.Json

/**
 * Reads back the JSON text the DAOs store for object columns; SQL NULL reads as null.
 */
class ConfigurationConverters {
    companion object {
        @JvmStatic
        fun stringToCity(value: String?): CityEntity? = value?.let { Json.decodeFromString(CityEntity.serializer(), it) }

        @JvmStatic
        fun stringToCounty(value: String?): CountyEntity? = value?.let { Json.decodeFromString(CountyEntity.serializer(), it) }

        /**
         * The list is decoded with the reified decodeFromString, which finds the list serializer
         * from the type argument. An empty JSON array gives an empty list, not null.
         */
        @JvmStatic
        fun stringToPlates(value: String?): List<PlateEntity>? = value?.let { Json.decodeFromString<List<PlateEntity>>(it) }

        @JvmStatic
        fun stringToPoint(value: String?): PointEntity? = value?.let { Json.decodeFromString(PointEntity.serializer(), it) }

        @JvmStatic
        fun labelsFromString(value: String?): LocationLabels? = value?.let { Json.decodeFromString(LocationLabels.serializer(), it) }

        @JvmStatic
        fun screenItemsFromString(value: String?): LocationScreenItems? = value?.let { Json.decodeFromString(LocationScreenItems.serializer(), it) }

        @JvmStatic
        fun componentTextFromString(value: String?): ComponentText? = value?.let { Json.decodeFromString(ComponentText.serializer(), it) }
    }
}
