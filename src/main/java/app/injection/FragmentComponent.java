package app.injection;

import app.subtitles.BaseDialogFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import ir.fensadex.common.BaseFragmentInjector;
import ir.fensadex.ui.comment.adults.AdultsCommentFragmentInjector;
import kidshome.KidsHomeFragmentInjector;
import app.kids.search.KidsSearchInjector;
import injection.FirstPageLoginInjector;
import injection.OtpLoginInjector;
import injection.PhoneLoginInjector;
import app.notifications.NotificationsComponent;
import app.paymentHistory.PaymentHistoryComponent;
import kidsbookmarks.KidsBookmarksFragmentInjector;
import kidscomment.CommentFragmentInjector;
import kidshistory.KidsWatchHistoryFragmentInjector;
import menu.MenuFragmentInjector;
import ui.filter.ResultHandler;

// Type: Fragment-level hilt component
public abstract class FragmentComponent implements
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        BaseFragmentInjector,
        AdultsCommentFragmentInjector,
        KidsHomeFragmentInjector,
        KidsSearchInjector,
        FirstPageLoginInjector,
        OtpLoginInjector,
        PhoneLoginInjector,
        MenuFragmentInjector,
        app.fragment.FragmentInjector,
        ResultHandler,
        NotificationsComponent,
        PaymentHistoryComponent,
        BaseDialogFragmentInjector,
        CommentFragmentInjector,
        KidsBookmarksFragmentInjector,
        KidsWatchHistoryFragmentInjector,
        subtitle.style.FragmentInjector,
        ui.filter.FragmentInjector {
}
