// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves here: only what the app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividers of the given sizes and colour below and right of every item.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontal, int vertical, int color) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, vertical, horizontal);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + vertical, child.getBottom() + horizontal, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + vertical, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontal;
        private int vertical;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** Height of the dividers between rows, from a dimension resource. */
        public Builder setHorizontal(int dimenResId) {
            horizontal = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        /** Width of the dividers between columns, from a dimension resource. */
        public Builder setVertical(int dimenResId) {
            vertical = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder setColorResource(int colorResId) {
            color = context.getResources().getColor(colorResId);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontal, vertical, color);
        }
    }
}
