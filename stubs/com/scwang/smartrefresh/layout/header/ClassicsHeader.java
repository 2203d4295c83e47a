// Stand-in for SmartRefreshLayout 1.x (ClassicsHeader) in this project.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The header shown above the content while pulling; SmartRefreshLayout sets its text. */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(14);
        setText("下拉可以刷新");
    }
}
