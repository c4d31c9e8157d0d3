/*
 * Holds a process-wide SoundPool for short UI sounds. initSounds builds the pool only when a
 * stored switch (default true) is on and nothing is loaded yet. It then loads the button click
 * clip under key 4 and records the current music volume as a fraction from 0 to 1. releaseSounds
 * frees the pool and resets the loaded flag so initSounds can build it again.
 */
package com.peltenia.ptphoto.app.util

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import me.hgj.jetpackmvvm.ext.util.getAudioManager

object SoundPlayer {

    private var soundPool: SoundPool? = null
    /**
     * Maps app sound keys to the sample ids that SoundPool.load returns.
     */
    private var soundIdMap = HashMap<Int, Int>()
    private var streamMap = HashMap<Int, Int>()
    private var lastStreamId: Int? = 0
    private var soundLoaded = false
    private var audioManager: AudioManager? = null
    private var volumeScale = 1.0f

    fun initSounds() {
        val enabled = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
        if (enabled && !soundLoaded) {
            if (soundIdMap.isEmpty()) {
                soundIdMap = HashMap<Int, Int>()
            }
            if (streamMap.isEmpty()) {
                streamMap = HashMap<Int, Int>()
            }
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            soundPool =
                SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(4).build()
            // load works asynchronously, so the sample becomes playable only after loading
            // finishes.
            soundIdMap[4] =
                soundPool!!.load(
                    YoYoApplication.instance,
                    R.raw.common_btn_click,
                    1
                )
            audioManager = YoYoApplication.instance.applicationContext.getAudioManager()
            val current = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
            val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // For example, music at 6 of a maximum 15 gives 0.4. A maximum of 0 gives 1.0f, and a
            // missing AudioManager leaves the previous value.
            max?.let {
                volumeScale = if (it > 0) {
                    current?.toFloat()?.div(it.toFloat()) ?: 1.0f
                } else {
                    1.0f
                }
            }
            soundLoaded = true
        }
    }

    /**
     * Works even if the pool was never built, because soundPool is null-checked. Clearing
     * soundLoaded lets a later initSounds rebuild it.
     */
    fun releaseSounds() {
        soundPool?.release()
        soundPool = null
        soundIdMap.clear()
        streamMap.clear()
        soundLoaded = false
    }

    fun playSound(soundId: Int, loop: Boolean = false) {
    }
}
