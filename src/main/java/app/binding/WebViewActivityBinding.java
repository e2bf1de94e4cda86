/*
 * Binds the web view activity layout, a ConstraintLayout root holding one required WebView. Either
 * inflate overload builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming the WebView's ID when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'activity_webview.xml'. */
public final class WebViewActivityBinding {

  private final ConstraintLayout rootView;

  public final WebView webView;

  private WebViewActivityBinding(ConstraintLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, attachToParent stays false, so the view is added nowhere and gets no layout
   * parameters from a parent.
   */
  public static WebViewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewActivityBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      final WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        missingId = R.id.webView;
        break missingId;
      }

      // The cast runs after the lookup, so a missing WebView is reported before a root of the
      // wrong class.
      return new WebViewActivityBinding((ConstraintLayout) rootView, webView);
    }
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
