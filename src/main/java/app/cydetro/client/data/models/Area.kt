package app.cydetro.client.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An area that posts belong to; [name] goes into the API paths, [displayName] is shown.
 */
@JsonClass(generateAdapter = true)
data class Area(
    val name: String,

    @Json(name = "display_name")
    @JvmField val displayName: String
)
