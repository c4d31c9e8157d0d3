/*
 * Carries one short drama entry from a search result: its counts, descriptive text, episode
 * progress and state flags. It implements Serializable, so a whole entry can go through Java
 * serialization.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Only the first three properties have defaults, so a caller must pass every other value when
 * constructing one. Note that isChaseDrama is an Int while isPlay is a Boolean.
 */
data class SearchShortVideoResultBeanListBean(
    /*
     * 展示观看热度
     */
    var showViewNum: Int = 0,
    /*
    * 追剧人数
    */
    var showChaseDramaNum: Int = 0,

    var shortDramaId: Long = 0L,
    /*
    * 短剧状态
    */
    var shortDramaStatus: Int,
    /*
 * 编剧作者
 */
    var shortDramaScriptAuthor: String,
    /*
        * 剧封面图
        */
    var shortDramaCoverImage: String,
    /*
        * 剧简介
        */
    var shortDramaDesc: String,
    /*
        * 剧类型
        */
    var shortDramaType: String,
    /*
        * 编剧
        */
    var shortDramaScriptName: String,
    /*
        * 标题
        */
    var shortDramaTitle: String,
    /*
        * 总集数
        */
    var shortDramaTotal: Int,
    /*
        * 是否追剧
        */
    var isChaseDrama: Int,
    /*
        * 目前第几集
        */
    var shortDramaCurrent: Int,
    /*
        * 解锁权限
        */
    var shortDramaUnlock: Int,
    /*
        * 是否播放中
        */
    var isPlay: Boolean,
    /*
     * 标记
     */
    var tag: String,


    ) : Serializable
