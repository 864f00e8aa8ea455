/*
 * Converts Author to and from a JSON object with five keys. user, name and banned are required and
 * non-null, while picture and bio may be null or missing. Unknown keys are skipped, and toJson
 * writes the five fields in declaration order.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "name", "picture", "bio", "banned")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, setOf(), "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "name")

    /**
     * Same String type as stringAdapter, but its result is stored without a null check, so a JSON
     * null simply leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "picture")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "banned")

    /**
     * The locals start as null so that keys that never appeared can be told apart from present
     * ones after the loop.
     */
    override fun fromJson(reader: JsonReader): Author {
        var user: Long? = null
        var name: String? = null
        var picture: String? = null
        var bio: String? = null
        var banned: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // user and banned use the primitive long and boolean adapters; a JSON null or a
                // value of the wrong type makes reading fail.
                0 -> user = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> picture = nullableStringAdapter.fromJson(reader)
                3 -> bio = nullableStringAdapter.fromJson(reader)
                4 -> banned = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banned", "banned", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked here, and picture and bio stay null when
        // their keys never appeared: {"user":1,"name":"a","banned":false} gives Author(1, "a",
        // null, null, false).
        return Author(
            user ?: throw Util.missingProperty("user", "user", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            picture,
            bio,
            banned ?: throw Util.missingProperty("banned", "banned", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Author?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        longAdapter.toJson(writer, value.user)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("banned")
        booleanAdapter.toJson(writer, value.banned)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Author)"
}
