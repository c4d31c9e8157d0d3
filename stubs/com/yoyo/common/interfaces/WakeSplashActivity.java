// Stand-in for com.yoyo.common (private, not served): marks an activity the splash may be woken over.
package com.yoyo.common.interfaces;

public interface WakeSplashActivity {
}
