/*
 * Maps a JSON object with the keys num, image and comment to Image and back, using three adapters
 * obtained from Moshi. num and image are required and may not be JSON null, while comment may be
 * absent or null and then stays null. Unknown keys are skipped. toJson emits the keys in the order
 * num, image, comment.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

    /**
     * Positions 0, 1 and 2 here select the matching branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num", "image", "comment")

    private val numAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "num"
    )
    private val imageAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "image"
    )
    private val commentAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "comment"
    )

    override fun fromJson(reader: JsonReader): Image = reader.run {
        beginObject()
        var num: Int? = null
        var image: String? = null
        var comment: String? = null

        while (hasNext()) {
            // Only num and image are guarded: a JSON null for either throws unexpectedNull, and a
            // missing one throws missingProperty after the loop.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> num = numAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "num",
                                "num",
                                reader
                        )
                1 -> image = imageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "image",
                                "image",
                                reader
                        )
                // There is no null check here, so a JSON null and a missing comment both leave
                // comment null.
                2 -> comment = commentAdapter.fromJson(reader)
            }
        }
        endObject()

        // Example: {"num":3,"image":"x"} builds Image(num=3, image="x", comment=null), while
        // dropping "num" throws missingProperty for num.
        Image(
                num = num ?: throw Util.missingProperty(
                        "num",
                        "num",
                        reader
                ),
                image = image ?: throw Util.missingProperty(
                        "image",
                        "image",
                        reader
                ),
                comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        // A null Image is rejected; callers must wrap the adapter with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num")
        numAdapter.toJson(
                writer,
                value.num
        )
        writer.name("image")
        imageAdapter.toJson(
                writer,
                value.image
        )
        // The comment key is written even when comment is null, with null passed on to
        // commentAdapter.
        writer.name("comment")
        commentAdapter.toJson(
                writer,
                value.comment
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
