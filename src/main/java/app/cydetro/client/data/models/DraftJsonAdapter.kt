/*
 * Reads and writes Draft as a JSON object with keys "text" and "anonym". fromJson collects both
 * values into nullable locals while walking the keys. It builds Draft only after the object closes
 * and fails if either key was absent or null. toJson always writes both keys in that order.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraftJsonAdapter(moshi: Moshi) : JsonAdapter<Draft>() {
    /**
     * selectName yields 0 for "text" and 1 for "anonym", which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "anonym")
    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "anonymous")

    override fun toString(): String = "GeneratedJsonAdapter(Draft)"

    override fun fromJson(reader: JsonReader): Draft {
        var text: String? = null
        var anonymous: Boolean? = null
        reader.beginObject()
        // Keys may arrive in any order, and if a key repeats, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text",
                    reader
                )
                1 -> anonymous =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "anonymous",
                        "anonym", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"text":"hi"} the loop ends with anonymous still null, so this throws a
        // missing-property error that names both anonymous and anonym.
        return Draft(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            anonymous = anonymous ?: throw Util.missingProperty("anonymous", "anonym", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Draft?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("anonym")
        booleanAdapter.toJson(writer, value.anonymous)
        writer.endObject()
    }
}
