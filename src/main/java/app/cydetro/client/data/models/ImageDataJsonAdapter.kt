/*
 * Converts between ImageData and a JSON object with the keys fileName, mimeType and bytes, passing
 * each field to an adapter taken from the supplied Moshi instance. fromJson reads the keys in
 * whatever order they arrive and keeps each in a nullable local. It builds ImageData only after
 * the whole object is consumed, so every key must appear by the end, and a repeated key keeps its
 * last value. toJson writes the same three keys in a fixed order.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageData>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list changes which local a value is stored in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "mimeType", "bytes")

    /**
     * One String adapter serves both fileName and mimeType, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "fileName"
    )
    private val bytesAdapter: JsonAdapter<ByteArray> = moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "bytes"
    )

    override fun fromJson(reader: JsonReader): ImageData = reader.run {
        beginObject()
        var fileName: String? = null
        var mimeType: String? = null
        var bytes: ByteArray? = null

        while (hasNext()) {
            // A key that is present but holds JSON null fails at once through unexpectedNull. A
            // key that never appears fails only after the loop through missingProperty. Both
            // exceptions carry the reader's path.
            when (selectName(options)) {
                -1 -> {
                    // For an unknown name selectName returns -1 without consuming it, so the name
                    // and then its whole value are skipped, and extra keys are ignored rather than
                    // rejected.
                    skipName()
                    skipValue()
                }
                0 -> fileName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "fileName",
                                "fileName",
                                reader
                        )
                1 -> mimeType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "mimeType",
                                "mimeType",
                                reader
                        )
                2 -> bytes = bytesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "bytes",
                                "bytes",
                                reader
                        )
            }
        }
        // Closing the object before construction leaves the reader after this object even when the
        // caller is inside an enclosing array or object.
        endObject()

        // Example: {"fileName":"a.png","bytes":...} with no mimeType reaches this point with
        // mimeType still null and throws missingProperty for mimeType.
        ImageData(
                fileName = fileName ?: throw Util.missingProperty(
                        "fileName",
                        "fileName",
                        reader
                ),
                mimeType = mimeType ?: throw Util.missingProperty(
                        "mimeType",
                        "mimeType",
                        reader
                ),
                bytes = bytes ?: throw Util.missingProperty(
                        "bytes",
                        "bytes",
                        reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageData?) {
        // This adapter never writes null itself; nullable values need the nullSafe() wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(
                writer,
                value.fileName
        )
        writer.name("mimeType")
        stringAdapter.toJson(
                writer,
                value.mimeType
        )
        writer.name("bytes")
        bytesAdapter.toJson(
                writer,
                value.bytes
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageData)"
}
