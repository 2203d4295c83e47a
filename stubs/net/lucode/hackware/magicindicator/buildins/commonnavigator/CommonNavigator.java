// Stand-in for MagicIndicator (CommonNavigator, simplified API) in this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of clickable tab titles. The selected title is dark and bold, the others grey, and a
 * short line under the titles follows the pager while it scrolls.
 */
public class CommonNavigator extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#222222"), NORMAL = Color.parseColor("#999999");
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float position;

    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }

    public CommonNavigator(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#519FFF"));
    }

    /** One title per tab, textSizeSp in sp; a tap on title i calls listener.onTitleClick(i). */
    public void setTitles(List<String> titles, float textSizeSp, OnTitleClickListener listener) {
        removeAllViews();
        int pad = (int) (10 * density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            final int index = i;
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onTitleClick(index);
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.round(position));
    }

    public void onPageSelected(int index) {
        position = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == index ? SELECTED : NORMAL);
            tv.setTypeface(i == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    public void onPageScrolled(int index, float offset) {
        position = index + offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) return;
        int i = Math.max(0, Math.min((int) position, count - 1));
        View a = getChildAt(i), b = getChildAt(Math.min(i + 1, count - 1));
        float f = position - (int) position;
        float ca = (a.getLeft() + a.getRight()) / 2f, cb = (b.getLeft() + b.getRight()) / 2f;
        float cx = ca + (cb - ca) * f, half = 8 * density, h = 3 * density;
        canvas.drawRoundRect(cx - half, getHeight() - h, cx + half, getHeight(), h / 2, h / 2, linePaint);
    }
}
