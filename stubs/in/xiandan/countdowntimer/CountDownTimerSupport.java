// Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer, not served; start/stop/reset called under their obfuscated names o/i/p), over android.os.CountDownTimer.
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

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) { this.listener = listener; }

    /** start */
    public void o() {
        if (timer != null) return;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) { if (listener != null) listener.onTick(millisUntilFinished); }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    /** stop */
    public void i() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        if (listener != null) listener.onCancel();
    }

    /** reset: stopped, and the next start counts from the full time */
    public void p() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
