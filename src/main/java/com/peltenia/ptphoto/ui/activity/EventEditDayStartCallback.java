/*
 * Adapts a Kotlin Function1 to EventEditActivity: invoke casts its argument to Long, passes it to
 * onDayStartChosen, and returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class EventEditDayStartCallback implements Function1 {
    public final EventEditActivity activity;

    public EventEditDayStartCallback(EventEditActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onDayStartChosen((Long) p1);
       return null;
    }
}
