package app.cydetro.client.data.repositories;

/**
 * Defines the dependency injection module for repositories.
 */
public final class DefinitionsModule {
    /**
     * Module that holds the repository definitions, which are registered when ModuleDefinitions is
     * applied to it.
     */
    public static final l.b.c.l.a appModule =
        d.a.a.a.v0.m.o1.c_2.d0(false, false, ModuleDefinitions.INSTANCE, 3);

    public static final class ModuleDefinitions extends d.x.c.j_2 implements d.x.b.l_2 {
        public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

        public ModuleDefinitions() {
            super(1);
        }

        @Override
        public Object i(Object receiver) {
            // Every block below registers one type in the module's scope as a Single, so each type
            // resolves to a single shared instance within that scope.
            l.b.c.l.a module = (l.b.c.l.a) receiver;
            d.x.c.i_2.e(module, "$receiver");
            {
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                // The same arguments repeat in every block. Only the registered class and its
                // factory change.
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(AreaRepository.class), null,
                    SettingsFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(ClientHolder.class), null,
                    ClientFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(AuthSession.class), null,
                    AuthSessionFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(AreaSession.class), null,
                    AreaSessionFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                // DraftRepository is built by ServiceFactory, which also needs a Context from the
                // scope.
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(DraftRepository.class), null,
                    ServiceFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(ServiceHolder.class), null,
                    ServiceHolderFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                // PostRepository is built by SessionFactory.
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(PostRepository.class), null,
                    SessionFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null, 384), false, 2);
            }
            {
                l.b.c.p.b scope = module.a;
                l.b.c.h.d_2 options = module.a(false, false);
                l.b.c.p.b.a(scope, new l.b.c.h.a<>(scope, d.x.c.u.a(PreferenceStore.class), null,
                    PreferenceStoreFactory.INSTANCE, l.b.c.h.c_2.Single, d.u.m_2.f, options, null, null,
                    384), false, 2);
            }
            // Returns the unit value because the block is used for its side effects only.
            return d.r.a;
        }
    }
}
