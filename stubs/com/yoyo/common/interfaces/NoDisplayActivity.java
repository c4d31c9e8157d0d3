// Stand-in for com.yoyo.common (private, not served): marks an activity that shows nothing and only hands an intent on.
package com.yoyo.common.interfaces;

public interface NoDisplayActivity {
}
