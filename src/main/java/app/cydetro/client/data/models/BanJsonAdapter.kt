/*
 * Converts Ban records to and from JSON with Moshi, mapping snake_case keys such as "ban_all" to
 * camelCase properties. fromJson collects each field into a nullable local while scanning the
 * object in any key order. It then builds the Ban after endObject and rejects missing required
 * fields. The timestamp, reason and four ban flags are required; comment, expiry and auto may be
 * absent or null. toJson writes all nine keys in a fixed order through the same per-type adapters.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION")
internal class BanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ban>() {
    /**
     * The position of each key here is the number selectName returns in fromJson, so reordering
     * this list requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp", "reason", "comment", "expiry", "auto", "ban_all", "ban_post", "ban_comment",
        "ban_flag"
    )

    /**
     * The Moshi instance passed in must be able to supply an adapter for Date, used by both
     * timestamp and expiry; Moshi looks it up when this adapter is constructed.
     */
    private val timestampAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
        emptySet(), "timestamp")

    private val reasonAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "reason")

    private val commentAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "comment")

    private val expiryAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "expiry")

    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean, so a JSON null here is accepted
     * and auto stays null.
     */
    private val autoAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "auto")

    /**
     * One adapter serves all four required ban flags; unlike autoAdapter it is requested for the
     * primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "banAll")

    override fun fromJson(reader: JsonReader): Ban {
        var timestamp: Date? = null
        var reason: Long? = null
        var comment: String? = null
        var expiry: Date? = null
        var auto: Boolean? = null
        var banAll: Boolean? = null
        var banPost: Boolean? = null
        var banComment: Boolean? = null
        var banFlag: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present-but-null timestamp is rejected here with the Kotlin and JSON
                    // names; an absent one is caught only after the loop by missingProperty.
                    timestamp = timestampAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                1 -> {
                    reason = reasonAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reason", "reason", reader)
                }
                2 -> {
                    comment = commentAdapter.fromJson(reader)
                }
                3 -> {
                    expiry = expiryAdapter.fromJson(reader)
                }
                4 -> {
                    auto = autoAdapter.fromJson(reader)
                }
                5 -> {
                    // The error names both the property and the key, e.g. banAll and ban_all, so a
                    // failure points at the JSON spelling.
                    banAll = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("banAll", "ban_all", reader)
                }
                6 -> {
                    banPost = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("banPost", "ban_post", reader)
                }
                7 -> {
                    banComment = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("banComment", "ban_comment", reader)
                }
                8 -> {
                    banFlag = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("banFlag", "ban_flag", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with a timestamp, "reason":3, "ban_all":true and the other three
        // flags false yields a Ban with comment, expiry and auto null; dropping "ban_flag" throws
        // a missing-property error naming banFlag.
        return Ban(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            comment = comment,
            expiry = expiry,
            auto = auto,
            banAll = banAll ?: throw Util.missingProperty("banAll", "ban_all", reader),
            banPost = banPost ?: throw Util.missingProperty("banPost", "ban_post", reader),
            banComment = banComment ?: throw Util.missingProperty("banComment", "ban_comment", reader),
            banFlag = banFlag ?: throw Util.missingProperty("banFlag", "ban_flag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Ban?) {
        // A null Ban is refused rather than written as JSON null; the nullSafe wrapper named in
        // the message is needed for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("expiry")
        expiryAdapter.toJson(writer, value.expiry)
        writer.name("auto")
        autoAdapter.toJson(writer, value.auto)
        writer.name("ban_all")
        booleanAdapter.toJson(writer, value.banAll)
        writer.name("ban_post")
        booleanAdapter.toJson(writer, value.banPost)
        writer.name("ban_comment")
        booleanAdapter.toJson(writer, value.banComment)
        writer.name("ban_flag")
        booleanAdapter.toJson(writer, value.banFlag)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Ban").append(')')
    }
}
