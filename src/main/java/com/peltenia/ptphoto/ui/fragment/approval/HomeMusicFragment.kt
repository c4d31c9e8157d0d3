/*
 * A two-choice music quiz screen. loadDataAsync reads a JSON question list from assets on a
 * background thread, restores the saved position from KeyValueStore and posts the current entry to
 * showQuestion on the UI thread. showQuestion places the correct answer and errorAnswer1 on the
 * two buttons in random order, resets their look, and 500 ms later preparePlayer loops the entry's
 * playUrl. Tapping a button grades it, reports the result through RequestHomeViewModel, and
 * scheduleNext advances to the next entry. isAnswer blocks further taps until a new track is
 * prepared, and the lifecycle callbacks pause, resume, stop and release the one shared
 * MediaPlayer.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.app
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.databinding.FragmentHomeMusicBinding
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity.RespData
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.AssetReader
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.HomeMusicViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoTwoRepeat
import org.libpag.PAGFile

class HomeMusicFragment : BaseFragment1<HomeMusicViewModel, FragmentHomeMusicBinding>() {

    /**
     * Used for reportUserAnswerData on every graded tap and for the userCashInfo updates observed
     * in initView.
     */
    private val viewModel by viewModels<RequestHomeViewModel>()
    private val logTag = StringDecoder.decode("", "")

    /**
     * Filled by loadDataAsync; scheduleNext indexes it with a non-null assertion, so it must
     * already be loaded when an answer is graded.
     */
    private var dataList: ArrayList<RespData>? = ArrayList()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true by a graded tap and reset to false only in preparePlayer, so every tap in
     * between only shows a toast.
     */
    private var isAnswer = false
    private var currentIndex = 0
    private var currentData: RespData? = null


    /**
     * Assigned by showQuestion with the texts shown on the two buttons; the click handlers compare
     * subjectName against them to grade a tap.
     */
    private lateinit var optionOne: String
    private lateinit var optionTwo: String


    override fun initView(savedInstanceState: Bundle?) {
        mediaPlayer = MediaPlayer()

        // subjectName holds the correct answer, so a tap is right when it equals the text on this
        // button; the first argument of reportUserAnswerData is 1 for right and 0 for wrong, and
        // the other arguments are fixed.
        setOnclickNoTwoRepeat(mViewBind.answerItemOneLiner) {
            if (isAnswer) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnclickNoTwoRepeat
            }
            if (currentData != null) {
                if (currentData?.subjectName.equals(optionOne)) {
                    if (AppConfig.isAltStyle()) {
                        // 答对变色
                        mViewBind.answerItemOne.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    // submit keeps the outcome on the entry itself: 1 for right, 2 for wrong.
                    currentData?.submit = 1
                    mViewBind.answerItemOneLiner.setBackgroundResource(R.drawable.bg_music_loacl_correct)
                    currentData?.let {
                        viewModel.reportUserAnswerData(
                            1, 0.00, 0, 10L,
                            0, 0, it.id, 2
                        )
                    }
                } else {
                    if (AppConfig.isAltStyle()) {
                        // 答错变色
                        mViewBind.answerItemOne.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    currentData?.submit = 2
                    mViewBind.answerItemOneLiner.setBackgroundResource(R.drawable.bg_music_loacl_fail)
                    currentData?.let {
                        viewModel.reportUserAnswerData(
                            0, 0.00, 0, 10L,
                            0, 0, it.id, 2
                        )
                    }
                }
                // Locks out a second answer and queues the next question.
                isAnswer = true
                scheduleNext()
            }
        }



        // Mirrors the first handler for the second button, graded against optionTwo.
        setOnclickNoTwoRepeat(mViewBind.answerItemTwoLiner) {
            if (isAnswer) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnclickNoTwoRepeat
            }
            if (currentData != null) {
                if (currentData?.subjectName.equals(optionTwo)) {
                    if (AppConfig.isAltStyle()) {
                        // 答对变色
                        mViewBind.answerItemTwo.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    currentData?.submit = 1
                    mViewBind.answerItemTwoLiner.setBackgroundResource(R.drawable.bg_music_loacl_correct)
                    currentData?.let {
                        viewModel.reportUserAnswerData(
                            1, 0.00, 0, 10L,
                            0, 0, it.id, 2
                        )
                    }
                } else {
                    if (AppConfig.isAltStyle()) {
                        // 答错变色
                        mViewBind.answerItemTwo.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    currentData?.submit = 2
                    mViewBind.answerItemTwoLiner.setBackgroundResource(R.drawable.bg_music_loacl_fail)
                    currentData?.let {
                        viewModel.reportUserAnswerData(
                            0, 0.00, 0, 10L,
                            0, 0, it.id, 2
                        )
                    }
                }
                isAnswer = true
                scheduleNext()
            }
        }
        // 加载动画
        val pagFile = PAGFile.Load(context?.resources?.assets, StringDecoder.decode("", ""))
        mViewBind.musicZpPagView?.composition = pagFile
        mViewBind.musicZpPagView?.repeatCount = -1
        mViewBind.musicZpPagView?.play()
        mViewBind.answerItemOne.setBackGroundColor(StringDecoder.decode("", ""))
        mViewBind.answerItemTwo.setBackGroundColor(StringDecoder.decode("", ""))
        loadDataAsync()
        // 回调里面返回的状态
        viewModel.userCashInfo.observe(viewLifecycleOwner) {
            dispatchState(it)
        }
        // The overlay is dismissed after a fixed 2000 ms, whether or not loadDataAsync has
        // finished.
        showLoading(StringDecoder.decode("", ""))
        RxTimers.timer(2000).subscribe {
            dismissLoading()
        }
    }

    /**
     * The payload is ignored: any emission just sets the app-wide cashInfoUpdated value to true.
     */
    private fun dispatchState(it: UserCashInfo) {
        app().cashInfoUpdated().value = true
    }

    /**
     * A used player must be reset before setDataSource, so the existing one is reused only when
     * the fragment is resumed and has data; otherwise a fresh player is built.
     */
    fun preparePlayer() {
        if (mediaPlayer != null && isResumed && currentData != null) {
            mediaPlayer!!.reset()
        } else {
            mediaPlayer = MediaPlayer();
        }
        currentData?.let {
            mediaPlayer!!.setDataSource(it.playUrl.toString())
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.prepareAsync()
            // Playback starts only if the fragment is still resumed when preparation ends.
            mediaPlayer!!.setOnPreparedListener {
                if (isResumed) it.start()
            }
            // Answering is re-enabled only once a track for the new entry is set up; with no
            // currentData the lock stays on.
            isAnswer = false
        }
    }

    fun startPlayer() {
        mediaPlayer?.start()
    }

    /**
     * Nulling the field turns later calls through ?. into no-ops until preparePlayer builds a new
     * player.
     */
    fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    @SuppressLint("CheckResult")
    fun showQuestion(data: RespData?) {
        // Math.random()*10 truncates to 0–9, and % 2 gives 0 or 1 with equal odds; for example,
        // 0.37 gives 3 and then 1, so the correct answer goes on the second button.
        val index = (Math.random() * 10).toInt() % 2
        LogUtils.i(logTag, StringDecoder.decode("", "") + index)
        if (index == 0) {
            // With a null entry, toString() on the null value puts the text "null" on the buttons.
            optionOne = data?.subjectName.toString()
            optionTwo = data?.errorAnswer1.toString()
        } else {
            optionOne = data?.errorAnswer1.toString()
            optionTwo = data?.subjectName.toString()
        }
        mViewBind.answerItemOne.text = optionOne
        mViewBind.answerItemTwo.text = optionTwo

        // Both style branches reset the buttons to their neutral background, clearing the correct
        // or wrong look left by the last answer.
        if (AppConfig.isAltStyle()) {
            //修改默认颜色
            mViewBind.answerItemOne.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            mViewBind.answerItemTwo.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            mViewBind.answerItemOneLiner.setBackgroundResource(R.drawable.bt_music_loacl_nor)
            mViewBind.answerItemTwoLiner.setBackgroundResource(R.drawable.bt_music_loacl_nor)
        } else
        {
            mViewBind.answerItemOneLiner.setBackgroundResource(R.drawable.bg_music_loacl_nor)
            mViewBind.answerItemTwoLiner.setBackgroundResource(R.drawable.bg_music_loacl_nor)
        }
        // Stops the old track at once; the delayed preparePlayer then resets the player and loads
        // the new URL.
        mediaPlayer?.stop()
        RxTimers.timer(500).subscribe {
            preparePlayer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the prepared state, so startPlayer in onResume can continue the same
        // track.
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        startPlayer()
    }

    override fun onStop() {
        super.onStop()
        // Stopped only while playing, since calling stop on a player that was never prepared is an
        // invalid state.
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
    }

    @SuppressLint("CheckResult")
    fun loadDataAsync() {
        try {
            // Asset reading and Gson parsing run off the main thread; only showQuestion is posted
            // back, and it is skipped when the fragment has no activity.
            Thread {
                val data =
                    AssetReader.readAsset(context, StringDecoder.decode("", ""))
                val userSubjectInfo: ApiResponse<ArrayList<RespData>> =
                    GsonUtils.fromJson(data, object : TypeToken<ApiResponse<ArrayList<RespData>>>() {}.type)
                dataList = userSubjectInfo.respData
                // Resumes at the saved index; a stale index past the end starts over, for example
                // a saved 12 with 10 entries becomes 0.
                currentIndex = KeyValueStore.getInt(StringDecoder.decode("", ""))
                if (currentIndex >= dataList!!.size) {
                    currentIndex = 0
                }
                currentData = dataList!![currentIndex]
                LogUtils.i(logTag, StringDecoder.decode("", "") + currentData)
                activity?.runOnUiThread { showQuestion(currentData) }
            }.start()
        } catch (e: Exception) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + e)
        }
    }

    /**
     * The 500 ms delay leaves the correct or wrong colouring visible before the next question
     * replaces it.
     */
    fun scheduleNext() {
        RxTimers.timer(500).subscribe {
            // Wraps around; with 10 entries, index 9 becomes 10 and then 0, and the new value is
            // saved so a later loadDataAsync resumes here.
            currentIndex++
            if (currentIndex >= dataList!!.size) {
                currentIndex = 0
            }
            KeyValueStore.putInt(StringDecoder.decode("", ""), currentIndex)
            currentData = dataList!![currentIndex]
            LogUtils.i(logTag, StringDecoder.decode("", "") + currentData)
            showQuestion(currentData)
        }
    }
}
