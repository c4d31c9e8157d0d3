/*
 * Adapts a Kotlin Function1 to AddEventActivity: invoke casts its argument to Long, passes it to
 * onStartTimeChosen, and returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class AddEventStartTimeCallback implements Function1 {
    public final AddEventActivity activity;

    public AddEventStartTimeCallback(AddEventActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onStartTimeChosen((Long) p1);
       return null;
    }
}
