/*
 * Holds integer identifiers for mipmap image resources as public static final constants, so other
 * code refers to each image by field name, not raw number.
 */
package com.elvetor.ad;

public final class R$mipmap {
   public static final int back = 2131689472;
   public static final int cc = 2131689473;
   public static final int foreground_notification_btn1 = 2131689477;
   public static final int foreground_notification_btn2 = 2131689478;
   public static final int foreground_notification_icon = 2131689479;
   public static final int ic_close = 2131689482;
   public static final int ic_close_gray = 2131689483;
   public static final int ic_down_noti = 2131689484;
   public static final int ic_launcher = 2131689486;
   public static final int ic_launcher_android = 2131689487;
   public static final int ic_notification_download = 2131689489;
   public static final int live_loading = 2131689490;
   public static final int live_loading_cancel = 2131689491;

   /**
    * The private constructor blocks instantiation, since the class only holds constants.
    */
   private R$mipmap() {}
}
