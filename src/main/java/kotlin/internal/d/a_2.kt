package kotlin.internal.d

/**
 * Uses native suppression on Android SDK 19 and above.
 * SDK_INT == null means JVM only environment (not Android), suppression is supported.
 */
internal open class a_2 : kotlin.internal.a_2() {

    private fun c(version: Int): Boolean {
        val sdkInt = a_3.b
        return sdkInt == null || sdkInt >= version
    }

    override fun a(cause: Throwable, exception: Throwable) {
        if (c(19))
            cause.addSuppressed(exception)
        else
            super.a(cause, exception)
    }

    // Android SDK version read by reflection; null when not positive or not on Android
    private object a_3 {
        @JvmField
        val b: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
