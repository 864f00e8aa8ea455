/*
 * Zero-argument Kotlin function that invalidates one items data source, so callers can hold the
 * invalidation as a plain Function0 callback.
 */
package app.cydetro.client.coroutines;

import androidx.annotation.NonNull;

import app.cydetro.client.viewmodels.list.ItemsDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidateSourceAction extends Lambda<Unit> implements Function0<Unit> {
    @NonNull public final ItemsDataSource source;

    public InvalidateSourceAction(@NonNull ItemsDataSource source) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.source = source;
    }

    @Override
    public Unit invoke() {
        source.invalidate();
        return Unit.INSTANCE;
    }
}
