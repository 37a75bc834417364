/*
 * Reads and writes ModelTreeNode as a JSON object whose keys dbId, name, parent, children and
 * childrenCount map to the properties id, name, parentId, children and childCount. fromJson fills
 * local variables from the keys it recognises and records in a bit mask which defaulted parameters
 * were seen. It then builds the node through a constructor found by reflection and cached. Nested
 * children are parsed by the List<ModelTreeNode> adapter obtained from the same Moshi instance.
 */
package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ModelTreeNodeJsonAdapter(moshi: Moshi) : JsonAdapter<ModelTreeNode>() {
    /**
     * Order matters: selectName returns the index of a key in this list, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dbId", "name", "parent",
            "children", "childrenCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "parentId")

    private val nullableListOfModelTreeNodeAdapter: JsonAdapter<List<ModelTreeNode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ModelTreeNode::class.java), emptySet(),
                    "children")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "childCount")

    @Volatile
    private var constructorRef: Constructor<ModelTreeNode>? = null

    override fun fromJson(reader: JsonReader): ModelTreeNode {
        var id: Long? = null
        var name: String? = null
        var parentId: Long? = null
        var children: List<ModelTreeNode>? = null
        var childCount: Int? = null
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for dbId fails here with unexpectedNull, while a missing dbId fails
                // later, at construction, with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "dbId", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> parentId = nullableLongAdapter.fromJson(reader)
                3 -> {
                    children = nullableListOfModelTreeNodeAdapter.fromJson(reader)
                    // Clearing bit 3 makes the constructor use the children that were read instead
                    // of its default. For example, with children present and childrenCount absent,
                    // mask0 becomes -1 and not 8, which is -9, so bit 4 stays set and childCount
                    // keeps its default.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    childCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes the five properties plus an Int mask and Moshi's
        // default constructor marker, the form Kotlin gives classes whose parameters have
        // defaults.
        val localConstructor: Constructor<ModelTreeNode> = this.constructorRef
                ?: ModelTreeNode::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
                        Long::class.javaObjectType, List::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "dbId", reader),
                name,
                parentId,
                children,
                childCount,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ModelTreeNode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time; for nullable values, whether a null field is emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dbId")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("parent")
        nullableLongAdapter.toJson(writer, value.parentId)
        writer.name("children")
        nullableListOfModelTreeNodeAdapter.toJson(writer, value.children)
        writer.name("childrenCount")
        nullableIntAdapter.toJson(writer, value.childCount)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(35).apply { append("GeneratedJsonAdapter(").append("ModelTreeNode").append(')') }.toString()
    }
}
