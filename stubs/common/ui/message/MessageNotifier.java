/* Stand-in for MessageNotifier (common.ui, not served): the same toast as base.common.util.MessageUtils. */
package common.ui.message;

import base.common.util.MessageUtils;

public final class MessageNotifier {
    private MessageNotifier() {
    }

    public static void show(String message) {
        MessageUtils.show(message);
    }
}
