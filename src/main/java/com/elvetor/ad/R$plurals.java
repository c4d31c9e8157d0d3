/*
 * Holds the integer identifier of one plurals resource as a constant.
 */
package com.elvetor.ad;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131820546;

   private R$plurals() {}
}
