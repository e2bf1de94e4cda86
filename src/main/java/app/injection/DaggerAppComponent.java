/*
 * Builds the app's dependency graph as a chain of nested Dagger Hilt component implementations.
 * Builder takes an ApplicationContextModule and creates SingletonComponentImpl, whose
 * DoubleCheck-cached providers build the Context, the shared preferences store, two OkHttp and
 * Retrofit stacks and the repository services. Control then flows downward:
 * retainedComponentBuilder yields an ActivityRetainedComponentImpl, which yields one
 * ActivityComponentImpl per activity, which in turn hands out FragmentComponentImpl builders and
 * gives Hilt a ViewModel factory backed by ViewModelComponentImpl. Each child keeps references to
 * its parents and reads singleton providers through them, and in every switching provider an
 * integer id chooses what gets constructed. Activity and fragment injection hands each target a
 * fresh analytics composite from the singleton component.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsEvents;
import app.analytics.NoOpAnalyticsEvent;

import app.api.LoginApi;
import app.api.MainApi;
import app.api.OAuthCodeApi;
import app.api.SearchApi;

import app.api2.AccountService;
import app.api2.AppUpdateService;
import app.api2.AuthService;
import app.api2.BannerService;
import app.api2.CastService;
import app.api2.CategoryService;
import app.api2.CodeService;
import app.api2.CommentService;
import app.api2.FeaturedService;
import app.api2.HistoryService;
import app.api2.LocalStore;
import app.api2.MovieInteractionService;
import app.api2.MovieService;
import app.api2.PageService;
import app.api2.PlaybackService;
import app.api2.SearchService;
import app.api2.SeriesService;
import app.api2.SettingsService;
import app.api2.SocialLoginService;
import app.api2.UserService;

import app.comment.CommentFragment;
import app.kids.search.KidsSearchFragment;
import kidssearch.KidsSearchViewModelKeyProvider;
import app.livefragment.LiveFragment;
import live.LiveViewModelKeyProvider;
import app.notifications.NotificationsFragment;
import notifications.NotificationsViewModelKeyProvider;
import app.profile.ui.LogoutDialog;
import app.profile.ui.ProfileFragment;
import app.results.BookMarkFragment;
import bookmark.ResultsViewModelKeyProvider;
import app.subtitles.SubtitleSettingsFragment;
import app.subtitles.VideoActionsDialogFragment;
import app.ui.kids.KidsBookmarksFragment;
import kidsbookmarks.KidsBookmarksViewModelKeyProvider;
import userprofile.ProfileViewModelKeyProvider;

import category.CategoryLoadMoreFragment;
import loadmore.CategoryLoadMoreViewModelKeyProvider;
import ui.category.CategoryFragment;
import category.CategoryViewModelKeyProvider;
import ui.filter.SearchFilterDialogFragment;
import ui.filter.SearchViewModelNameProvider;
import ui.filter.SearchFragment;
import ui.kids.watchhistory.KidsWatchHistoryFragment;
import kidshistory.KidsWatchHistoryViewModelKeyProvider;
import ui.watchedhistory.WatchedHistoryFragment;
import history.WatchedHistoryViewModelKeyProvider;
import subtitle.style.SubtitleStyleFragment;

import app.fragment.QualitySettingsFragment;
import kidsmain.KidsHomeFragment;
import comment.CommentViewModelKeyProvider;
import kidscategory.ViewModelClassResolver;
import app.ui.setting.SettingViewModelKey;
import app.paymentHistory.PaymentHistoryFragment;
import paymenthistory.PaymentHistoryViewModelKeyProvider;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import ir.fensadex.App;
import ir.fensadex.common.ActivityMembersInjector;
import ir.fensadex.common.ErrorAwareFragment;
import ir.fensadex.common.FragmentMembersInjector;
import ir.fensadex.common.ScopedActivity;
import ir.fensadex.ui.cast.CastActivity;
import ir.fensadex.ui.cast.CastViewModel;
import ir.fensadex.ui.cast.CastViewModelKeyHolder;
import ir.fensadex.ui.comment.CommentViewModel;
import ir.fensadex.ui.comment.adults.AdultsCommentActivity;
import ir.fensadex.ui.comment.adults.AdultsCommentFragment;
import ir.fensadex.ui.comment.base.CommentActivity;
import ir.fensadex.ui.exopalyer.ExoPlayerViewModel;
import ir.fensadex.ui.exopalyer.PlayerActivity;
import ir.fensadex.ui.exopalyer.PlayerViewModelKeyHolder;
import ir.fensadex.ui.kids.KidsActivity;
import ir.fensadex.ui.kids.KidsViewModel;
import ir.fensadex.ui.kids.KidsViewModelKeyHolder;
import ir.fensadex.ui.kids.bookmarks.KidsBookmarksViewModel;
import ir.fensadex.ui.kids.category.KidsCategoryViewModel;
import ir.fensadex.ui.kids.history.KidsWatchHistoryViewModel;
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity;
import ir.fensadex.ui.kids.movie.KidsMovieDetailViewModel;
import ir.fensadex.ui.kids.movie.KidsMovieDetailViewModelKeyProvider;
import ir.fensadex.ui.kids.search.KidsSearchViewModel;
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity;
import ir.fensadex.ui.kids.series.KidsSeriesDetailViewModel;
import ir.fensadex.ui.kids.series.KidsSeriesDetailViewModelKeyProvider;
import ir.fensadex.ui.login.LoginActivity;
import ir.fensadex.ui.login.LoginViewModel;
import ir.fensadex.ui.login.LoginViewModelKeyProvider;
import ir.fensadex.ui.login.fragments.FirstPageLoginFragment;
import ir.fensadex.ui.login.fragments.OtpLoginFragment;
import ir.fensadex.ui.login.fragments.PhoneLoginFragment;
import ir.fensadex.ui.main.MainActivity;
import ir.fensadex.ui.main.MainViewModel;
import ir.fensadex.ui.main.MainViewModelKeyProvider;
import ir.fensadex.ui.main.bookMark.BookMarkViewModel;
import ir.fensadex.ui.main.category.CategoryViewModel;
import ir.fensadex.ui.main.live.LiveViewModel;
import ir.fensadex.ui.main.live.livePlayer.LivePlayerActivity;
import ir.fensadex.ui.main.loadMoreCategory.CustomCategoryViewMode;
import ir.fensadex.ui.main.profile.ProfileViewModel;
import ir.fensadex.ui.main.search.SearchViewModel;
import ir.fensadex.ui.main.setting.SettingViewModel;
import ir.fensadex.ui.main.watchHisrory.WatchedHistoryViewModel;
import ir.fensadex.ui.movie.MovieDetailActivity;
import ir.fensadex.ui.movie.MovieDetailViewModel;
import ir.fensadex.ui.movie.MovieDetailViewModelKey;
import ir.fensadex.ui.notifications.NotificationsViewModel;
import ir.fensadex.ui.payment.PaymentActivity;
import ir.fensadex.ui.payment.PaymentViewModel;
import ir.fensadex.ui.payment.PaymentViewModelProvider;
import ir.fensadex.ui.paymentHistory.PaymentHistoryViewModel;
import ir.fensadex.ui.series.SeriesDetailActivity;
import ir.fensadex.ui.series.SeriesDetailViewModel;
import ir.fensadex.ui.series.SeriesViewModelProvider;
import ir.fensadex.ui.splash.SplashActivity;
import ir.fensadex.ui.splash.SplashViewModel;
import ir.fensadex.ui.splash.SplashViewModelProvider;
import ir.fensadex.ui.update.UpdateActivity;
import ir.fensadex.ui.update.UpdateViewModel;
import ir.fensadex.ui.update.UpdateViewModelProvider;

import app.prefs.PreferencesHelper;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.prefs.SharedPrefsStore;

import config.AppModule;

import app.di.network.GsonConverterFactoryProvider;
import app.di.network.GsonProvider;
import app.di.network.LoggingInterceptorProvider;
import app.di.network.CacheServiceProvider;
import app.di.network.ApiServiceProvider;
import app.di.network.AuthServiceProvider;
import app.di.network.OkHttpClientProvider;
import app.di.network.RetrofitProvider;
import app.di.network.StorageServiceProvider;
import app.di.network.LoggingOkHttpClientProvider;
import app.di.network.RetrofitBuilderProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import app.repository.BookMarkRepositoryImpl;
import app.repository.CastRepositoryImpl;
import app.repository.CategoryRepositoryImpl;
import app.repository.CommentRepositoryImpl;
import app.repository.ConfigRepositoryImpl;
import app.repository.DoneRepositoryImpl;
import app.repository.ProfileRepositoryImpl;
import app.repository.HistoryRepositoryImpl;
import app.repository.LiveRepositoryImpl;
import app.repository.LoginRepositoryImpl;
import app.repository.MainRepositoryImpl;
import app.repository.MovieDetailRepositoryImpl;
import app.repository.PaymentRepositoryImpl;
import app.repository.ExoPlayerRepositoryImpl;
import app.repository.SearchRepositoryImpl;
import app.repository.SeriesDetailRepositoryImpl;
import app.repository.SettingRepositoryImpl;
import app.repository.SplashRepositoryImpl;
import app.repository.LoginThirdPartyRepositoryImpl;
import app.repository.UpdateRepositoryImpl;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import app.analytics.AppMetricaAnalyticsEvent;
import app.analytics.CompositeAnalyticsEvent;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own. builder() is its only public entry, and every component class below
 * is private, so callers reach them only through the SingletonComponent that build returns and the
 * builders handed out from there.
 */
public final class DaggerAppComponent{
  /**
   * Each call returns an independent Builder. Building two of them yields two singleton components
   * with separate DoubleCheck caches, so each would own its own OkHttpClient, Retrofit and
   * repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required input. It stays null until applicationContextModule is called, and case 0 of
     * SingletonSwitchingProvider later reads the module to supply the application Context.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Builder has no setter for this field, so it is null on the first build and receives a no-arg
     * AppModule there. A second build on the same Builder reuses that same AppModule instance.
     */
    private AppModule appModule;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {
    }

  /**
   * A null module fails here at once through checkNotNull rather than at build. Calling the setter
   * again replaces the earlier module, and returning this allows chained calls ending in build().
   */
  public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

  /**
   * AppModule is created with its no-arg constructor when not set, but
   * ApplicationContextModule has no default and must be supplied through
   * applicationContextModule before build, or checkBuilderRequirement rejects the call.
   */
  public SingletonComponent build() {
      if (appModule == null) {
      this.appModule = new AppModule();
    }

      // Dagger's check throws IllegalStateException naming ApplicationContextModule. Because
      // appModule was given a default just above, this is the only requirement that can fail here.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The constructor takes the modules in the order appModule, applicationContextModule,
      // which differs from the field order in this builder; keep the argument
      // order matched to the SingletonComponentImpl signature.
      return new SingletonComponentImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Takes no input besides the singleton parent, so build can be called any number of times. Each
   * call creates a separate ActivityRetainedComponentImpl with its own cached lifecycle.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
  public ActivityRetainedComponent build() {
      // The new retained component keeps this same singleton parent, so it sees every service that
      // parent has already cached.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * fragment must be called before build; build rejects a builder with no fragment.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * Parent references handed down unchanged. FragmentComponentImpl needs singletonCImpl for the
     * analytics composite and activityCImpl for the ViewModel factory.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Null until fragment(...) is called. The setter's checkNotNull means it can only be left
     * unset, never set to null.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
  public FragmentCBuilder fragment(Fragment fragment) {
      // Calling fragment again replaces the earlier value. The return type is the concrete
      // FragmentCBuilder, so chained calls stay on this builder.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
  public FragmentComponent build() {
      // Throws IllegalStateException naming Fragment when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * One ViewModelComponentImpl is built per SavedStateHandle; savedStateHandle is required and
   * build fails without it.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Parent references that ViewModelComponentImpl passes into every ViewModelSwitchingProvider,
     * so that each case can read singleton repositories.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called. A null handle is rejected at the setter by
     * checkNotNull.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Repeated calls overwrite the previous handle; build uses whichever handle was set last.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
  public ViewModelComponent build() {
      // Throws IllegalStateException naming SavedStateHandle when no handle was supplied.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build returns a new ViewModelComponentImpl with its own 27 providers. Nothing is
      // cached across builds, so calling build twice on one builder gives two unrelated
      // components.
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * activity is required before build; the activity is checked for null but not stored by
   * ActivityComponentImpl.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is supplied, and build refuses to run while it is null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
  public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once. A second call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
  public ActivityComponent build() {
      // Throws IllegalStateException naming Activity if activity(...) was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new ActivityComponentImpl shares singletonCImpl and activityRetainedCImpl with every
      // other activity component built from the same retained parent.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Binds ViewModels to their constructors. Each ViewModel class has a provider whose id picks a
   * case in ViewModelSwitchingProvider.get; the same 27 entries must match across the fields,
   * initialize, getHiltViewModelMap and getViewModelKeys.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Alias for this, set by a field initializer. Java runs instance field initializers before the
     * constructor body, so initialize already sees a non-null viewModelCImpl when it passes it to
     * each provider.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * Each provider field is null until initialize runs from the constructor and is never
     * reassigned afterward. getHiltViewModelMap reads these fields once the component is fully
     * constructed.
     */
    private Provider<BookMarkViewModel> bookMarkViewModelProvider;

    private Provider<CastViewModel> castViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<CustomCategoryViewMode> customCategoryViewModeProvider;

    private Provider<ExoPlayerViewModel> exoPlayerViewModelProvider;

    private Provider<KidsBookmarksViewModel> kidsBookmarksViewModelProvider;

    private Provider<KidsCategoryViewModel> kidsCategoryViewModelProvider;

    private Provider<KidsMovieDetailViewModel> kidsMovieDetailViewModelProvider;

    private Provider<KidsSearchViewModel> kidsSearchViewModelProvider;

    private Provider<KidsSeriesDetailViewModel> kidsSeriesDetailViewModelProvider;

    private Provider<KidsViewModel> kidsViewModelProvider;

    private Provider<KidsWatchHistoryViewModel> kidsWatchHistoryViewModelProvider;

    private Provider<LiveViewModel> liveViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MovieDetailViewModel> movieDetailViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SeriesDetailViewModel> seriesDetailViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<WatchedHistoryViewModel> watchedHistoryViewModelProvider;

    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run after the two parent assignments above. initialize passes the singletonCImpl and
      // activityRetainedCImpl fields into every provider, so calling it earlier would capture null
      // parents and fail with NullPointerException on the first get().
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // These providers are not wrapped in DoubleCheck, so every get() builds a new ViewModel;
      // keeping one instance per owner is left to the caller of the factory.
      this.bookMarkViewModelProvider = new ViewModelSwitchingProvider<BookMarkViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.castViewModelProvider = new ViewModelSwitchingProvider<CastViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.categoryViewModelProvider = new ViewModelSwitchingProvider<CategoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.commentViewModelProvider = new ViewModelSwitchingProvider<CommentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.customCategoryViewModeProvider = new ViewModelSwitchingProvider<CustomCategoryViewMode>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.exoPlayerViewModelProvider = new ViewModelSwitchingProvider<ExoPlayerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.kidsBookmarksViewModelProvider = new ViewModelSwitchingProvider<KidsBookmarksViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.kidsCategoryViewModelProvider = new ViewModelSwitchingProvider<KidsCategoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.kidsMovieDetailViewModelProvider = new ViewModelSwitchingProvider<KidsMovieDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.kidsSearchViewModelProvider = new ViewModelSwitchingProvider<KidsSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.kidsSeriesDetailViewModelProvider = new ViewModelSwitchingProvider<KidsSeriesDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.kidsViewModelProvider = new ViewModelSwitchingProvider<KidsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.kidsWatchHistoryViewModelProvider = new ViewModelSwitchingProvider<KidsWatchHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.liveViewModelProvider = new ViewModelSwitchingProvider<LiveViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.movieDetailViewModelProvider = new ViewModelSwitchingProvider<MovieDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.notificationsViewModelProvider = new ViewModelSwitchingProvider<NotificationsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.paymentHistoryViewModelProvider = new ViewModelSwitchingProvider<PaymentHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.paymentViewModelProvider = new ViewModelSwitchingProvider<PaymentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.profileViewModelProvider = new ViewModelSwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.searchViewModelProvider = new ViewModelSwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.seriesDetailViewModelProvider = new ViewModelSwitchingProvider<SeriesDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingViewModelProvider = new ViewModelSwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.updateViewModelProvider = new ViewModelSwitchingProvider<UpdateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      // The ids run 0 through 26 with no gaps, in the same order as the fields and as the cases in
      // ViewModelSwitchingProvider.get. A wrong id would not fail here: it would either build
      // another ViewModel type behind an unchecked cast, causing a ClassCastException where the
      // result is used, or throw AssertionError on the first get.
      this.watchedHistoryViewModelProvider = new ViewModelSwitchingProvider<WatchedHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    // Keyed by the fully qualified ViewModel class name.
    @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size 27 matches the number of put calls; a ViewModel added or removed must
      // update this count, the field list and the ids in initialize. Each key is the fully
      // qualified class name of the ViewModel the provider builds, for example
      // "ir.fensadex.ui.main.MainViewModel" maps to the id 15 provider. The raw
      // Provider casts let providers typed for each subclass sit in one map typed for
      // ViewModel.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(27).put("ir.fensadex.ui.main.bookMark.BookMarkViewModel", ((Provider) (bookMarkViewModelProvider))).put("ir.fensadex.ui.cast.CastViewModel", ((Provider) (castViewModelProvider))).put("ir.fensadex.ui.main.category.CategoryViewModel", ((Provider) (categoryViewModelProvider))).put("ir.fensadex.ui.comment.CommentViewModel", ((Provider) (commentViewModelProvider))).put("ir.fensadex.ui.main.loadMoreCategory.CustomCategoryViewMode", ((Provider) (customCategoryViewModeProvider))).put("ir.fensadex.ui.exopalyer.ExoPlayerViewModel", ((Provider) (exoPlayerViewModelProvider))).put("ir.fensadex.ui.kids.bookmarks.KidsBookmarksViewModel", ((Provider) (kidsBookmarksViewModelProvider))).put("ir.fensadex.ui.kids.category.KidsCategoryViewModel", ((Provider) (kidsCategoryViewModelProvider))).put("ir.fensadex.ui.kids.movie.KidsMovieDetailViewModel", ((Provider) (kidsMovieDetailViewModelProvider))).put("ir.fensadex.ui.kids.search.KidsSearchViewModel", ((Provider) (kidsSearchViewModelProvider))).put("ir.fensadex.ui.kids.series.KidsSeriesDetailViewModel", ((Provider) (kidsSeriesDetailViewModelProvider))).put("ir.fensadex.ui.kids.KidsViewModel", ((Provider) (kidsViewModelProvider))).put("ir.fensadex.ui.kids.history.KidsWatchHistoryViewModel", ((Provider) (kidsWatchHistoryViewModelProvider))).put("ir.fensadex.ui.main.live.LiveViewModel", ((Provider) (liveViewModelProvider))).put("ir.fensadex.ui.login.LoginViewModel", ((Provider) (loginViewModelProvider))).put("ir.fensadex.ui.main.MainViewModel", ((Provider) (mainViewModelProvider))).put("ir.fensadex.ui.movie.MovieDetailViewModel", ((Provider) (movieDetailViewModelProvider))).put("ir.fensadex.ui.notifications.NotificationsViewModel", ((Provider) (notificationsViewModelProvider))).put("ir.fensadex.ui.paymentHistory.PaymentHistoryViewModel", ((Provider) (paymentHistoryViewModelProvider))).put("ir.fensadex.ui.payment.PaymentViewModel", ((Provider) (paymentViewModelProvider))).put("ir.fensadex.ui.main.profile.ProfileViewModel", ((Provider) (profileViewModelProvider))).put("ir.fensadex.ui.main.search.SearchViewModel", ((Provider) (searchViewModelProvider))).put("ir.fensadex.ui.series.SeriesDetailViewModel", ((Provider) (seriesDetailViewModelProvider))).put("ir.fensadex.ui.main.setting.SettingViewModel", ((Provider) (settingViewModelProvider))).put("ir.fensadex.ui.splash.SplashViewModel", ((Provider) (splashViewModelProvider))).put("ir.fensadex.ui.update.UpdateViewModel", ((Provider) (updateViewModelProvider))).put("ir.fensadex.ui.main.watchHisrory.WatchedHistoryViewModel", ((Provider) (watchedHistoryViewModelProvider))).build();
    }

    // Creates the ViewModel selected by id on each call.
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      /**
       * Fixed at construction and never changed. get reads it on every call to choose the
       * constructor, so one provider always builds the same ViewModel class.
       */
      private final int id;

      ViewModelSwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call runs a constructor anew, but the repositories come from DoubleCheck-wrapped
        // singleton providers, so separate ViewModels share the same service objects. For example,
        // id 15 builds a MainViewModel from provideMainRepoProvider (singleton case 20, a
        // MainRepositoryImpl) and provideEditProfileRepoProvider (singleton case 8, a
        // ProfileRepositoryImpl). A second MainViewModel receives those very same two instances.
        switch (id) {
          case 0:
          // Case 0 and case 6 take the same two services, so BookMarkViewModel and
          // KidsBookmarksViewModel work on one shared MovieService and AccountService pair.
          return (T) new BookMarkViewModel(singletonCImpl.provideBookmarkRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 1:
          // The CastService comes from singleton case 9 as a CastRepositoryImpl and is read by no
          // other ViewModel case.
          return (T) new CastViewModel(singletonCImpl.provideCastRepoProvider.get());

          case 2:
          return (T) new CategoryViewModel(singletonCImpl.provideCategoryRepoProvider.get());

          case 3:
          // The CommentService comes from singleton case 11 and is read only by this case.
          return (T) new CommentViewModel(singletonCImpl.provideCommentRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 4:
          return (T) new CustomCategoryViewMode(singletonCImpl.provideCategoryRepoProvider.get());

          case 5:
          // The first ViewModel that needs the main Retrofit triggers the whole stack. Tracing id
          // 5: providePlayerRepoProvider.get runs singleton case 12, which calls authApiService,
          // which gets the Retrofit from case 2. Case 2 gets the Context (case 0), the
          // OkHttpClient (case 3, which itself pulls the interceptor from case 4 and the
          // SharedPrefsStore from case 5) and the converter factory (case 6, which pulls Gson from
          // case 7). Later calls find all of these cached.
          return (T) new ExoPlayerViewModel(singletonCImpl.providePlayerRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get(), singletonCImpl.provideConfigRepoProvider.get(), singletonCImpl.provideMovieDetailRepoProvider.get());

          case 6:
          return (T) new KidsBookmarksViewModel(singletonCImpl.provideBookmarkRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 7:
          // Cases 2, 4 and 7 all read the one CategoryService singleton, so the three category
          // ViewModels share one CategoryRepositoryImpl.
          return (T) new KidsCategoryViewModel(singletonCImpl.provideCategoryRepoProvider.get());

          case 8:
          return (T) new KidsMovieDetailViewModel(singletonCImpl.provideMovieDetailRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 9:
          // KidsSearchViewModel and SearchViewModel (case 21) both get the SearchService from
          // singleton case 15. That is the only service built on the second OkHttp and Retrofit
          // stack rather than the main one.
          return (T) new KidsSearchViewModel(singletonCImpl.provideSearchRepoProvider.get());

          case 10:
          // Cases 10 and 22 share the SeriesService and the MovieInteractionService. Case 22 also
          // takes the LocalStore, and case 10 takes AccountService instead.
          return (T) new KidsSeriesDetailViewModel(singletonCImpl.provideSeriesDetailRepoProvider.get(), singletonCImpl.provideMovieDetailRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 11:
          return (T) new KidsViewModel(singletonCImpl.provideMainRepoProvider.get());

          case 12:
          // Cases 12 and 26 share the HistoryService that singleton case 21 builds as a
          // HistoryRepositoryImpl.
          return (T) new KidsWatchHistoryViewModel(singletonCImpl.provideHistoryRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 13:
          // The BannerService here is built by singleton case 22 as a LiveRepositoryImpl, and no
          // other ViewModel case reads it.
          return (T) new LiveViewModel(singletonCImpl.provideLiveRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 14:
          // Case 14 pulls four services, including the SocialLoginService from singleton case 24
          // and the CodeService from case 25. Those two are the only repositories built from
          // searchIaApiService and contentApiService rather than authApiService.
          return (T) new LoginViewModel(singletonCImpl.provideLoginRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get(), singletonCImpl.provideThirdPartyRepoProvider.get(), singletonCImpl.provideDoneRepoProvider.get());

          case 15:
          return (T) new MainViewModel(singletonCImpl.provideMainRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 16:
          // Case 16 combines four singletons: MovieInteractionService, LocalStore, AccountService
          // and UserService. Each is shared with other cases; the LocalStore, for instance, is
          // also given to cases 5, 22 and 24.
          return (T) new MovieDetailViewModel(singletonCImpl.provideMovieDetailRepoProvider.get(), singletonCImpl.provideConfigRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get(), singletonCImpl.providePaymentRepoProvider.get());

          case 17:
          // Case 17 needs only AccountService. 18 of the 27 cases take this service, so
          // ProfileRepositoryImpl is built on the first such request and reused by all later ones.
          return (T) new NotificationsViewModel(singletonCImpl.provideEditProfileRepoProvider.get());

          case 18:
          return (T) new PaymentHistoryViewModel(singletonCImpl.providePaymentRepoProvider.get());

          case 19:
          // Cases 18 and 19, along with case 16, read the UserService from
          // providePaymentRepoProvider, which singleton case 26 builds as a PaymentRepositoryImpl.
          return (T) new PaymentViewModel(singletonCImpl.providePaymentRepoProvider.get());

          case 20:
          return (T) new ProfileViewModel(singletonCImpl.provideEditProfileRepoProvider.get(), singletonCImpl.provideLoginRepoProvider.get(), singletonCImpl.provideThirdPartyRepoProvider.get());

          case 21:
          return (T) new SearchViewModel(singletonCImpl.provideSearchRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 22:
          return (T) new SeriesDetailViewModel(singletonCImpl.provideSeriesDetailRepoProvider.get(), singletonCImpl.provideMovieDetailRepoProvider.get(), singletonCImpl.provideConfigRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 23:
          // The SettingsService from singleton case 27 is read only by this case.
          return (T) new SettingViewModel(singletonCImpl.provideSettingRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 24:
          // Case 24 reads the AppUpdateService that singleton case 28 builds as a
          // SplashRepositoryImpl, and no other ViewModel case reads it.
          return (T) new SplashViewModel(singletonCImpl.provideSplashRepoProvider.get(), singletonCImpl.provideConfigRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          case 25:
          // Case 25 reads provideUpdateRepositoryProvider, typed FeaturedService and built by
          // singleton case 29 as an UpdateRepositoryImpl. Since field types and built classes
          // differ, the singleton switch is the place to check what a ViewModel actually receives.
          return (T) new UpdateViewModel(singletonCImpl.provideUpdateRepositoryProvider.get());

          case 26:
          return (T) new WatchedHistoryViewModel(singletonCImpl.provideHistoryRepoProvider.get(), singletonCImpl.provideEditProfileRepoProvider.get());

          default:
          // Unreachable for the ids 0 to 26 assigned in initialize. A provider created with any
          // other id fails here on its first get, with the id as the error message.
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per retained scope created through retainedComponentBuilder. It owns the cached
   * ActivityRetainedLifecycle and is the parent shared by every activity component and ViewModel
   * component built from it.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Alias for this, set by a field initializer before the constructor body, so initialize and
     * activityComponentBuilder can pass it to children.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    /**
     * Declared as a raw Provider, so getActivityRetainedLifecycle must cast the result. The object
     * stored here is the DoubleCheck wrapper assigned in initialize.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned, because the switching provider created in
      // initialize captures that field.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapping the provider in DoubleCheck keeps the lifecycle to one per retained component;
      // without it every call would produce a fresh provideActivityRetainedLifecycle() result.
      this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @SuppressWarnings("unchecked")
    @Override
  public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, so each activity gets its own ActivityComponentImpl while
      // all of them share this retained component and its single lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call runs provideActivityRetainedLifecycle through the switching provider; later
      // calls return the same object from DoubleCheck.
      return ((ActivityRetainedLifecycle) (lifecycleProvider.get()));
    }

    /**
     * Supports only id 0; any other id throws AssertionError on get.
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // A static factory call with no arguments. It depends on no other binding, so it can run
          // before anything else in the graph is built.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds the application-wide bindings. Every provider field is wrapped in DoubleCheck, so
   * each binding is built at most once per component and then reused.
   */
  private static final class SingletonComponentImpl extends SingletonComponent {
    /**
     * Read only by singleton case 3, which asks it for the platform type and user agent passed to
     * the main OkHttpClient.
     */
    private final AppModule appModule;

    /**
     * Read only by singleton case 0 to produce the application Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias for this from a field initializer. Every SingletonSwitchingProvider and child builder
     * captures it.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private Provider<Context> provideContextProvider;

    /**
     * One interceptor instance is shared by both HTTP clients: case 3 builds the main OkHttpClient
     * with it, and case 18 builds the second client with it.
     */
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    /**
     * Built in case 5 as a SharedPrefsStore over the application Context. The main OkHttpClient
     * and the repositories from cases 8, 12, 15, 23, 24, 26 and 28 all receive this same instance.
     */
    private Provider<PreferencesHelper> providePreferenceHelperProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private Provider<Gson> gsonProvider;

    /**
     * The main Retrofit from case 2. authApiService, contentApiService and searchIaApiService each
     * wrap this same instance.
     */
    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Provider field names do not match the built classes one to one; this MovieService, for
     * example, comes from case 1 as a BookMarkRepositoryImpl. To see what a field yields, read the
     * id it gets in initialize and the matching case.
     */
    private Provider<MovieService> provideBookmarkRepoProvider;

    private Provider<AccountService> provideEditProfileRepoProvider;

    private Provider<CastService> provideCastRepoProvider;

    private Provider<CategoryService> provideCategoryRepoProvider;

    private Provider<CommentService> provideCommentRepoProvider;

    private Provider<PlaybackService> providePlayerRepoProvider;

    private Provider<LocalStore> provideConfigRepoProvider;

    private Provider<MovieInteractionService> provideMovieDetailRepoProvider;

    /**
     * Start of the second HTTP stack, used only by provideSearchRepoProvider. Case 18 builds this
     * client from the shared logging interceptor alone, without the preferences helper, platform
     * type or user agent that the main client in case 3 receives.
     */
    private Provider<OkHttpClient> provideSearchIaOkHttpProvider;

    /**
     * Built in case 17 from the Context, the second OkHttpClient and the shared converter factory;
     * read only by case 16.
     */
    private Provider<Retrofit> getSearchIaRetrofitProvider;

    /**
     * Built in case 16 by StorageServiceProvider from the second Retrofit; read only by case 15.
     */
    private Provider<SearchApi> provideSearchIaServiceProvider;

    private Provider<SearchService> provideSearchRepoProvider;

    private Provider<SeriesService> provideSeriesDetailRepoProvider;

    private Provider<PageService> provideMainRepoProvider;

    private Provider<HistoryService> provideHistoryRepoProvider;

    private Provider<BannerService> provideLiveRepoProvider;

    private Provider<AuthService> provideLoginRepoProvider;

    private Provider<SocialLoginService> provideThirdPartyRepoProvider;

    private Provider<CodeService> provideDoneRepoProvider;

    private Provider<UserService> providePaymentRepoProvider;

    private Provider<SettingsService> provideSettingRepoProvider;

    private Provider<AppUpdateService> provideSplashRepoProvider;

    private Provider<FeaturedService> provideUpdateRepositoryProvider;

    private SingletonComponentImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Runs after both modules are stored. Creating the providers reads no module, but cases 0
      // and 3 read these fields when they are first resolved.
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Not cached. Every repository case that calls it asks ApiServiceProvider for a new MainApi, but
     * all of them wrap the one cached Retrofit from getRetrofitProvider.
     */
    @SuppressWarnings("unchecked")
    private MainApi authApiService() {
      // 17 singleton cases call this method, and each of them is DoubleCheck-cached, so at most 17
      // MainApi objects are created per singleton component, one per repository.
      return ApiServiceProvider.createApiService(getRetrofitProvider.get());
    }

    /**
     * Builds an OAuthCodeApi from the main Retrofit. Only case 25 calls it, and the cache on that
     * case means it runs at most once per component, leaving DoneRepositoryImpl as the sole
     * holder.
     */
    @SuppressWarnings("unchecked")
    private OAuthCodeApi contentApiService() {
      return AuthServiceProvider.createAuthService(getRetrofitProvider.get());
    }

    /**
     * Creates a new NoOpAnalyticsEvent on every call around the cached Context; getInjector is its
     * only caller.
     */
    @SuppressWarnings("unchecked")
    private NoOpAnalyticsEvent noOpAnalyticsEvent() {
      return new NoOpAnalyticsEvent(provideContextProvider.get());
    }

    /**
     * Wraps the main Retrofit from getRetrofitProvider, not the second one from
     * getSearchIaRetrofitProvider. Case 24 is its only caller and hands the resulting LoginApi to
     * LoginThirdPartyRepositoryImpl.
     */
    @SuppressWarnings("unchecked")
    private LoginApi searchIaApiService() {
      return CacheServiceProvider.createCacheService(getRetrofitProvider.get());
    }

    /**
     * Only provider objects are created here. DoubleCheck runs a binding on its first get(),
     * not here, so the order of these assignments does not decide construction order. It only has
     * to ensure each field is assigned before any get() runs, since the cases read other fields
     * through singletonCImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.provideContextProvider = DoubleCheck.provider(new SingletonSwitchingProvider<Context>(singletonCImpl, 0));
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(new SingletonSwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 4));
      this.providePreferenceHelperProvider = DoubleCheck.provider(new SingletonSwitchingProvider<PreferencesHelper>(singletonCImpl, 5));
      // The id passed in, not the position of the assignment, chooses the case.
      // okHttpClientProvider is assigned fourth yet uses id 3, and getRetrofitProvider uses id 2
      // even though the providers it depends on are assigned before it.
      this.okHttpClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.gsonProvider = DoubleCheck.provider(new SingletonSwitchingProvider<Gson>(singletonCImpl, 7));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<GsonConverterFactory>(singletonCImpl, 6));
      this.getRetrofitProvider = DoubleCheck.provider(new SingletonSwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideBookmarkRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<MovieService>(singletonCImpl, 1));
      this.provideEditProfileRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<AccountService>(singletonCImpl, 8));
      this.provideCastRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<CastService>(singletonCImpl, 9));
      this.provideCategoryRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<CategoryService>(singletonCImpl, 10));
      this.provideCommentRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<CommentService>(singletonCImpl, 11));
      this.providePlayerRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<PlaybackService>(singletonCImpl, 12));
      this.provideConfigRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<LocalStore>(singletonCImpl, 13));
      this.provideMovieDetailRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<MovieInteractionService>(singletonCImpl, 14));
      this.provideSearchIaOkHttpProvider = DoubleCheck.provider(new SingletonSwitchingProvider<OkHttpClient>(singletonCImpl, 18));
      this.getSearchIaRetrofitProvider = DoubleCheck.provider(new SingletonSwitchingProvider<Retrofit>(singletonCImpl, 17));
      this.provideSearchIaServiceProvider = DoubleCheck.provider(new SingletonSwitchingProvider<SearchApi>(singletonCImpl, 16));
      this.provideSearchRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<SearchService>(singletonCImpl, 15));
      this.provideSeriesDetailRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<SeriesService>(singletonCImpl, 19));
      this.provideMainRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<PageService>(singletonCImpl, 20));
      this.provideHistoryRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<HistoryService>(singletonCImpl, 21));
      this.provideLiveRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<BannerService>(singletonCImpl, 22));
      this.provideLoginRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<AuthService>(singletonCImpl, 23));
      this.provideThirdPartyRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<SocialLoginService>(singletonCImpl, 24));
      this.provideDoneRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<CodeService>(singletonCImpl, 25));
      this.providePaymentRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<UserService>(singletonCImpl, 26));
      this.provideSettingRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<SettingsService>(singletonCImpl, 27));
      this.provideSplashRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider<AppUpdateService>(singletonCImpl, 28));
      // Ids 0 through 29 are each used exactly once across these assignments, 30 in all, matching
      // the cases in SingletonSwitchingProvider.get.
      this.provideUpdateRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<FeaturedService>(singletonCImpl, 29));
    }

  /**
   * Builds a new CompositeAnalyticsEvent on every call, pairing a new AppMetricaAnalyticsEvent
   * with a new NoOpAnalyticsEvent. Every activity and fragment injection helper calls it, so each
   * injected screen gets its own analytics objects; only the Context inside the no-op event is
   * shared.
   */
  private AnalyticsEvents getInjector() {
      return new CompositeAnalyticsEvent(new AppMetricaAnalyticsEvent(), noOpAnalyticsEvent());
    }

    @SuppressWarnings("unchecked")
    @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set on each call.
      return ImmutableSet.<Boolean>of();
    }

    @SuppressWarnings("unchecked")
    @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new builder bound to this singleton component, so every retained
      // component built from it shares these cached bindings.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Empty body: this component sets nothing on App.
     */
    @Override
  public void inject(App app) {
    }

    // Creates the singleton binding selected by id; instances are cached by DoubleCheck.
    private static final class SingletonSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final int id;

      /**
       * Stores only the parent and the id. Unlike the other switching providers, there is no child
       * component to reference.
       */
      SingletonSwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case runs at most once per component because every provider wrapping it is
        // DoubleCheck, and nested get() calls recurse through this switch. For example, the first
        // get on id 15 reaches case 16, then case 17, which asks for the Context (case 0), the
        // second client (case 18, pulling the interceptor from case 4) and the converter factory
        // (case 6, pulling Gson from case 7). It then unwinds to build SearchRepositoryImpl with
        // the SharedPrefsStore from case 5.
        switch (id) {
          case 0:
          return (T) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);

          case 1:
          return (T) new BookMarkRepositoryImpl(singletonCImpl.authApiService());

          case 2:
          // Needs the Context, the main OkHttpClient and the converter factory. Case 17 uses the
          // same converter factory, so both Retrofit instances parse JSON through the same Gson.
          return (T) RetrofitProvider.createRetrofit(singletonCImpl.provideContextProvider.get(), singletonCImpl.okHttpClientProvider.get(), singletonCImpl.gsonConverterFactoryProvider.get());

          case 3:
          // The two AppModule methods run only when this case runs, and the DoubleCheck cache
          // limits that to once per component, at the first use of the client.
          return (T) OkHttpClientProvider.createOkHttpClient(singletonCImpl.httpLoggingInterceptorProvider.get(), singletonCImpl.providePreferenceHelperProvider.get(), singletonCImpl.appModule.providePlatformType(), singletonCImpl.appModule.provideUserAgent());

          case 4:
          return (T) LoggingInterceptorProvider.provideLoggingInterceptor();

          case 5:
          // Uses the cached application Context. Every binding here that takes a PreferencesHelper
          // shares this one store.
          return (T) new SharedPrefsStore(singletonCImpl.provideContextProvider.get());

          case 6:
          return (T) GsonConverterFactoryProvider.createGsonConverterFactory(singletonCImpl.gsonProvider.get());

          case 7:
          return (T) GsonProvider.provideGson();

          case 8:
          return (T) new ProfileRepositoryImpl(singletonCImpl.authApiService(), singletonCImpl.providePreferenceHelperProvider.get());

          case 9:
          return (T) new CastRepositoryImpl(singletonCImpl.authApiService());

          case 10:
          return (T) new CategoryRepositoryImpl(singletonCImpl.authApiService());

          case 11:
          return (T) new CommentRepositoryImpl(singletonCImpl.authApiService());

          case 12:
          return (T) new ExoPlayerRepositoryImpl(singletonCImpl.authApiService(), singletonCImpl.providePreferenceHelperProvider.get());

          case 13:
          return (T) new ConfigRepositoryImpl(singletonCImpl.authApiService());

          case 14:
          return (T) new MovieDetailRepositoryImpl(singletonCImpl.authApiService());

          case 15:
          // The only repository built from the second HTTP stack. It also takes the shared
          // SharedPrefsStore from case 5.
          return (T) new SearchRepositoryImpl(singletonCImpl.provideSearchIaServiceProvider.get(), singletonCImpl.providePreferenceHelperProvider.get());

          case 16:
          return (T) StorageServiceProvider.createStorageService(singletonCImpl.getSearchIaRetrofitProvider.get());

          case 17:
          return (T) RetrofitBuilderProvider.createRetrofitBuilder(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSearchIaOkHttpProvider.get(), singletonCImpl.gsonConverterFactoryProvider.get());

          case 18:
          return (T) LoggingOkHttpClientProvider.createLoggingOkHttpClient(singletonCImpl.httpLoggingInterceptorProvider.get());

          case 19:
          return (T) new SeriesDetailRepositoryImpl(singletonCImpl.authApiService());

          case 20:
          return (T) new MainRepositoryImpl(singletonCImpl.authApiService());

          case 21:
          return (T) new HistoryRepositoryImpl(singletonCImpl.authApiService());

          case 22:
          return (T) new LiveRepositoryImpl(singletonCImpl.authApiService());

          case 23:
          return (T) new LoginRepositoryImpl(singletonCImpl.authApiService(), singletonCImpl.providePreferenceHelperProvider.get());

          case 24:
          // Gets a LoginApi from searchIaApiService, which wraps the main Retrofit, together with
          // the shared preferences store.
          return (T) new LoginThirdPartyRepositoryImpl(singletonCImpl.searchIaApiService(), singletonCImpl.providePreferenceHelperProvider.get());

          case 25:
          // The only consumer of contentApiService.
          return (T) new DoneRepositoryImpl(singletonCImpl.contentApiService());

          case 26:
          return (T) new PaymentRepositoryImpl(singletonCImpl.authApiService(), singletonCImpl.providePreferenceHelperProvider.get());

          case 27:
          return (T) new SettingRepositoryImpl(singletonCImpl.authApiService());

          case 28:
          return (T) new SplashRepositoryImpl(singletonCImpl.authApiService(), singletonCImpl.providePreferenceHelperProvider.get());

          case 29:
          return (T) new UpdateRepositoryImpl(singletonCImpl.authApiService());

          default:
          // Unreachable for the ids 0 to 29 set in initialize. Any other id fails on its first
          // get, with that id as the message.
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per activity, built by ActivityCBuilder. It injects activity classes with
   * analytics composites, builds the ViewModel factory for that activity and hands out fragment
   * builders.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Alias for this from a field initializer. fragmentComponentBuilder passes it along so
     * fragment components can reach getHiltInternalFactoryFactory.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each private inject helper below follows the same pattern. It asks singletonCImpl for a
     * fresh AnalyticsEvents composite and gives it to ActivityMembersInjector together with the
     * activity. It then returns the same instance so calls can be chained, though callers here
     * ignore the return value.
     */
    @CanIgnoreReturnValue
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private SeriesDetailActivity injectSeriesDetailActivity(SeriesDetailActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdultsCommentActivity injectAdultsCommentActivity(AdultsCommentActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    /**
     * Takes the base type ScopedActivity, so any activity passed as that type receives a composite
     * by this path whatever its concrete class.
     */
    @CanIgnoreReturnValue
    private ScopedActivity injectCommonActivity(ScopedActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommentActivity injectBaseCommentActivity(CommentActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private CastActivity injectCastActivity(CastActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private KidsMovieDetailActivity injectKidsMovieDetailActivity(KidsMovieDetailActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private KidsSeriesDetailActivity injectKidsSeriesDetailActivity(KidsSeriesDetailActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private MovieDetailActivity injectMovieDetailActivity(MovieDetailActivity instance) {
      ActivityMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
      // Creates a new FragmentCBuilder per call. Every fragment component built from it reads the
      // same parents as this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
  public InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the key set in getViewModelKeys and a new
      // ViewModelCBuilder tied to this activity's retained component. ViewModels created through
      // it therefore read the same retained parent as this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Empty body: MainActivity receives nothing from this component, and the same holds for
     * LoginActivity, KidsActivity and LivePlayerActivity below.
     */
    @CanIgnoreReturnValue
    @Override
  public void inject(MainActivity instance) {
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(LoginActivity instance) {
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(KidsActivity instance) {
    }

    @CanIgnoreReturnValue
    @Override
  public void injectMembers(LivePlayerActivity instance) {
    }

    /**
     * The public injection entry points go by several names (inject, injectActivity,
     * injectMembers). Each non-empty one forwards to the private helper for its type, which
     * supplies the analytics composite.
     */
    @CanIgnoreReturnValue
    @Override
  public void injectActivity(PaymentActivity instance) {
      injectPaymentActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(PlayerActivity instance) {
      injectPlayerActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectActivity(SeriesDetailActivity instance) {
      injectSeriesDetailActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectActivity(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectActivity(UpdateActivity instance) {
      injectUpdateActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(AdultsCommentActivity instance) {
      injectAdultsCommentActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectMembers(ScopedActivity instance) {
      // Forwards to injectCommonActivity, which makes the same single ActivityMembersInjector call
      // as the per-class helpers.
      injectCommonActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(CommentActivity instance) {
      injectBaseCommentActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(CastActivity instance) {
      injectCastActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(KidsMovieDetailActivity instance) {
      injectKidsMovieDetailActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(KidsSeriesDetailActivity instance) {
      injectKidsSeriesDetailActivity(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(MovieDetailActivity instance) {
      injectMovieDetailActivity(instance);
    }

  /**
   * ImmutableSet.of keeps insertion order and drops duplicates, so two key providers returning the
   * same string would leave fewer than 27 keys.
   */
  public Set<String> getViewModelKeys() {
      // Holds 27 keys from the key providers, one per ViewModel binding; this count should stay
      // matched with the 27 entries in getHiltViewModelMap.
      return ImmutableSet.<String>of(ResultsViewModelKeyProvider.getViewModelName(), CastViewModelKeyHolder.getViewModelName(), CategoryViewModelKeyProvider.getViewModelName(), CommentViewModelKeyProvider.getViewModelName(), CategoryLoadMoreViewModelKeyProvider.getViewModelName(), PlayerViewModelKeyHolder.getViewModelName(), KidsBookmarksViewModelKeyProvider.getViewModelName(), ViewModelClassResolver.viewModelClassName(), KidsMovieDetailViewModelKeyProvider.getKey(), KidsSearchViewModelKeyProvider.getViewModelName(), KidsSeriesDetailViewModelKeyProvider.getKey(), KidsViewModelKeyHolder.getViewModelName(), KidsWatchHistoryViewModelKeyProvider.getViewModelName(), LiveViewModelKeyProvider.getViewModelName(), LoginViewModelKeyProvider.getKey(), MainViewModelKeyProvider.getKey(), MovieDetailViewModelKey.getViewModelKey(), NotificationsViewModelKeyProvider.getViewModelName(), PaymentHistoryViewModelKeyProvider.getViewModelName(), PaymentViewModelProvider.getViewModelKey(), ProfileViewModelKeyProvider.getViewModelName(), SearchViewModelNameProvider.getKey(), SeriesViewModelProvider.getViewModelKey(), SettingViewModelKey.getViewModelKey(), SplashViewModelProvider.getViewModelKey(), UpdateViewModelProvider.getViewModelKey(), WatchedHistoryViewModelKeyProvider.getViewModelName());
    }
  }

  /**
   * One instance per fragment, built by FragmentCBuilder. It injects fragment classes with
   * analytics composites and reuses the activity's ViewModel factory path.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Alias for this from a field initializer.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each private helper here mirrors the activity helpers. A fresh AnalyticsEvents composite
     * from singletonCImpl goes to FragmentMembersInjector along with the fragment, and the
     * instance is returned for chaining.
     */
    @CanIgnoreReturnValue
    private AdultsCommentFragment injectAdultsCommentFragment(AdultsCommentFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommentFragment injectCommentFragment(CommentFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    /**
     * Accepts the base type ErrorAwareFragment, so the injectMembers(ErrorAwareFragment) entry can
     * serve any fragment passed as that type.
     */
    @CanIgnoreReturnValue
    private ErrorAwareFragment injectCommonFragment(ErrorAwareFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookMarkFragment injectBookMarkFragment(BookMarkFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryLoadMoreFragment injectCategoryLoadMoreFragment(CategoryLoadMoreFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private FirstPageLoginFragment injectFirstPageLoginFragment(FirstPageLoginFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private KidsBookmarksFragment injectKidsBookmarksFragment(KidsBookmarksFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private KidsHomeFragment injectKidsHomeFragment(KidsHomeFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private KidsSearchFragment injectKidsSearchFragment(KidsSearchFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private KidsWatchHistoryFragment injectKidsWatchHistoryFragment(KidsWatchHistoryFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveFragment injectLiveFragment(LiveFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private OtpLoginFragment injectOtpLoginFragment(OtpLoginFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhoneLoginFragment injectPhoneLoginFragment(PhoneLoginFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubtitleStyleFragment injectSubtitleStyleFragment(SubtitleStyleFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private WatchedHistoryFragment injectWatchedHistoryFragment(WatchedHistoryFragment instance) {
      FragmentMembersInjector.injectMembers(instance, singletonCImpl.getInjector());
      return instance;
    }

    /**
     * Left empty: QualitySettingsFragment, SubtitleSettingsFragment, VideoActionsDialogFragment,
     * SearchFilterDialogFragment and LogoutDialog receive nothing from this component.
     */
    @Override
  public void inject(QualitySettingsFragment instance) {
    }

    @Override
  public void inject(KidsHomeFragment instance) {
      injectKidsHomeFragment(instance);
    }

    @Override
  public void injectMembers(SubtitleSettingsFragment instance) {
    }

    @Override
  public void injectMembers(VideoActionsDialogFragment instance) {
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(CommentFragment instance) {
      injectCommentFragment(instance);
    }

    @CanIgnoreReturnValue
  public void injectMembers(ProfileFragment instance) {
      injectProfileFragment(instance);
    }

    @Override
  public void inject(SearchFilterDialogFragment instance) {
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(AdultsCommentFragment instance) {
      injectAdultsCommentFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(KidsWatchHistoryFragment instance) {
      injectKidsWatchHistoryFragment(instance);
    }

    /**
     * Named handle rather than inject, but like the other entries it forwards to its matching
     * helper, injectSearchFragment.
     */
    @CanIgnoreReturnValue
    @Override
  public void handle(SearchFragment instance) {
      injectSearchFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(KidsBookmarksFragment instance) {
      injectKidsBookmarksFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectMembers(PaymentHistoryFragment instance) {
      injectPaymentHistoryFragment(instance);
    }

    @CanIgnoreReturnValue
  public void injectMembers(CategoryFragment instance) {
      injectCategoryFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(KidsSearchFragment instance) {
      injectKidsSearchFragment(instance);
    }

    @CanIgnoreReturnValue
  public void injectMembers(WatchedHistoryFragment instance) {
      injectWatchedHistoryFragment(instance);
    }

    @CanIgnoreReturnValue
  public void injectMembers(BookMarkFragment instance) {
      injectBookMarkFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectMembers(ErrorAwareFragment instance) {
      injectCommonFragment(instance);
    }

    @Override
  public InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component. Each call therefore builds a new factory with
      // the same key set and a ViewModelCBuilder tied to the same retained component as the
      // activity's own factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
  public void injectMembers(LogoutDialog instance) {
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(FirstPageLoginFragment instance) {
      injectFirstPageLoginFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void injectMembers(NotificationsFragment instance) {
      injectNotificationsFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(PhoneLoginFragment instance) {
      injectPhoneLoginFragment(instance);
    }

    @CanIgnoreReturnValue
  public void injectMembers(LiveFragment instance) {
      injectLiveFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(OtpLoginFragment instance) {
      injectOtpLoginFragment(instance);
    }

    @CanIgnoreReturnValue
  public void injectMembers(CategoryLoadMoreFragment instance) {
      injectCategoryLoadMoreFragment(instance);
    }

    @CanIgnoreReturnValue
    @Override
  public void inject(SubtitleStyleFragment instance) {
      injectSubtitleStyleFragment(instance);
    }
  }
}
