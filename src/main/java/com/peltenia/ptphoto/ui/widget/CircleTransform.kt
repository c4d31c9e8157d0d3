/*
 * A Glide bitmap transformation that delegates to TransformationUtils.circleCrop at the requested
 * output size.
 */
package com.peltenia.ptphoto.ui.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops an avatar into a circle. */
class CircleTransform : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    /**
     * The cache key uses only the class name, since the transform has no settings, so its results
     * stay cached apart from other transforms.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update(javaClass.name.toByteArray())
}
