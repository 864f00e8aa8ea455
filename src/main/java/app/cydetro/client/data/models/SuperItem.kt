package app.cydetro.client.data.models

import com.squareup.moshi.JsonClass

/**
 * One page of a list: [count] items in the whole list, [results] from the requested offset on.
 */
@JsonClass(generateAdapter = true)
data class SuperItem<T>(val count: Int, val results: List<T>)
