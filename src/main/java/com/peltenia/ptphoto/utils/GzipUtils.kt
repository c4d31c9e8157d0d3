package com.peltenia.ptphoto.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

/**
 * Gzip layer of the server's replies: the body is Base64 text of gzip-compressed UTF-8.
 */
object GzipUtils {

    /** Base64 → gunzip → text; null when the text is not Base64 of gzip data. */
    @JvmStatic
    fun decompressString(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(text, Base64.DEFAULT)
            GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            null
        }
    }
}
