/* Stand-in for MessageUtils (base.common, not served): shows a short toast through utilcode. */
package base.common.util;

import com.blankj.utilcode.util.ToastUtils;

public final class MessageUtils {
    private MessageUtils() {
    }

    public static void show(String message) {
        ToastUtils.showShort(message);
    }
}
