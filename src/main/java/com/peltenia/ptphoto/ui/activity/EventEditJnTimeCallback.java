/*
 * Adapts a Kotlin Function1 to EventEditActivity: invoke casts its argument to Long, hands it to
 * onJnTimeChosen, then returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class EventEditJnTimeCallback implements Function1 {
    public final EventEditActivity activity;

    public EventEditJnTimeCallback(EventEditActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onJnTimeChosen((Long) p1);
       return null;
    }
}
