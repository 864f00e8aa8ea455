/*
 * Converts PasswordRecoveryStep2 to and from a JSON object with the four string keys new_password,
 * token, transaction and captcha. fromJson reads the keys in any order into local variables and
 * builds the object only after the whole JSON object is consumed, so every key must be present and
 * non-null. toJson writes the same keys in a fixed order. One string adapter serves all four
 * fields because they share a type.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordRecoveryStep2JsonAdapter(moshi: Moshi) : JsonAdapter<PasswordRecoveryStep2>() {

    /**
     * selectName matches against this list, so each position must agree with the when branches in
     * fromJson: new_password is 0 and captcha is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("new_password", "token", "transaction", "captcha")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "newPassword")

    override fun fromJson(reader: JsonReader): PasswordRecoveryStep2 {
        var newPassword: String? = null
        var token: String? = null
        var transaction: String? = null
        var captcha: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, it is read again and the later value replaces the earlier one;
            // unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                // A JSON null under a known key throws at once, while an absent key is only caught
                // after the loop, when the object is built.
                0 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "new_password", reader)
                1 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> transaction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transaction", "transaction", reader)
                3 -> captcha = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("captcha", "captcha", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PasswordRecoveryStep2(
            newPassword ?: throw Util.missingProperty("newPassword", "new_password", reader),
            token ?: throw Util.missingProperty("token", "token", reader),
            transaction ?: throw Util.missingProperty("transaction", "transaction", reader),
            captcha ?: throw Util.missingProperty("captcha", "captcha", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PasswordRecoveryStep2?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_password")
        stringAdapter.toJson(writer, value.newPassword)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("transaction")
        stringAdapter.toJson(writer, value.transaction)
        writer.name("captcha")
        stringAdapter.toJson(writer, value.captcha)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PasswordRecoveryStep2)"
}
