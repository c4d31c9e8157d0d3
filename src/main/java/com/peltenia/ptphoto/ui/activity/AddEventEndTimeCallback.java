/*
 * Adapts a Kotlin Function1 to AddEventActivity: invoke casts its argument to Long, hands it to
 * onEndTimeChosen, then returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class AddEventEndTimeCallback implements Function1 {
    public final AddEventActivity activity;

    public AddEventEndTimeCallback(AddEventActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onEndTimeChosen((Long) p1);
       return null;
    }
}
