package kotlin.internal.e

import kotlin.random.Random

internal open class a_2 : kotlin.internal.d.a_2() {

    private fun c(version: Int): Boolean {
        val sdkInt = a_3.b
        return sdkInt == null || sdkInt >= version
    }

    override fun b(): Random = when {
        c(34) -> kotlin.random.e.a_2()
        else -> super.b()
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
