package com.peltenia.ptphoto.utils

/** Where the user last left for home from (kept in YoYoApplication.homePress). */
enum class HomePress {
    splash, home_click, permission_dialog, login_dialog, complaint_fragment, answer_exit_dialog, TTSS_CLICK_HOME,
    ad_level_interval, ad_new_user_extract, ad_lucky_yuanbao, ad_check_in, ad_task_pick_up, ad_resurrection,
    ad_level_double, ad_wechat_welfare, ad_short_video_red_packet
}
