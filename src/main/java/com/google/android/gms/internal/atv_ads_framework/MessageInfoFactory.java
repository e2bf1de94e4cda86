/*
 * Looks up the MessageInfo that describes a given message class.
 */
package com.google.android.gms.internal.atv_ads_framework;

interface MessageInfoFactory {
  MessageInfo messageInfoFor(Class clazz);
}
