/* Stand-in for the countdown listener under its renamed names (in.xiandan.countdowntimer.b): a = onTick. */
package in.xiandan.countdowntimer;

public interface b {
    void a(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
