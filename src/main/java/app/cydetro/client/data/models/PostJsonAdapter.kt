/*
 * Converts Post to and from JSON, mapping the property anonymous to the key anonym and
 * additionalImages to additional_images. fromJson collects each key into a nullable local. It then
 * builds the Post through Kotlin's synthetic default-argument constructor, found by reflection, so
 * that an absent additional_images falls back to the class's empty-list default. A bit mask tells
 * that constructor which defaults to apply, and the reflected constructor is cached in
 * constructorRef across calls. toJson writes the ten keys in a fixed order.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PostJsonAdapter(moshi: Moshi) : JsonAdapter<Post>() {

    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson test, so reordering it requires matching changes there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "author",
        "text",
        "anonym",
        "subscribed",
        "created",
        "active",
        "image",
        "additional_images",
        "comments"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, setOf(), "id")

    private val authorAdapter: JsonAdapter<Author?> =
        moshi.adapter(Author::class.java, setOf(), "author")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "text")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "anonymous")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, setOf(), "created")

    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean adapter, which accepts JSON null,
     * unlike the primitive adapter above.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "image")

    /**
     * List<Image> is requested as a parameterized java.util.List, the Java class that both
     * MutableList and List map to; the element adapter comes from Moshi.
     */
    private val imagesAdapter: JsonAdapter<List<Image>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Image::class.java
            ), setOf(), "additionalImages"
        )

    private val commentsAdapter: JsonAdapter<List<Comment>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Comment::class.java
            ), setOf(), "comments"
        )

    @Volatile
    private var constructorRef: Constructor<Post>? = null

    override fun fromJson(reader: JsonReader): Post {
        var id: Long? = null
        var author: Author? = null
        var text: String? = null
        var anonymous: Boolean? = null
        var subscribed: Boolean? = null
        var created: Date? = null
        var active: Boolean? = null
        var image: String? = null
        var additionalImages: List<Image>? = null
        var comments: List<Comment>? = null
        // Starts with all 32 bits set, which means every parameter that has a default uses it
        // unless its bit is cleared. Only additionalImages has a default, at parameter index 8
        // (0x100). For example, reading additional_images turns -1 (0xffffffff) into 0xfffffeff.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // author, active and image accept JSON null and have no missing-key check, so both
                // an absent key and a null value become null in the Post.
                1 -> author = authorAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> anonymous = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("anonymous", "anonym", reader)
                4 -> subscribed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscribed", "subscribed", reader)
                5 -> created = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created", "created", reader)
                6 -> active = nullableBooleanAdapter.fromJson(reader)
                7 -> image = nullableStringAdapter.fromJson(reader)
                8 -> {
                    additionalImages = imagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalImages", "additional_images", reader)
                    // Clears the default-value bit so the read value is used
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> comments = commentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comments", "comments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter list repeats the primary constructor's ten types, then adds the Int mask
        // and the marker type that Kotlin appends to its default-argument constructor. Long and
        // the two plain Booleans are primitives, while the nullable active is boxed.
        val constructor = constructorRef ?: Post::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Author::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Date::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            MutableList::class.java,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Required values are checked only here, so a missing key throws missingProperty naming
        // both the property and the JSON key. additionalImages may still be null; its set mask bit
        // then makes the constructor use the default list, and the trailing null fills the marker
        // slot.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            author,
            text ?: throw Util.missingProperty("text", "text", reader),
            anonymous ?: throw Util.missingProperty("anonymous", "anonym", reader),
            subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader),
            created ?: throw Util.missingProperty("created", "created", reader),
            active,
            image,
            additionalImages,
            comments ?: throw Util.missingProperty("comments", "comments", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Post?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("anonym")
        booleanAdapter.toJson(writer, value.anonymous)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("created")
        dateAdapter.toJson(writer, value.created)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("additional_images")
        imagesAdapter.toJson(writer, value.additionalImages)
        writer.name("comments")
        commentsAdapter.toJson(writer, value.comments)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Post)"
}
