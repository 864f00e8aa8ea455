/*
 * Maps Choice to and from a JSON object with keys "key" and "value". fromJson scans names in any
 * order, skipping unknown ones, and builds the Choice once the object ends. key may be absent or
 * null, while value must be present and non-null.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION")
public class ChoiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Choice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * javaObjectType requests the boxed Long adapter, so a JSON null key becomes a null Choice.key
     * instead of an error.
     */
    private val keyAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "key")

    private val valueAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): Choice {
        var key: Long? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = keyAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for value is rejected here; if the key never appears, the
                    // missingProperty check after the loop reports it instead. Repeated keys keep
                    // the last value read.
                    value = valueAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("value_", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Choice(
            key = key,
            value = value ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Choice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Choice").append(')')
    }
}
