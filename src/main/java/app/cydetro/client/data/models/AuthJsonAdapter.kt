/*
 * Turns the login body Auth into a JSON object with username and password, and back. Both strings
 * are required when reading and other keys are skipped; writing emits both keys in a fixed order.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthJsonAdapter(moshi: Moshi) : JsonAdapter<Auth>() {

    /**
     * The order sets the index that selectName yields: username is 0, password is 1, and a key not
     * listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "username")

    override fun fromJson(reader: JsonReader): Auth {
        var username: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once rather than waiting for the end of the object.
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty, naming both the Kotlin
        // property and its JSON key; {"username":"a"} alone fails on password.
        return Auth(
            username ?: throw Util.missingProperty("username", "username", reader),
            password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Auth?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Auth)"
}
