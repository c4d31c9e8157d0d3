package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

/**
 * @package com.peltenia.ptphoto.data.model.bean
 */
data class CommonBeforeConfig(
    /** ID */
    val id: Int,

    /** 是否需要实名*/
    val isRealNameAuth: Int,

    /** 渠道 */
    val name: String,

    /** 优先级别  1:实名 2：一键登录  */
    val priorLevel: Int,

    /** 是否展示一键登录开关  1开 2关*/
    val firstStartLoginSwitch: Int,

    /** 一键登录界面 关闭按钮 开关 1开 2关*/
    val firstStartLoginCloseBtnSwitch: Int,
) {
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$id${StringDecoder.decode("", "")}$isRealNameAuth${StringDecoder.decode("", "")}$name${StringDecoder.decode("", "")}$priorLevel${StringDecoder.decode("", "")}$firstStartLoginSwitch${StringDecoder.decode("", "")}$firstStartLoginCloseBtnSwitch"
    }
}
