// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a plain frame that redraws
// as the pages it follows change.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        invalidate();
    }

    public void onPageSelected(int position) {
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        invalidate();
    }
}
