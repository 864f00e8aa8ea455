/*
 * Converts a Notification to and from a JSON object with the keys area, post and comments. The
 * nested post object is delegated to the NotificationPost adapter Moshi supplies, and the comments
 * array to Moshi's LongArray adapter. All three keys are required and may not be JSON null.
 * Unknown keys are skipped. The object is built only after endObject.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {

    /**
     * Indexes 0, 1 and 2 here match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area", "post", "comments")

    private val areaAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "area"
    )
    /**
     * The nested post value goes through the whole adapter that Moshi resolves for
     * NotificationPost, so its rules on required and optional fields apply inside this object.
     */
    private val postAdapter: JsonAdapter<NotificationPost> = moshi.adapter(
            NotificationPost::class.java,
            emptySet(), "post"
    )
    private val commentsAdapter: JsonAdapter<LongArray> = moshi.adapter(
            LongArray::class.java,
            emptySet(),
            "comments"
    )

    override fun fromJson(reader: JsonReader): Notification = reader.run {
        beginObject()
        var area: String? = null
        var post: NotificationPost? = null
        var comments: LongArray? = null

        while (hasNext()) {
            // Example: {"area":"a","post":{...},"comments":null} throws unexpectedNull on
            // comments. The same object without comments gets through the loop and throws
            // missingProperty at construction.
            when (selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here along
                    // with its value.
                    skipName()
                    skipValue()
                }
                0 -> area = areaAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "area",
                                "area",
                                reader
                        )
                1 -> post = postAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "post",
                                "post",
                                reader
                        )
                2 -> comments = commentsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "comments",
                                "comments",
                                reader
                        )
            }
        }
        endObject()

        // Each elvis check turns a key that never appeared into a missingProperty error.
        Notification(
                area = area ?: throw Util.missingProperty("area", "area", reader),
                post = post ?: throw Util.missingProperty("post", "post", reader),
                comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Notification?) {
        // Writing a null Notification needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the order area, post, comments; fromJson does not depend on this
        // order.
        writer.beginObject()
        writer.name("area")
        areaAdapter.toJson(
                writer,
                value.area
        )
        writer.name("post")
        postAdapter.toJson(
                writer,
                value.post
        )
        writer.name("comments")
        commentsAdapter.toJson(
                writer,
                value.comments
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Notification)"
}
