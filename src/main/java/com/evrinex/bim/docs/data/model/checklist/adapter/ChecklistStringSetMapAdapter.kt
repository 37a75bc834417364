/*
 * Converts between a database column holding JSON text and a map from string keys to string sets,
 * reading through a Cursor and writing into ContentValues. Each call builds a fresh Moshi instance
 * and uses the raw Map adapter, so element types are only cast, not checked, during parsing.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter

import android.content.ContentValues
import android.database.Cursor
import com.evrinex.bim.docs.util.DocUtils
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

class ChecklistStringSetMapAdapter {

  // Malformed JSON in the column yields an empty map instead of an error.
  fun readStringSetMap(cursor: Cursor, columnName: String): Map<String, Set<String>> {
    val index = cursor.getColumnIndex(columnName)
    val jsonString = cursor.getString(index)
    return try {
      // A null or empty column gives an empty map without invoking Moshi.
      val mapColumn: Map<String, Collection<String>> =
        if (jsonString.isNullOrEmpty()) linkedMapOf()
        else DocUtils.createMoshi().adapter(Map::class.java).fromJson(jsonString) as Map<String, Collection<String>>
      // toSet drops repeated values in a list, so ["a","a","b"] becomes {"a","b"}.
      mapColumn.map { it.key to it.value.toSet() }.toMap()
    } catch (e: Exception) {
      // Only JSON syntax or data errors are absorbed; any other exception propagates to the
      // caller.
      when (e) {
        is JsonEncodingException, is JsonDataException -> linkedMapOf()
        else -> throw e
      }
    }
  }

  fun writeStringSetMap(values: ContentValues, columnName: String, map: Map<String, Set<String>>?) {
    // A null or empty map puts nothing for this column into values.
    if (!map.isNullOrEmpty()) {
      val adapter = DocUtils.createMoshi().adapter(Map::class.java)
      values.put(columnName, adapter.toJson(map))
    }
  }

}
