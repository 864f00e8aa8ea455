/*
 * Maps AuthToken to and from an object holding one string, token. When reading, every other key is
 * skipped and token must be present and non-null; writing produces exactly {"token": ...}.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "token")

    override fun fromJson(reader: JsonReader): AuthToken {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If token appears more than once, the last value wins; a JSON null stops parsing
                // with unexpectedNull.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"expires":1} has no token, so this throws missingProperty after endObject.
        return AuthToken(
            token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthToken?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AuthToken)"
}
