package app.cydetro.client;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates the AppGlide entry point from it.
 */
@GlideModule(glideName = "AppGlide")
public final class ClientGlideModule extends AppGlideModule {
}
