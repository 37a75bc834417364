/*
 * Room type converters between stored strings and lists, enum types and Metadata. Lists are kept
 * as comma-joined text and Metadata as Moshi JSON, each pair written so that an empty value reads
 * back as empty.
 */
package com.evrinex.bim.docs.data.local.db

import androidx.room.TypeConverter
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.MappedItemType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata
import com.evrinex.bim.docs.util.DocUtils
import com.google.gson.JsonObject

class DbTypeConverters {

    @TypeConverter
    fun stringToStringList(string: String?): List<String>? = string?.takeIf { it.isNotEmpty() }?.split(",")?.toList() ?: emptyList()

    @TypeConverter
    fun stringListToString(list: List<String>?): String? = list?.joinToString(",") ?: ""

    @TypeConverter
    fun stringToCustomAttributeType(type: String): CustomAttributeType = CustomAttributeType.values().first { it.name == type }

    @TypeConverter
    fun stringToMappedItemType(type: String): MappedItemType = MappedItemType.values().first { it.name == type }

    @TypeConverter
    fun stringToMetadata(metadata: String): Metadata? =
        if (metadata.isNotEmpty() && metadata != "{}") {
            DocUtils.createMoshi().adapter(Metadata::class.java).fromJson(metadata)
        } else null

    @TypeConverter
    fun customAttributeTypeToString(type: CustomAttributeType): String = type.name

    @TypeConverter
    fun mappedItemTypeToString(type: MappedItemType): String = type.name

    @TypeConverter
    fun metadataToString(metadata: Metadata?): String =
        metadata?.let {
            DocUtils.createMoshi().adapter(Metadata::class.java).toJson(it).toString()
        } ?: JsonObject().toString()
}
