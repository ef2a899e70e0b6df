/*
 * Caches the three text views and the background layout of one point row so PointAdapter can
 * refill a recycled row without findViewById; the fields stay null until getView fills them.
 */
package com.sylavia.cq.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 类说明： 视图持有者
 */

class PointHolder {
    final PointAdapter adapter;

    TextView itemView;
    TextView pointView;
    TextView timeView;
    RelativeLayout backgroundView;

    PointHolder(PointAdapter adapter) {
        this.adapter = adapter;
        this.timeView = null;
        this.pointView = null;
        this.itemView=null;
        this.backgroundView=null;
    }
}
