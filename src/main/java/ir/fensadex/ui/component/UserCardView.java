/*
 * Inflates a card layout into a leanback BaseCardView and fills its name, version and
 * remaining-days text cells and its round avatar from a User. Each constructor calls initLayout,
 * which caches the child views that bindData later writes into, so bindData only works after
 * construction. The layout comes from getLayoutResource, so an override must keep the same view
 * ids.
 */
package ir.fensadex.ui.component;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.R;
import ir.fensadex.utils.TextviewCell;
import ir.fensadex.utils.User;
import ir.fensadex.utils.UtilMethods;

/**
 * Card showing the signed-in user's name, avatar, remaining subscription days and the app version.
 */
public class UserCardView extends BaseCardView {

    private TextviewCell txt_title, txt_exdate, txt_version;
    private CircleImageviewComponent img_avatar;

    public UserCardView(Context context) {
        super(context);
        initLayout();
    }

    public UserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public UserCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Makes the card focusable for both D-pad and touch focus. It then inflates the layout
     * attached to this view and caches the four child views; a layout lacking one of these ids
     * leaves that field null.
     */
    private void initLayout() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        View root = LayoutInflater.from(getContext()).inflate(getLayoutResource(), this);
        txt_title = (TextviewCell) root.findViewById(R.id.txt_title);
        txt_exdate = (TextviewCell) root.findViewById(R.id.txt_exdate);
        img_avatar = (CircleImageviewComponent) root.findViewById(R.id.img_avatar);
        txt_version = (TextviewCell) root.findViewById(R.id.txt_version);
    }


    /**
     * The "" + concatenation turns a null display name into the text "null" rather than passing
     * null to setText. Glide loads the avatar asynchronously, centre-cropped, into the circle
     * image view.
     */
    protected void bindData(User user) {
        txt_title.setText("" + user.getDisplayName());
        txt_version.setText(" نسخه " + UtilMethods.getAppVersion(ApplicationLoader.instance));
        txt_exdate.setText("  اشتراک باقی مانده  " + user.getPackageDate() + "  روز  ");
        Glide.with(getContext())
                .load(user.getAvatar())
                .centerCrop()
                .into(img_avatar);
    }


    protected void unBindData() {
    }

    protected int getLayoutResource() {
        return R.layout.item_user_card_view;
    }

}
