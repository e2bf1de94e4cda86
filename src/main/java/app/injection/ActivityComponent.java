package app.injection;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import ir.fensadex.common.BaseActivityInjector;
import ir.fensadex.ui.cast.CastActivityInjector;
import ir.fensadex.ui.comment.adults.AdultsCommentActivityInjector;
import ir.fensadex.ui.comment.base.CommentBaseInjector;
import ir.fensadex.ui.exopalyer.PlayerInjector;
import ir.fensadex.ui.kids.KidsInjector;
import ir.fensadex.ui.kids.movie.KidsMovieDetailInjector;
import ir.fensadex.ui.kids.series.KidsSeriesDetailInjector;
import ir.fensadex.ui.login.LoginInjector;
import ir.fensadex.ui.main.MainInjector;
import ir.fensadex.ui.main.live.livePlayer.LivePlayerActivityInjector;
import ir.fensadex.ui.movie.MovieDetailActivityInjector;
import ir.fensadex.ui.payment.PaymentActivityInjector;
import ir.fensadex.ui.series.SeriesActivityInjector;
import ir.fensadex.ui.splash.SplashActivityInjector;
import ir.fensadex.ui.update.UpdateActivityInjector;

// Type: Activity-level hilt component
public abstract class ActivityComponent implements
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    BaseActivityInjector,
    CastActivityInjector,
    AdultsCommentActivityInjector,
    CommentBaseInjector,
    PlayerInjector,
    KidsInjector,
    KidsMovieDetailInjector,
    KidsSeriesDetailInjector,
    LoginInjector,
    MainInjector,
    LivePlayerActivityInjector,
    MovieDetailActivityInjector,
    PaymentActivityInjector,
    SeriesActivityInjector,
    SplashActivityInjector,
    UpdateActivityInjector {
}
