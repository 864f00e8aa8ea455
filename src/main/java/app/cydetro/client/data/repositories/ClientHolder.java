/*
 * Wraps one non-null ApiService in a public final field, and the constructor rejects null before
 * storing it.
 */
package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an {@link ApiService}.
 */
public final class ClientHolder {
    public final ApiService service;

    public ClientHolder(ApiService wildFyre) {
        Intrinsics.checkNotNullParameter(wildFyre, "wildFyre");
        service = wildFyre;
    }
}
