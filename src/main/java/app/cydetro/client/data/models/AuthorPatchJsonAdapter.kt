/*
 * Reads and writes AuthorPatch objects as JSON with Moshi, mapping the single key "bio" to the
 * required string property. fromJson walks the object's names and keeps the last bio value it
 * sees. It builds the patch only after endObject. toJson writes the one key.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION")
public class AuthorPatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthorPatch>() {
    /**
     * Index 0 in selectName results refers to "bio"; any other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bio")

    private val bioAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "bio"
    )

    override fun fromJson(reader: JsonReader): AuthorPatch {
        var bio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for bio fails here, while an absent bio fails later as
                    // a missing property, so callers see different errors for the two cases.
                    bio = bioAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bio",
                        "bio",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthorPatch(
            bio = bio ?: throw Util.missingProperty("bio", "bio", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorPatch?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bio")
        bioAdapter.toJson(writer, value.bio)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AuthorPatch").append(')')
    }
}
