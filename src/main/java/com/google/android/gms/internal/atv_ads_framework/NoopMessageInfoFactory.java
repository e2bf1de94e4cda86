/*
 * Implements MessageInfoProvider with an empty body of its own.
 */
package com.google.android.gms.internal.atv_ads_framework;

final class NoopMessageInfoFactory implements MessageInfoProvider {
}
