/*
 * Holds the integer identifiers of two raw resources as constants.
 */
package com.elvetor.ad;

public final class R$raw {
   public static final int keep = 2131886084;
   public static final int zeus_keep_res_live = 2131886086;

   private R$raw() {}
}
