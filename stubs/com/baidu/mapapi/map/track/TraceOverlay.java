// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.track.TraceOverlay (not served): a trace on the map: no drawing; it reports the end of its animation after the animation time.
package com.baidu.mapapi.map.track;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import java.util.List;

public class TraceOverlay {
    private final TraceOptions options;
    private final TraceAnimationListener listener;
    private final Runnable remover;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finish;
    private boolean paused;

    public TraceOverlay(TraceOptions options, TraceAnimationListener listener, Runnable remover) {
        this.options = options; this.listener = listener; this.remover = remover;
        if (options.animate) main.postDelayed(finish, options.animationTime);
    }

    /**
     * Reports only 100 percent and the last point, with none of the in-between progress and
     * positions that the SDK reports while the trace animates.
     */
    private void finish() {
        if (listener == null || options.points.isEmpty()) return;
        listener.onTraceAnimationUpdate(100f);
        listener.onTraceUpdatePosition(options.points.get(options.points.size() - 1));
        listener.onTraceAnimationFinish();
    }

    public List<LatLng> getPoints() { return options.points; }

    public LatLngBounds getLatLngBounds() { return new LatLngBounds.Builder().include(options.points).build(); }

    public void pause() { if (!paused) { paused = true; main.removeCallbacks(finish); } }

    public void resume() { if (paused) { paused = false; main.postDelayed(finish, options.animationTime); } }

    public void clear() { main.removeCallbacks(finish); }

    public void remove() { clear(); remover.run(); }
}
