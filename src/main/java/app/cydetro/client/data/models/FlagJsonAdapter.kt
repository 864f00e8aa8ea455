/*
 * Reads and writes Flag as a JSON object with keys "reason" and "comment". Unlike the other
 * adapters here, fromJson never fails on a missing or null key; the field just stays null, so {}
 * yields Flag(null, null). toJson writes both keys every time.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlagJsonAdapter(moshi: Moshi) : JsonAdapter<Flag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "comment")
    /**
     * The boxed Long type is requested so that the result can be null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "reason")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    override fun toString(): String = "GeneratedJsonAdapter(Flag)"

    override fun fromJson(reader: JsonReader): Flag {
        var reason: Long? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order, and a repeated key overwrites the earlier value.
                0 -> reason = longAdapter.fromJson(reader)
                1 -> comment = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Flag(
            reason = reason,
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value: Flag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reason")
        longAdapter.toJson(writer, value.reason)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
