/*
 * Gives a series-detail activity its dependencies once it has a context. The constructor registers
 * a context listener, the listener calls inject(), and inject() casts this activity to
 * GeneratedComponentManager, takes its component as a KidsSeriesDetailInjector and passes in the
 * concrete KidsSeriesDetailActivity.
 */
package ir.fensadex.ui.kids.series;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ir.fensadex.common.ScopedActivity;

public abstract class KidsSeriesDetailActivityBase extends ScopedActivity {
  /**
   * Set before the injector runs, so another inject() call, from the listener or a subclass,
   * returns without injecting again.
   */
  private boolean injected = false;

  KidsSeriesDetailActivityBase() {
    registerInjectCallback();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      KidsSeriesDetailInjector fragmentInjector = ((KidsSeriesDetailInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      KidsSeriesDetailActivity activity = (KidsSeriesDetailActivity) UnsafeCasts.unsafeCast(this);
      fragmentInjector.inject(activity);
    }
  }

  // Injects as soon as the activity has a context.
  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
