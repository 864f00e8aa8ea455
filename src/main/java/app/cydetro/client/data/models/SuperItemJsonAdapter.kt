/*
 * Reads and writes the paged list SuperItem<T> as an object with count and results. The item
 * adapter is found from the type argument, so the same class serves any page type, such as
 * SuperItem<Area>. Both keys are required and non-null, and other keys are skipped.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Moshi passes the type arguments of SuperItem<T>, so types[0] is the item type.
 */
class SuperItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<SuperItem<T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(), "count")

    /**
     * Looks up Moshi's adapter for java.util.List of the item type, so each element is read and
     * written by whatever adapter Moshi has for T.
     */
    private val resultsAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, types[0]), setOf(), "results")

    override fun fromJson(reader: JsonReader): SuperItem<T> {
        var count: Int? = null
        var results: List<T>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> results = resultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // count is not compared with results: {"count":42,"results":[a,b]} gives a page of 2 items
        // out of 42, and an empty results array is accepted.
        return SuperItem(
            count ?: throw Util.missingProperty("count", "count", reader),
            results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuperItem<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SuperItem)"
}
