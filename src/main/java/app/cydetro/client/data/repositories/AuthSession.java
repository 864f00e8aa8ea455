package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import app.cydetro.client.di.TokenHandler;

/**
 * Holds an {@link ApiService} and a {@link TokenHandler}.
 */
public final class AuthSession {
    /**
     * Both references are set in the constructor and never change afterwards.
     */
    public final ApiService service;
    public final TokenHandler tokenHandler;

    public AuthSession(ApiService wildFyre, TokenHandler tokenHandler) {
        // Each argument is checked for null, so a missing dependency fails when the object is
        // built.
        d.x.c.i_2.e(wildFyre, "wildFyre");
        d.x.c.i_2.e(tokenHandler, "tokenHandler");
        this.service = wildFyre;
        this.tokenHandler = tokenHandler;
    }
}
