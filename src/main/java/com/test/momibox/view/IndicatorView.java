/*
 * Draws a light grey track and, once a list is bound, a thumb half the view's width whose position
 * follows the list's horizontal scroll; each scroll event redraws it.
 */
package com.test.momibox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.momibox.R;

/**
 * A track with a thumb that shows how far the bound horizontal list has scrolled.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Removing first keeps a repeat bind to the same list from registering the listener twice.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        invalidate();
    }

    /**
     * From 0 at the start of the list to 1 at its end.
     */
    public float getProgress() {
        // Requires a bound list. Example: range 1000 and extent 400 leave 600 scrollable, so
        // offset 300 gives 0.5; when the content fits, scrollable is 0 or less and progress stays
        // 0 instead of dividing by zero.
        int scrollable = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        return scrollable > 0 ? (float) recyclerView.computeHorizontalScrollOffset() / scrollable : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (recyclerView != null) {
            float thumb = getWidth() / 2f;
            // The thumb travels the width minus itself: width 200 gives thumb 100, and progress
            // 0.5 places it from 50 to 150, so at 1 it ends flush with the right edge.
            float left = (getWidth() - thumb) * getProgress();
            paint.setColor(getResources().getColor(R.color.main_color));
            canvas.drawRect(left, 0, left + thumb, getHeight(), paint);
        }
    }
}
