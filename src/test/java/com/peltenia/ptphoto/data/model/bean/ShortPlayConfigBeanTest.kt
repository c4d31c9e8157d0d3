/*
 * Writes a ShortPlayConfigBean with Java object streams and reads it back. Both nested value
 * objects must therefore be Serializable. The copy that is read back is a new instance, so equals
 * must compare by content for the assertion to pass.
 */
package com.peltenia.ptphoto.data.model.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ShortPlayConfigBeanTest {
    @Test
    fun theConfigGoesThroughAnObjectStream() {
        val config = ShortPlayConfigBean(
            ShortDramaConfigVO(3, "1.5", 5, 10.0, 1, 1, 20, 2, "2", "1", "1", 0, 1, 1, 0),
            ShortDramaTemplateVO(7)
        )
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(config) } }.toByteArray()
        assertEquals(config, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
