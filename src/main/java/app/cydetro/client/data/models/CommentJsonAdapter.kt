/*
 * Converts Comment to and from JSON with Moshi. fromJson reads keys in any order into nullable
 * locals, skipping unknown names, then constructs the Comment after endObject. id and created are
 * required and non-null, while author, text and image may be absent or null. toJson writes the
 * five keys in a fixed order using the same adapters.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION")
internal class CommentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Comment>() {
    /**
     * Indices 0 to 4 here match the when branches in fromJson; changing the order means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "created",
        "text", "image")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "id")

    private val authorAdapter: JsonAdapter<Author?> =
        moshi.adapter<Author?>(Author::class.java, emptySet(), "author")

    /**
     * The Moshi instance must be able to supply a Date adapter; the lookup happens when this
     * adapter is created.
     */
    private val createdAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
        emptySet(), "created")

    /**
     * This nullable String adapter is shared by both text and image, so there is no separate image
     * adapter.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "text")

    override fun fromJson(reader: JsonReader): Comment {
        var id: Long? = null
        var author: Author? = null
        var created: Date? = null
        var text: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null id fails here, naming both property and key; an id missing
                    // entirely is caught after the loop.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    author = authorAdapter.fromJson(reader)
                }
                2 -> {
                    created = createdAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("created", "created", reader)
                }
                3 -> {
                    text = textAdapter.fromJson(reader)
                }
                4 -> {
                    image = textAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5} plus a created date builds a Comment with author, text and image null,
        // while {"id":5} alone throws a missing-property error for created.
        return Comment(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            author = author,
            created = created ?: throw Util.missingProperty("created",
                "created", reader),
            text = text,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("created")
        createdAdapter.toJson(writer, value.created)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("image")
        textAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Comment").append(')')
    }
}
