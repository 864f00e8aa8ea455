package app.cydetro.client.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Moshi factory that takes the adapter the later factories would choose for a type and passes it
 * on.
 */
internal class NextAdapterFactory : JsonAdapter.Factory {
    // Wraps the adapter that the following factories would produce for this type, so that null
    // values are written as explicit JSON nulls (the adapters write every key, e.g. an image: null)
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Passing this factory skips it during lookup; asking moshi.adapter here instead would
        // find this factory again and recurse.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return delegate.serializeNulls()
    }
}
