/*
 * Reads one line from a file whose path wraps the given index in two decoded strings, and returns
 * it trimmed, or null when anything fails.
 */
package com.peltenia.ptphoto.app.ext

import android.text.TextUtils
import com.peltenia.ptphoto.StringDecoder
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 描述 : 读取手机上存储的文件
 */
fun readLineAt(lineIndex: Int): String? {
    var reader: BufferedReader? = null
    try {
        reader = BufferedReader(FileReader("${StringDecoder.decode("", "")}$lineIndex${StringDecoder.decode("", "")}"))
        // 开启读取文件第一行的结果数据
        var propValue = reader.readLine()
        if (!TextUtils.isEmpty(propValue)) {
            // Drops every char up to space at both ends, so "\t 42 " becomes "42"; a null or empty
            // line is returned unchanged.
            propValue = propValue.trim { it <= ' ' }
        }
        return propValue
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    } finally {
        try {
            reader?.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
    return null
}
