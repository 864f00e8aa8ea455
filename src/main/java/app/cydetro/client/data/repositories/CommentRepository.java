/*
 * Pairs an ApiService with an AreaRepository in two public final fields, both checked non-null in
 * the constructor. CommentRepositoryFactory supplies them from the Koin scope.
 */
package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an {@link ApiService} and an {@link AreaRepository}.
 */
public final class CommentRepository {
    public final ApiService service;
    public final AreaRepository areas;

    public CommentRepository(ApiService wildFyre, AreaRepository areas) {
        Intrinsics.checkNotNullParameter(wildFyre, "wildFyre");
        Intrinsics.checkNotNullParameter(areas, "areas");
        service = wildFyre;
        this.areas = areas;
    }
}
