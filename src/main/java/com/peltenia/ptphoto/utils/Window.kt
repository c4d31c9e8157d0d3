/*
 * Uses reflection to reach a window manager singleton and read two of its private list fields,
 * returning them as views and as layout params. The class, the instance and both fields are
 * resolved lazily and cached. If the class lookup fails, every dependent lookup gives null, and
 * both getters return empty lists. The lazy values use NONE mode, so first access from several
 * threads at once may resolve them more than once.
 */
package com.peltenia.ptphoto.utils

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.peltenia.ptphoto.StringDecoder
import java.lang.reflect.Field

// Reads the window manager's tracked views and layout params through reflection.
object Window {
    /**
     * A failed class lookup is logged and cached as null, so it is not tried again.
     */
    private val windowManagerClass: Class<*>? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            Class.forName(StringDecoder.decode("", ""))
        } catch (t: Throwable) {
            Log.w(StringDecoder.decode("", ""), t)
            return@lazy null
        }
    }
    /**
     * Exceptions here escape the lazy block and are caught in the getters. The value then stays
     * uninitialized, so the lookup is retried on the next call.
     */
    private val windowManagerInstance: Any? by lazy(LazyThreadSafetyMode.NONE) {
        val instanceMethod = windowManagerClass?.getMethod(StringDecoder.decode("", ""))
        instanceMethod?.invoke(null)
    }
    /**
     * Private fields need isAccessible set before get() can read them.
     */
    private val mViewsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        val field = windowManagerClass?.getDeclaredField(StringDecoder.decode("", ""))
        field?.apply {
            isAccessible = true
        }
    }
    private val mParams: Field? by lazy(LazyThreadSafetyMode.NONE) {
        val field = windowManagerClass?.getDeclaredField(StringDecoder.decode("", ""))
        field?.apply {
            isAccessible = true
        }
    }

    @SuppressLint("PrivateApi", "ObsoleteSdkInt", "DiscouragedPrivateApi")
    fun getLayoutParams(): List<WindowManager.LayoutParams> {
        try {
            windowManagerInstance?.let {
                mParams?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it.get(windowManagerInstance) as ArrayList<WindowManager.LayoutParams>
                }
            }
        } catch (t: Throwable) {
            Log.w(StringDecoder.decode("", ""), t)
        }
        // This is reached when the instance or field is null, or when reading or casting threw.
        return ArrayList()
    }

    @SuppressLint("PrivateApi", "ObsoleteSdkInt", "DiscouragedPrivateApi")
    fun getViews(): List<View> {
        try {
            windowManagerInstance?.let {
                mViewsField?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it.get(windowManagerInstance) as ArrayList<View>
                }
            }
        } catch (t: Throwable) {
            Log.w(StringDecoder.decode("", ""), t)
        }
        return ArrayList()
    }
}
