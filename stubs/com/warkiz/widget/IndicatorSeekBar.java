// Stand-in for IndicatorSeekBar (com.warkiz.widget:indicatorseekbar), which no registry reachable here serves.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A SeekBar; the indicator bubble of the library is not drawn. */
public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
