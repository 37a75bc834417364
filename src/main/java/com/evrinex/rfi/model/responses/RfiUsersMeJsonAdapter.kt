/*
 * Converts RfiUsersMe to and from JSON with Moshi, using separate Moshi adapters for the User,
 * PermittedActions and Workflow sections. Reading fills local variables for the known keys and
 * ignores any other key. Writing always emits all three names in a fixed order.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RfiUsersMeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RfiUsersMe>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Reordering this list without updating those branches would put values
     * into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "user",
        "permittedActions",
        "workflow",
    )

    private val nullableUserAdapter = moshi.adapter<User?>(User::class.java, emptySet(), "user")

    private val nullablePermittedActionsAdapter = moshi.adapter<PermittedActions?>(
        PermittedActions::class.java,
        emptySet(),
        "permittedActions"
    )

    private val nullableWorkflowAdapter = moshi.adapter<Workflow?>(Workflow::class.java, emptySet(), "workflow")

    /**
     * A null section is still passed to its adapter, so its name is written rather than left out.
     * Only a null top-level value is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: RfiUsersMe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("permittedActions")
        nullablePermittedActionsAdapter.toJson(writer, value_.permittedActions)
        writer.name("workflow")
        nullableWorkflowAdapter.toJson(writer, value_.workflow)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RfiUsersMe {
        // A key that is missing from the input leaves its field null. If a key appears twice, the
        // later value overwrites the earlier one.
        var user: User? = null
        var permittedActions: PermittedActions? = null
        var workflow: Workflow? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = nullableUserAdapter.fromJson(reader)
                1 -> permittedActions = nullablePermittedActionsAdapter.fromJson(reader)
                2 -> workflow = nullableWorkflowAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader ends positioned after this object.
        reader.endObject()
        return RfiUsersMe(
            user = user,
            permittedActions = permittedActions,
            workflow = workflow,
        )
    }

    /**
     * Identifies the adapter as generated for RfiUsersMe, for example in debugging output.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("RfiUsersMe")
            append(')')
        }
    }
}
