/*
 * Stand-in for CountDownTimerSupport (in.xiandan:countdowntimer, not served) over the platform CountDownTimer:
 * start, stop (tells onCancel), reset, resume (counts down again if the timer is not running).
 */
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) return;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void stop() {
        if (timer == null) return;
        reset();
        if (listener != null) listener.onCancel();
    }

    public void reset() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    /** Resumes: counts down again if the timer is not running. */
    public void resume() {
        start();
    }
}
