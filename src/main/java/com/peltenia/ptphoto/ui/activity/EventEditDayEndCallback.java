/*
 * Adapts a Kotlin Function1 to EventEditActivity: invoke casts its argument to Long, hands it to
 * onDayEndChosen, then returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class EventEditDayEndCallback implements Function1 {
    public final EventEditActivity activity;

    public EventEditDayEndCallback(EventEditActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onDayEndChosen((Long) p1);
       return null;
    }
}
