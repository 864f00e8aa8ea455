/*
 * Reads and writes DraftNoImageContent as JSON with keys "text" and "image". Since image has a
 * default value, fromJson records in a bitmask which defaulted parameters were actually present.
 * It then builds the object through Kotlin's default-arguments constructor, which is looked up by
 * reflection once and cached. toJson always writes both keys, image included.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DraftNoImageContentJsonAdapter(moshi: Moshi) : JsonAdapter<DraftNoImageContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "image")
    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")
    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others. If two threads
     * race, each simply looks up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DraftNoImageContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DraftNoImageContent)"

    override fun fromJson(reader: JsonReader): DraftNoImageContent {
        var text: String? = null
        var image: Image? = null
        // With all bits set, every defaulted parameter starts as "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text",
                    reader
                )
                // Unlike text, a JSON null image is accepted and stored as is.
                1 -> {
                    image = imageAdapter.fromJson(reader)
                    // Clear the default-value bit of the image parameter
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef ?:
            DraftNoImageContent::class.java.getDeclaredConstructor(
                String::class.java,
                Image::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
        // The trailing null fills the marker parameter. A non-null image read from JSON reaches
        // the init check and makes construction fail, and reflection wraps that failure in an
        // InvocationTargetException.
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            image,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DraftNoImageContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
