/*
 * Holds one player configuration: per-import limits for videos and photos, plus seven Int fields
 * whose names read as switches. toString puts a StringDecoder.decode result before each of the
 * nine values, in declared order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

/**
 * Every property is a var Int, so callers can change any setting after construction; as a data
 * class, equals, hashCode and copy cover all nine.
 */
data class PlayerConfigVOList(
    // 每次可导入的视频数
    var everyTimeCanImportVideoCount: Int,
    // 每次可导入的图片数
    var everyTimeCanImportPhotoCount: Int,
    var isIntimatePhotoLibraryContentShow: Int,
    var isIntimatePhotoLibraryEntrance: Int,
    var isIntimateVideoLibraryEntrance: Int,
    var isIntimateWallpaperLibraryEntrance: Int,
    var isIntimateWallpaperLibraryContentShow: Int,
    var isNewPersonFlow: Int,
    var isShowIconUninstall: Int
) {
    override fun toString(): String {
        // Adding a property needs its own decode call and value here, because this override
        // replaces the generated data-class toString.
        return StringDecoder.decode("", "") +
                everyTimeCanImportVideoCount +
                StringDecoder.decode("", "") +
                everyTimeCanImportPhotoCount +
                StringDecoder.decode("", "") +
                isIntimatePhotoLibraryContentShow +
                StringDecoder.decode("", "") +
                isIntimatePhotoLibraryEntrance +
                StringDecoder.decode("", "") +
                isIntimateVideoLibraryEntrance +
                StringDecoder.decode("", "") +
                isIntimateWallpaperLibraryEntrance +
                StringDecoder.decode("", "") +
                isIntimateWallpaperLibraryContentShow + StringDecoder.decode("", "") +
                isNewPersonFlow + StringDecoder.decode("", "") + isShowIconUninstall +
                ""
    }
}
