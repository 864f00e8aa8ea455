package app.post.databinding

/**
 * Helpers for the Java screens.
 */
object CoroutineUtils {
    /**
     * A view model made on first use.
     */
    @JvmStatic
    fun <T> lazyViewModel(initializer: () -> T): Lazy<T> = lazy(initializer)
}
