/*
 * Maps a JSON object with the keys id, author and text to NotificationPost and back. Only id is
 * required; author and text stay null when absent or JSON null. Unknown keys are skipped, and the
 * result is built after endObject.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationPostJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPost>() {

    /**
     * These indexes select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "text")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(
            Author::class.java,
            emptySet(), "author"
    )
    private val textAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "text"
    )

    override fun fromJson(reader: JsonReader): NotificationPost = reader.run {
        beginObject()
        var id: Long? = null
        var author: Author? = null
        var text: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                // Only id is checked: a JSON null id throws unexpectedNull and a missing id throws
                // missingProperty at construction.
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                // author and text are stored as read, so {"id":7} yields NotificationPost(id=7,
                // author=null, text=null).
                1 -> author = authorAdapter.fromJson(reader)
                2 -> text = textAdapter.fromJson(reader)
            }
        }
        endObject()

        NotificationPost(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                author = author,
                text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationPost?) {
        // A null NotificationPost is refused unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
                writer,
                value.id
        )
        // author and text are written even when null, with null handed to their adapters.
        writer.name("author")
        authorAdapter.toJson(
                writer,
                value.author
        )
        writer.name("text")
        textAdapter.toJson(
                writer,
                value.text
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationPost)"
}
