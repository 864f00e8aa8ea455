/*
 * Reads and writes Subscription as {"subscribed": true|false}. Reading needs a non-null boolean
 * under that key and skips any other key; writing emits only that key.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {

    private val options: JsonReader.Options = JsonReader.Options.of("subscribed")

    /**
     * Boolean::class.java is the primitive boolean type, so a JSON null or a string such as "true"
     * makes reading fail instead of producing a value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "subscribed")

    override fun fromJson(reader: JsonReader): Subscription {
        var subscribed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscribed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscribed", "subscribed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves subscribed null after the loop, so missingProperty is thrown here.
        return Subscription(
            subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Subscription)"
}
