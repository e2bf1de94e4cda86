/*
 * Two rendering capabilities, each holding a fixed string tag that getTag returns unchanged.
 */
package com.google.android.gms.internal.atv_ads_framework;

public enum RenderingCapability {
  ATC_RENDERING_CAPABILITY("atv_atcrc"),
  ATC_RENDERING_CAPABILITY_DEPRECATED("atv_atcrc_tva");

  private final String tag;

  private RenderingCapability(String tag) {
    this.tag = tag;
  }

  public final String getTag() {
    return this.tag;
  }
}
