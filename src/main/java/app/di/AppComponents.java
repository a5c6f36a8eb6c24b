/*
 * Builds and wires the dependency graphs in five nested levels: application, activity-retained,
 * activity, fragment and ViewModel. Each builder checks its required input and constructs an impl
 * that keeps references to the enclosing impls, so a lower level reaches application providers by
 * field access, as in activityComponentImpl.applicationComponentImpl.favoriteDaoProvider.
 * Application objects come from DoubleCheck-wrapped switching providers that dispatch on an
 * integer id and keep the first instance for the life of that ApplicationComponentImpl. ViewModels
 * are built from those shared objects plus the SavedStateHandle of their own component. The chain
 * starts at builder().setAppModule(...).build(), and each impl hands out the builder for the level
 * below it.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.library.wallpaper.data.FavoritesDataBase;
import com.library.wallpaper.remote.Api;
import com.library.wallpaper.ui.WallpaperActivity;
import com.library.wallpaper.ui.home.HomePagerFragment;
import com.library.wallpaper.ui.list.ImageCategoryFragment;
import com.library.wallpaper.ui.preview.PreviewFragment;
import com.library.wallpaper.ui.preview.WallpaperChooseDialog;
import com.dorrozo.wallpapers.musicringtonesforandroid.AppMainActivity;
import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenApplication;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dao.FavoriteDao;

import java.util.Map;
import java.util.Set;

import preview.PreviewViewModel;
import preview.PreviewViewModelKey;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** Hilt component implementations for the application. */
public abstract class AppComponents {

    /**
     * Returns a new builder on each call, so two graphs built this way share no providers or
     * cached instances.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Collects the three modules. Its fields are public, so DataModule and NetworkModule may be
     * assigned directly; build() fills any that are still null with new instances.
     */
    public static final class ApplicationComponentBuilder {

        public ApplicationContextModule appModule;
        public modules.DataModule dataModule;
        public modules.NetworkModule networkModule;

        public ServiceInjectorBase build(){
            // Throws if appModule was never set. Unlike the other two modules it gets no default
            // here, since it is constructed around the Application instance passed in by the
            // caller.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // Missing data and network modules are created here rather than rejected, so a caller
            // that sets only appModule still gets a complete graph.
            if (dataModule == null) {
                dataModule = new modules.DataModule();
            }
            if (networkModule == null) {
                networkModule = new modules.NetworkModule();
            }
            // Returned typed as ServiceInjectorBase. Each build() makes a separate graph with its
            // own memoized providers, so calling it twice gives two databases and two HTTP
            // clients.
            return new ApplicationComponentImpl(
                    appModule,
                    dataModule,
                    networkModule
            );
        }

        /**
         * checkNotNull rejects null at set time, so a null never reaches build() through this
         * setter.
         */
        public ApplicationComponentBuilder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Builds one activity-retained graph on top of the given application graph. Without savedStateHandleHolder(),
     * build() hands a null savedStateHandleHolder to Preconditions.checkBuilderRequirement.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        /**
         * The application graph this retained graph shares with every activity, fragment and
         * ViewModel graph built below it.
         */
        public final ApplicationComponentImpl impl;
        /**
         * Remains null until savedStateHandleHolder() is called.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl impl) {
            this.impl = impl;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedBase build(){
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(
                    impl,
                    savedStateHandleHolder
            );
        }
    }

    /**
     * Both savedStateHandle() and viewModelLifecycle() must run before build(), in either order. build() reads savedStateHandle
     * and viewModelLifecycle only at the end.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Checked only in build(). ViewModelComponentImpl receives it but stores only the
         * SavedStateHandle as a field.
         */
        public ViewModelLifecycle viewModelLifecycle;
        public SavedStateHandle savedStateHandle;

        public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle){
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle){
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelInjectorBase build(){
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build() yields a new ViewModelComponentImpl. Its providers read the
            // SavedStateHandle given to this builder, while the application and retained graphs
            // are shared.
            return new ViewModelComponentImpl(
                    applicationComponentImpl,
                    activityRetainedComponentImpl,
                    savedStateHandle,
                    viewModelLifecycle
            );
        }
    }

    /**
     * Carries all three enclosing graphs so the fragment graph can reach application providers
     * through activityComponentImpl.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;
        /**
         * Required by build(). FragmentComponentImpl receives it but does not keep it.
         */
        public Fragment fragment;

        public FragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentInjectorBase build(){
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(
                    applicationComponentImpl,
                    activityRetainedComponentImpl,
                    activityComponentImpl,
                    fragment
            );
        }
    }

    /**
     * Created by ActivityRetainedComponentImpl.activityComponentBuilder(). Every call gives a new builder bound to the
     * same retained graph.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Required by build(). It is passed to ActivityComponentImpl, whose constructor keeps only
         * the two enclosing graphs.
         */
        public Activity activity;

        public ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityInjectorBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(
                    applicationComponentImpl,
                    activityRetainedComponentImpl,
                    activity
            );
        }
    }

    /**
     * Retained-level graph. It holds the application graph, creates activity builders, and owns a
     * single memoized ActivityRetainedLifecycle.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedBase {

        /**
         * Passed to providers and builders so they can reach this graph's fields.
         */
        public final ActivityRetainedComponentImpl self = this;
        public final ApplicationComponentImpl impl;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl impl, SavedStateHandleHolder savedStateHandleHolderParam) {
            this.impl = impl;
            initialize(savedStateHandleHolderParam);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(impl, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Every call goes through the one provider object created in initialize(). Its result
            // is cast to ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Assigned by initialize() from the constructor, so it is set before any caller can reach
         * getActivityRetainedLifecycle().
         */
        public Provider activityRetainedLifecycleProvider;

        public final void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck keeps the first lifecycle returned, so every
            // getActivityRetainedLifecycle() call on this graph sees the same object. Id 0 selects
            // the only case ActivityRetainedProvider handles.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider(impl, self, 0));
        }

        /**
         * Switching provider with a single case. initialize() always creates it with id 0.
         */
        public static final class ActivityRetainedProvider implements Provider {

            public final ApplicationComponentImpl impl;
            public final ActivityRetainedComponentImpl self;
            public final int id;

            public ActivityRetainedProvider(ApplicationComponentImpl impl, ActivityRetainedComponentImpl self, int id) {
                this.impl = impl;
                this.self = self;
                this.id = id;
            }

            @Override
            public Object get() {
                if (this.id == 0) {
                    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                // Ids other than 0 have no binding and fail at get() with an AssertionError
                // carrying the id.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Root graph. It holds the three modules and six memoized providers for the database, DAO,
     * HTTP client, Gson, Retrofit and Api, and it creates retained-graph builders.
     */
    public static final class ApplicationComponentImpl
            extends ServiceInjectorBase {

        public final ApplicationComponentImpl self = this;
        public final ApplicationContextModule appModule;
        public final modules.DataModule dataModule;
        public final modules.NetworkModule networkModule;

        @Override
        public Set getDisableFragmentGetContextFix() {
            // No flag values are contributed, so FragmentGetContextFix applies its own default
            // when fragments ask whether the fix is disabled.
            return ImmutableSet.of();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call makes a new builder tied to this graph. A savedStateHandleHolder must be
            // set before that builder's build().
            return new ActivityRetainedComponentBuilder(self);
        }

        /**
         * No members are set on the application. The call only satisfies ApplicationInjector.
         */
        @Override
        public void injectApplication(CallScreenApplication app) {
        }

        public ApplicationComponentImpl(
                ApplicationContextModule appModule,
                modules.DataModule dataModule,
                modules.NetworkModule networkModule) {
            this.appModule = appModule;
            this.dataModule = dataModule;
            this.networkModule = networkModule;
            // Providers are created after the module fields are assigned. They read those fields
            // later, inside get().
            initialize(appModule, dataModule, networkModule);
        }

        /**
         * Each field holds a DoubleCheck around a ServiceSwitchingProvider. The casts at each call
         * site rely on the id-to-type mapping in ServiceSwitchingProvider.get().
         */
        public Provider favoritesDataBaseProvider;
        public Provider favoriteDaoProvider;
        public Provider httpClientProvider;
        public Provider provideGsonProvider;
        public Provider retrofitProvider;
        public Provider apiProvider;

        public final void initialize(final ApplicationContextModule appModuleParam, final modules.DataModule dataModuleParam, final modules.NetworkModule networkModuleParam) {
            // The ids must match the cases in ServiceSwitchingProvider.get(): 0 DAO, 1 database, 2
            // Api, 3 Retrofit, 4 OkHttpClient, 5 Gson. Assignment order does not matter, because a
            // provider reads its sibling fields only inside get(), after initialize has finished.
            this.favoritesDataBaseProvider = DoubleCheck.provider(new ServiceSwitchingProvider(self, 1));
            this.favoriteDaoProvider = DoubleCheck.provider(new ServiceSwitchingProvider(self, 0));
            this.httpClientProvider = DoubleCheck.provider(new ServiceSwitchingProvider(self, 4));
            this.provideGsonProvider = DoubleCheck.provider(new ServiceSwitchingProvider(self, 5));
            this.retrofitProvider = DoubleCheck.provider(new ServiceSwitchingProvider(self, 3));
            this.apiProvider = DoubleCheck.provider(new ServiceSwitchingProvider(self, 2));
        }

        /**
         * Maps an id to one factory call and fetches dependencies through the sibling DoubleCheck
         * fields, so shared objects are built once. Example: the first apiProvider.get() runs case
         * 2. That asks retrofitProvider (case 3), which in turn asks httpClientProvider (case 4)
         * and provideGsonProvider (case 5). Later calls return the cached objects without
         * re-entering this switch.
         */
        public static final class ServiceSwitchingProvider
                implements Provider {
            public final ApplicationComponentImpl impl;
            public final int id;

            public ServiceSwitchingProvider(ApplicationComponentImpl impl, int id) {
                this.impl = impl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0: // dao.FavoriteDao
                        // Built from the memoized database of case 1, so the DAO and any other
                        // database user share one database instance.
                        return modules.FavoriteDaoFactory.provide(impl.dataModule, (FavoritesDataBase) impl.favoritesDataBaseProvider.get());

                    case 1: // com.library.wallpaper.data.FavoritesDataBase
                        // The database is created with the application context taken from
                        // appModule, not an activity context.
                        return modules.FavoritesDataBaseFactory.provide(impl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule));

                    case 2: // com.library.wallpaper.remote.Api
                        return modules.ApiFactory.provide(impl.networkModule, (Retrofit) impl.retrofitProvider.get());

                    case 3: // retrofit2.Retrofit
                        // Retrofit is assembled from the cached OkHttpClient and Gson, so the Api
                        // of case 2 uses the same client as any other caller of
                        // httpClientProvider.
                        return modules.RetrofitFactory.provide(impl.networkModule, (OkHttpClient) impl.httpClientProvider.get(), (Gson) impl.provideGsonProvider.get());

                    case 4: // okhttp3.OkHttpClient
                        return modules.HttpClientFactory.provide(impl.networkModule);

                    case 5: // com.google.gson.Gson
                        return modules.GsonFactory.provide(impl.networkModule);

                    default:
                        // Ids outside 0 to 5 fail with an AssertionError carrying the id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-level graph. It exposes the ViewModel key set and the Hilt factory, creates
     * fragment builders, and accepts main and wallpaper activity injection without setting any
     * members.
     */
    public static final class ActivityComponentImpl
            extends ActivityInjectorBase
    {

        public final ActivityComponentImpl self = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call pairs the key map from getViewModelKeys() with a new
            // ViewModelComponentBuilder bound to the retained graph. ViewModels made through it
            // share the application and retained graphs and get whatever SavedStateHandle the
            // factory passes to savedStateHandle().
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes self so fragment graphs reach application providers through this activity
            // graph.
            return new FragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, self);
        }

        /**
         * Rebuilt on every call. The five names match those in
         * ViewModelComponentImpl.ViewModelClassNames, so every key here has a provider under the
         * same name in getHiltViewModelMap(). ImmutableMap.of throws IllegalArgumentException if
         * two names are equal.
         */
        public Map getViewModelKeys() {
            // Five pairs of a ViewModelKeyNames string and the provide() result of a ViewModel
            // key class, passed through LazyClassKeyMap.of.
            return LazyClassKeyMap.of(ImmutableMap.of(ViewModelKeyNames.ringtoneViewModelName, ringtone.RingtoneViewModelKey.provide(), ViewModelKeyNames.searchViewModelName, search.SearchViewModelKey.provide(), ViewModelKeyNames.imageCategoryViewModelName, list.ImageCategoryViewModelKey.provide(), ViewModelKeyNames.previewViewModelName, PreviewViewModelKey.provide(), ViewModelKeyNames.detailViewModelName, detail.DetailViewModelKey.provide()));
        }

        /**
         * Neither activity type receives members; the call returns without doing anything.
         */
        @Override
        public void injectMainActivity(AppMainActivity arg0) {
        }

        @Override
        public void injectWallpaperActivity(WallpaperActivity arg0) {
        }

        /**
         * The activity argument is required by the builder but is not stored here.
         */
        public ActivityComponentImpl(
                ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                Activity activity) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Class names computed once, when this holder class is initialized, and used as map keys
         * in getViewModelKeys().
         */
        public abstract static class ViewModelKeyNames {
            public static String ringtoneViewModelName = ringtone.RingtoneViewModel.class.getName();
            public static String searchViewModelName = search.SearchViewModel.class.getName();
            public static String imageCategoryViewModelName = list.ImageCategoryViewModel.class.getName();
            public static String previewViewModelName = PreviewViewModel.class.getName();
            public static String detailViewModelName = detail.DetailViewModel.class.getName();
        }
    }

    /**
     * ViewModel-level graph, one per ViewModelComponentBuilder.build(). It holds the
     * SavedStateHandle given to this component and five unscoped providers keyed by class name.
     */
    public static final class ViewModelComponentImpl
            extends ViewModelInjectorBase {

        public final ViewModelComponentImpl self = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final SavedStateHandle savedStateHandle;

        @Override
        public Map getHiltViewModelMap() {
            // A new map is wrapped on each call, but its values are the same five provider fields
            // created in initialize().
            return LazyClassKeyMap.of(ImmutableMap.of(ViewModelClassNames.ringtoneViewModelName, ringtoneViewModelProvider, ViewModelClassNames.searchViewModelName, searchViewModelProvider, ViewModelClassNames.imageCategoryViewModelName, imageCategoryViewModelProvider, ViewModelClassNames.previewViewModelName, previewViewModelProvider, ViewModelClassNames.detailViewModelName, detailViewModelProvider));
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Returns an empty map; all five ViewModels are served through getHiltViewModelMap().
            return ImmutableMap.of();
        }

        public ViewModelComponentImpl(
                ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.savedStateHandle = savedStateHandleParam;
            // viewModelLifecycleParam is passed to initialize but is not kept as a field.
            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        public Provider ringtoneViewModelProvider;
        public Provider searchViewModelProvider;
        public Provider imageCategoryViewModelProvider;
        public Provider previewViewModelProvider;
        public Provider detailViewModelProvider;

        /**
         * Unlike the application providers, these are used as created, without DoubleCheck.provider. Every
         * get() call constructs a new ViewModel.
         */
        public final void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            // Ids 0 to 4 must match the cases in ViewModelSwitchingProvider.get(); each provider
            // field's id decides which class its get() constructs.
            this.ringtoneViewModelProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, self, 0);
            this.searchViewModelProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, self, 1);
            this.imageCategoryViewModelProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, self, 2);
            this.previewViewModelProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, self, 3);
            this.detailViewModelProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, self, 4);
        }

        /**
         * Chooses a constructor by id, taking shared objects from the application graph's memoized
         * providers and the handle from this component. Example: id 2 fetches the DAO and Api,
         * each created once per application graph, plus this component's SavedStateHandle. Two
         * ImageCategoryViewModels from different components therefore share the DAO and Api but
         * not the handle.
         */
        public static final class ViewModelSwitchingProvider
                implements Provider {

            public final ApplicationComponentImpl applicationComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public ViewModelSwitchingProvider(
                    ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0: // ringtone.RingtoneViewModel
                        // Receives the shared Api and the application context from appModule.
                        return new ringtone.RingtoneViewModel((Api) viewModelComponentImpl.applicationComponentImpl.apiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.applicationComponentImpl.appModule));

                    case 1: // search.SearchViewModel
                        // Needs only the shared DAO, with no saved state.
                        return new search.SearchViewModel((FavoriteDao) viewModelComponentImpl.applicationComponentImpl.favoriteDaoProvider.get());

                    case 2: // list.ImageCategoryViewModel
                        return new list.ImageCategoryViewModel((FavoriteDao) viewModelComponentImpl.applicationComponentImpl.favoriteDaoProvider.get(), viewModelComponentImpl.savedStateHandle, (Api) viewModelComponentImpl.applicationComponentImpl.apiProvider.get());

                    case 3: // preview.PreviewViewModel
                        return new PreviewViewModel(viewModelComponentImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.applicationComponentImpl.appModule), (FavoriteDao) viewModelComponentImpl.applicationComponentImpl.favoriteDaoProvider.get());

                    case 4: // detail.DetailViewModel
                        // Takes no dependencies from any graph.
                        return new detail.DetailViewModel();

                    default:
                        // Ids outside 0 to 4 fail with an AssertionError carrying the id.
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Same strings, in the same order, as ActivityComponentImpl's ViewModelKeyNames.
         */
        public abstract static class ViewModelClassNames {
            public static String ringtoneViewModelName = ringtone.RingtoneViewModel.class.getName();
            public static String searchViewModelName = search.SearchViewModel.class.getName();
            public static String imageCategoryViewModelName = list.ImageCategoryViewModel.class.getName();
            public static String previewViewModelName = PreviewViewModel.class.getName();
            public static String detailViewModelName = detail.DetailViewModel.class.getName();
        }
    }

    /**
     * Fragment-level graph. It routes each fragment type's injection call, setting the favorites
     * DAO on search, image-category and detail fragments and nothing on the others.
     */
    public static final class FragmentComponentImpl
            extends FragmentInjectorBase
    {

        public final FragmentComponentImpl self = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the activity's key set, and each call gets a fresh
            // ViewModelComponentBuilder through the activity graph.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Home, ringtone, settings, preview and choose-dialog fragments receive no members.
         */
        @Override
        public void injectHomeFragment(HomePagerFragment homePagerFragment) {
        }

        @Override
        public void injectSearchFragment(search.SearchFragment searchFragment) {
            // Delegates to the helper that sets the DAO; its returned instance is not used here.
            injectSearchFragment2(searchFragment);
        }

        @Override
        public void injectListFragment(ringtone.RingtoneFragment ringtoneFragment) {
        }

        @Override
        public void injectFragment(com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenSettingFragment callScreenSettingFragment) {
        }

        @Override
        public void injectCategoryFragment(ImageCategoryFragment imageCategoryFragment) {
            injectImageCategoryFragment2(imageCategoryFragment);
        }

        @Override
        public void injectDetailFragment(detail.DetailFragment detailFragment) {
            injectDetailFragment2(detailFragment);
        }

        @Override
        public void injectChooseDialog(WallpaperChooseDialog wallpaperChooseDialog) {
        }

        @Override
        public void injectPreviewFragment(PreviewFragment previewFragment) {
        }

        // Member injection of the favorites DAO into fragments that need it.
        public final search.SearchFragment injectSearchFragment2(search.SearchFragment instance) {
            // Each call goes through the application graph's DoubleCheck provider, so every
            // fragment gets the same DAO instance for that graph's lifetime.
            list.ImageCategoryFragmentMembersInjector.injectDataSource(
                instance,
                (FavoriteDao) activityComponentImpl.applicationComponentImpl.favoriteDaoProvider.get());
            return instance;
        }

        public final ImageCategoryFragment injectImageCategoryFragment2(ImageCategoryFragment instance) {
            list.ImageCategoryFragmentMembersInjector.injectDataSource(
                instance,
                (FavoriteDao) activityComponentImpl.applicationComponentImpl.favoriteDaoProvider.get());
            return instance;
        }

        public final detail.DetailFragment injectDetailFragment2(detail.DetailFragment instance) {
            list.ImageCategoryFragmentMembersInjector.injectDataSource(
                instance,
                (FavoriteDao) activityComponentImpl.applicationComponentImpl.favoriteDaoProvider.get());
            return instance;
        }

        public FragmentComponentImpl(
                ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                Fragment fragment) {
            // The fragment argument is checked by the builder but not stored.
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

    }
}
