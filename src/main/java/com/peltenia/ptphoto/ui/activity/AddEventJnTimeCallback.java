/*
 * Adapts a Kotlin Function1 to AddEventActivity: invoke casts its argument to Long, hands it to
 * onJnTimeChosen, then returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class AddEventJnTimeCallback implements Function1 {
    public final AddEventActivity activity;

    public AddEventJnTimeCallback(AddEventActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onJnTimeChosen((Long) p1);
       return null;
    }
}
