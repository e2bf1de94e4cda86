/*
 * Scrambles an int hash by multiplying, rotating left 15 bits, multiplying again, and keeping the
 * low 32 bits.
 */
package com.google.android.gms.internal.atv_ads_framework;

final class Hashing {
  static int smear(int hashcode) {
    return (int)((Integer.rotateLeft(
        (int)(hashcode * 0xCC9E2D51L), 15) * 0x1B873593L) & 0xFFFFFFFFL);
  }
}
