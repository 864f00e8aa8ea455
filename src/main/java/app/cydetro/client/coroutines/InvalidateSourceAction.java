package app.cydetro.client.coroutines;

import androidx.annotation.NonNull;

import app.cydetro.client.viewmodels.list.NotificationsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refresh callback that invalidates the captured source, which makes it produce fresh data.
 */
public final class InvalidateSourceAction extends Lambda<Unit> implements Function0<Unit> {
    @NonNull public final NotificationsState item;

    public InvalidateSourceAction(@NonNull NotificationsState item) {
        super(0);
        this.item = item;
    }

    @Override
    public Unit invoke() {
        item.invalidate();
        return Unit.INSTANCE;
    }
}
