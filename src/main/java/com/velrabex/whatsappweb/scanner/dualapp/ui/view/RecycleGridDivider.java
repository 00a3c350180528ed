/*
 * Item decoration for a RecyclerView laid out by a GridLayoutManager that sets the spacing around
 * each cell from dividerSize; onDraw only defers to the base class. getItemOffsets finds a cell's
 * index either from its adapter position or from a running count kept in spanIndex between calls.
 * setItemOffsets turns that index into left, top, right and bottom offsets.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;
    public final int dividerSize;
    public boolean positionBased = true;
    /**
     * Carries over from one getItemOffsets call to the next, so in count mode a cell's index
     * depends on the calls made before it.
     */
    public int spanIndex = 0;

    public RecycleGridDivider() {
        this(1, true);
    }

    /**
     * autoMeasure true selects position mode; the no-argument constructor uses size 1 and position
     * mode.
     */
    public RecycleGridDivider(int dividerSize, boolean autoMeasure) {
        this.dividerSize = dividerSize;
        this.positionBased = autoMeasure;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0x00);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(dividerSize);
    }

    /**
     * First-row cells get no top offset and later rows get 2×dividerSize on top, while every cell
     * gets dividerSize at the bottom.
     */
    public final void setItemOffsets(int position, int spanCount, Rect outRect) {
        //上
        if (position < spanCount) {
            // In the first row, position % spanCount equals position itself.
            int pos = position % spanCount;
            //左
            if (pos == 0) {
                // With dividerSize 4 and spanCount 3, position 0 gets (0,0,8,4), position 1 gets
                // (4,0,4,4) and position 2 gets (8,0,0,4); if spanCount is 1 every cell takes this
                // left-edge branch.
                outRect.set(0, 0, dividerSize * 2, dividerSize);
                //右
            } else if (pos == spanCount - 1) {
                outRect.set(dividerSize * 2, 0, 0, dividerSize);
            } else {
                outRect.set(dividerSize, 0, dividerSize, dividerSize);
            }
        } else {
            //左
            int pos = position % spanCount;
            if (pos == 0) {
                // Continuing the example, position 4 has pos 1 and gets (4,8,4,4).
                outRect.set(0, dividerSize * 2, dividerSize * 2, dividerSize);
                //右
            } else if (pos == spanCount - 1) {
                outRect.set(dividerSize * 2, dividerSize * 2, 0, dividerSize);
            } else {
                outRect.set(dividerSize, dividerSize * 2, dividerSize, dividerSize);
            }
        }

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The parent must use a GridLayoutManager; any other layout manager makes this cast throw.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
        //一 当前item的position
        final int totalSpanCount = gridLayoutManager.getSpanCount();
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        // Position mode uses the adapter position. Otherwise spanIndex counts consecutive items
        // with a non-zero view type. The count restarts after a type-0 item, at position 0, and at
        // the list's last item.
        if (positionBased) {
            setItemOffsets(childAdapterPosition, totalSpanCount, outRect);
        } else {
            final RecyclerView.Adapter adapter = parent.getAdapter();
            final int itemViewType = adapter.getItemViewType(childAdapterPosition);
            if (childAdapterPosition == 0) {
                spanIndex = 0;
            }
            // With spanCount 2 and types [0,1,1,1,1], position 0 resets the count, positions 1 and
            // 2 get indexes 0 and 1 (first row) and positions 3 and 4 get 2 and 3 (second row).
            if (itemViewType != 0) {
                setItemOffsets(spanIndex, totalSpanCount, outRect);
                spanIndex++;
            } else {
                spanIndex = 0;
            }
            // Resetting at the last item lets the next layout pass count again from 0.
            if (childAdapterPosition == state.getItemCount() - 1) spanIndex = 0;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
