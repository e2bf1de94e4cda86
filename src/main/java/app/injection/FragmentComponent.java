package app.injection;

import catalog.CatalogFragmentInjector;
import catalog.CatalogListFragmentInjector;
import downloads.DownloadListFragmentInjector;
import downloads.DownloadsFragmentInjector;
import episodes.EpisodesFragmentInjector;
import favorites.FavoritesFragmentInjector;
import app.fragment.FragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import history.HistoryFragmentInjector;
import home.HomeFragmentInjector;
import ir.fensadex.common.BaseFragmentInjector;
import ir.fensadex.ui.comment.adults.AdultsCommentFragmentInjector;
import kidshome.KidsHomeFragmentInjector;
import app.kids.search.KidsSearchInjector;
import live.LiveFragmentInjector;
import loginsteps.FirstPageLoginInjector;
import loginsteps.OtpLoginInjector;
import loginsteps.PhoneLoginInjector;
import menu.MenuFragmentInjector;
import app.notifications.NotificationsComponent;
import app.paymentHistory.PaymentHistoryComponent;
import profile.ProfileFragmentInjector;
import search.SearchFragmentInjector;
import settings.SettingsFragmentInjector;
import ui.filter.ResultHandler;
import subscription.SubscriptionFragmentInjector;

// Type: Fragment-level hilt component
public abstract class FragmentComponent implements
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        BaseFragmentInjector,
        AdultsCommentFragmentInjector,
        HomeFragmentInjector,
        CatalogFragmentInjector,
        CatalogListFragmentInjector,
        SearchFragmentInjector,
        ProfileFragmentInjector,
        KidsHomeFragmentInjector,
        KidsSearchInjector,
        FirstPageLoginInjector,
        OtpLoginInjector,
        PhoneLoginInjector,
        LiveFragmentInjector,
        MenuFragmentInjector,
        EpisodesFragmentInjector,
        FragmentInjector,
        SettingsFragmentInjector,
        DownloadsFragmentInjector,
        DownloadListFragmentInjector,
        SubscriptionFragmentInjector,
        ResultHandler,
        FavoritesFragmentInjector,
        HistoryFragmentInjector,
        NotificationsComponent,
        PaymentHistoryComponent {
}
