/*
 * Final class with no members and no behaviour.
 */
package com.google.android.gms.internal.atv_ads_framework;

final class NoOpHolder {
}
