/*
 * Inflates TabPopBinding through the application's LayoutInflater and checks that its popImage
 * field is an ImageView carrying R.id.iv_pop from the generated R class. That R class's package,
 * com.xzy.gjcxfwzs, must also be the running application's package name.
 */
package com.peltenia.ptphoto

import android.view.LayoutInflater
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.peltenia.ptphoto.databinding.TabPopBinding
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun bindingInflatesItsLayoutThroughGeneratedR() {
        val context = RuntimeEnvironment.getApplication()
        val binding = TabPopBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.popImage is ImageView)
        assertEquals(R.id.iv_pop, binding.popImage.id)
        assertEquals("com.xzy.gjcxfwzs", context.packageName)
    }
}
