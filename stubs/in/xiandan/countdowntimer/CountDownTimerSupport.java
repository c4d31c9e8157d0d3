/*
 * Stand-in for CountDownTimerSupport (in.xiandan:countdowntimer, not served) over the platform CountDownTimer,
 * under the renamed names the app calls: o start, i stop (tells onCancel), p reset.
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

    public void o() {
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

    public void i() {
        if (timer == null) return;
        p();
        if (listener != null) listener.onCancel();
    }

    public void p() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
