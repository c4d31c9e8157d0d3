// Stand-in for com.yy.common.safe.InitModeUtil (vendor safety SDK, not served): keeps the init mode the app
// sets; the vendor's trace service is not here, so trace look-ups answer "no trace" (null).
package com.yy.common.safe;

import java.util.List;

public final class InitModeUtil {
    public static final InitModeUtil instance = new InitModeUtil();
    private int mode;

    public static InitModeUtil getInstance() {
        return instance;
    }

    public synchronized void setInitMode(int mode) {
        this.mode = mode;
    }

    public synchronized void updateMode(int mode) {
        this.mode = mode;
    }

    public synchronized int applyMode() {
        return mode;
    }

    public void getTraceBeanUniqueAll(TraceCallback callback) {
        callback.onResult(null);
    }

    public interface TraceCallback {
        void onResult(TraceBean bean);
    }

    public static class TraceBean {
        public List<String> traceIds;
        public List<String> markTexts;
        public Integer userId;

        public List<String> getTraceIds() { return traceIds; }
        public List<String> getMarkTexts() { return markTexts; }
        public Integer getUserId() { return userId; }
    }
}
