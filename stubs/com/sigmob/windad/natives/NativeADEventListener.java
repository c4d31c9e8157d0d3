// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.natives;

public interface NativeADEventListener {}
