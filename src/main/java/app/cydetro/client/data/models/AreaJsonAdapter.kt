/*
 * Reads and writes Area as a JSON object with the keys name and display_name. fromJson accepts the
 * keys in any order, ignores any other key and requires both strings; toJson always writes both in
 * that order.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AreaJsonAdapter(moshi: Moshi) : JsonAdapter<Area>() {

    /**
     * selectName returns the position in this list: 0 for name, 1 for display_name, -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "display_name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "name")

    override fun fromJson(reader: JsonReader): Area {
        var name: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit JSON null fails here at once, while an absent key fails only after
                // the object ends; a repeated key keeps its last value.
                1 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                -1 -> {
                    // Drops the unknown key and its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Area(
            name ?: throw Util.missingProperty("name", "name", reader),
            displayName ?: throw Util.missingProperty("displayName", "display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Area?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Area)"
}
