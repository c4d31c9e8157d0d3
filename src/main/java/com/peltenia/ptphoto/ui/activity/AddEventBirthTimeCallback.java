/*
 * Adapts a Kotlin Function1 to AddEventActivity: invoke casts its argument to Long, passes it to
 * onBirthTimeChosen, and returns null.
 */
package com.peltenia.ptphoto.ui.activity;

import kotlin.jvm.functions.Function1;

public final class AddEventBirthTimeCallback implements Function1 {
    public final AddEventActivity activity;

    public AddEventBirthTimeCallback(AddEventActivity activity) {
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object p1) {
       this.activity.onBirthTimeChosen((Long) p1);
       return null;
    }
}
