// Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer, not served; start/stop/reset called under their obfuscated names o/i/p), over android.os.CountDownTimer.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);
    void onFinish();
    void onCancel();
}
