/* Stand-in for CountDownTimerSupport under its renamed names (in.xiandan.countdowntimer.a_2): n sets the listener, o start, j stop, k resume. */
package in.xiandan.countdowntimer;

public class a_2 extends CountDownTimerSupport {
    public a_2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void n(b listener) {
        setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.a(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public void j() {
        i();
    }

    /** Resumes: counts down again if the timer is not running. */
    public void k() {
        o();
    }
}
