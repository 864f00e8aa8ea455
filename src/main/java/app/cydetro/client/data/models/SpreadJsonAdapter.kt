/*
 * Converts Spread to and from a JSON object with the single boolean key spread. fromJson skips
 * unknown keys, throws if spread is null or absent, and lets a repeated key overwrite the earlier
 * value; toJson writes the one key.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpreadJsonAdapter(moshi: Moshi) : JsonAdapter<Spread>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("spread")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "spread")

    override fun fromJson(reader: JsonReader): Spread {
        var spread: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here raises an error instead of defaulting to false.
                0 -> spread = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spread", "spread", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, throws missingProperty rather than producing
        // Spread(false).
        return Spread(
            spread ?: throw Util.missingProperty("spread", "spread", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Spread?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spread")
        booleanAdapter.toJson(writer, value.spread)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Spread)"
}
