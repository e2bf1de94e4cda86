/*
 * Gives typed access to the views of R.layout.fragment_first_page_login, whose root must be a
 * ConstraintLayout, including a nested AlertVpnBinding for the child with id vpnLayout. inflate
 * inflates the layout and passes it to bind. bind checks twelve child ids in a fixed order, binds
 * the nested layout from the last one, and only then calls the private constructor. Any missing
 * child stops the sequence and throws, so an instance either has every field set or is never
 * created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.zenvovel.sso.widget.LoginButton;
import ir.fensadex.R;

public final class FirstPageLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Button humaButton;

  @NonNull
  public final AppCompatButton otpLoginButton;

  @NonNull
  public final AppCompatButton retryQrButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final LoginButton netBoxButton;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final AppCompatTextView countDownTimerText;

  /**
   * Not a view but the binding built from the child found under R.id.vpnLayout; that child's views
   * are reached through this field.
   */
  @NonNull
  public final AlertVpnBinding vpnLayout;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private FirstPageLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button googleButton,
      @NonNull Button humaButton, @NonNull AppCompatButton otpLoginButton,
      @NonNull AppCompatButton retryQrButton, @NonNull AppCompatButton doneButton,
      @NonNull LoginButton netBoxButton, @NonNull AppCompatTextView codeText,
      @NonNull ImageView qrImage, @NonNull RelativeLayout timerLayout,
      @NonNull AppCompatTextView loginText, @NonNull AppCompatTextView countDownTimerText,
      @NonNull AlertVpnBinding vpnLayout) {
    this.rootView = rootView;
    this.googleButton = googleButton;
    this.humaButton = humaButton;
    this.otpLoginButton = otpLoginButton;
    this.retryQrButton = retryQrButton;
    this.doneButton = doneButton;
    this.netBoxButton = netBoxButton;
    this.codeText = codeText;
    this.qrImage = qrImage;
    this.timerLayout = timerLayout;
    this.loginText = loginText;
    this.countDownTimerText = countDownTimerText;
    this.vpnLayout = vpnLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here takes a parent. The layout is inflated without attaching and is
   * added to parent only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FirstPageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_page_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstPageLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_google;
      Button googleButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.btn_huma;
      Button humaButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (humaButton == null) {
        break missingId;
      }

      id = R.id.btn_otp_login;
      AppCompatButton otpLoginButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (otpLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_retry_qr;
      AppCompatButton retryQrButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (retryQrButton == null) {
        break missingId;
      }

      id = R.id.button_done;
      AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The view must be a LoginButton from the imported widget package; any other type throws
      // ClassCastException at this cast.
      id = R.id.button_netBox;
      LoginButton netBoxButton = (LoginButton) ViewBindings.findChildViewById(rootView, id);
      if (netBoxButton == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView codeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView qrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      RelativeLayout timerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.loginText;
      AppCompatTextView loginText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.txt_count_down_timer;
      AppCompatTextView countDownTimerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerText == null) {
        break missingId;
      }

      id = R.id.vpnLayout;
      // Kept as a plain View because it is handed to AlertVpnBinding.bind below rather than stored
      // directly.
      View vpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; any
      // exception it throws passes out of this method unchanged.
      AlertVpnBinding binding_vpnLayout = AlertVpnBinding.bind(vpnLayout);

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FirstPageLoginBinding((ConstraintLayout) rootView, googleButton, humaButton,
          otpLoginButton, retryQrButton, doneButton, netBoxButton, codeText, qrImage, timerLayout,
          loginText, countDownTimerText, binding_vpnLayout);
    }
    // If, say, every view up to img_qr is found but layout_timer is not, id still equals
    // R.id.layout_timer here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
