/*
 * Declares one Koin module, appModule, whose body ModuleDefinitions registers eight Single
 * definitions in the module's root scope. Each definition pairs a repository type with the
 * stateless factory INSTANCE that builds it. Nothing is built when the module is declared: Koin
 * calls a factory the first time its type is requested and keeps that instance. Factories resolve
 * their own dependencies by type at that moment, so the order of registration here does not
 * matter. ApiService, SharedPreferences, TokenHandler and Context are not registered by this
 * module and must come from another module in the same Koin application.
 */
package app.cydetro.client.data.repositories;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.dsl.ModuleKt;

/**
 * Defines the dependency injection module for repositories.
 */
public final class DefinitionsModule {
    /**
     * Both flags are false, so definitions are neither created eagerly at start nor marked as
     * overrides. The definitions lambda runs while this field is initialized.
     */
    public static final Module appModule =
        ModuleKt.module(false, false, ModuleDefinitions.INSTANCE);

    /**
     * Function1 lambda of arity 1 that fills the Module it receives. It holds no state, so its
     * single INSTANCE can be reused.
     */
    public static final class ModuleDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

        public ModuleDefinitions() {
            super(1);
        }

        @Override
        public Unit invoke(Module module) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            {
                // Every definition goes into the module's root scope, so it is available without
                // opening a named scope.
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                // The null qualifier makes this the unnamed AreaRepository. Kind.Single keeps the
                // first instance AreaRepositoryFactory builds, which the comment, draft and post
                // repositories then share through their own lookups.
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(AreaRepository.class), null,
                    AreaRepositoryFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(ClientHolder.class), null,
                    ClientFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                // AuthSession also needs a TokenHandler, which this module does not register.
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(AuthSession.class), null,
                    AuthSessionFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(CommentRepository.class), null,
                    CommentRepositoryFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                // DraftRepository is built by DraftRepositoryFactory, which also needs a Context
                // from the scope.
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(DraftRepository.class), null,
                    DraftRepositoryFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(ServiceHolder.class), null,
                    ServiceHolderFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                // PostRepository is built by PostRepositoryFactory.
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(PostRepository.class), null,
                    PostRepositoryFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(), new Callbacks<>()), false);
            }
            {
                ScopeDefinition scope = module.getRootScope();
                Options options = module.makeOptions(false, false);
                scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                    PreferenceStoreFactory.INSTANCE, Kind.Single, EmptyList.INSTANCE, options, new Properties(),
                    new Callbacks<>()), false);
            }
            // Unit is the return value the Function1 contract expects, and registration does not
            // depend on it.
            return Unit.INSTANCE;
        }
    }
}
