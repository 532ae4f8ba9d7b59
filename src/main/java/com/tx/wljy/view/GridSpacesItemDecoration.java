/*
 * Item decoration that spaces RecyclerView cells: every row except the first gets a top gap, and
 * horizontal gaps are split evenly across a row's columns. Spacing is given in dp and turned into
 * pixels on first use. The column count comes from the constructor or, failing that, from a
 * GridLayoutManager's span count.
 */
package com.tx.wljy.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sentinel meaning no column count is known. While it stays in place, every position counts as
     * the first row and the left and right offsets are left untouched.
     */
    private static final int DEFAULT_COLUMN = Integer.MAX_VALUE;
    private int horizontalSpacePX;
    private int verticalSpacePX;
    private int horizontalSpace;
    private int verticalSpace;
    private int column;


    public GridSpacesItemDecoration(int space) {
        this(space, space, DEFAULT_COLUMN);
    }

    public GridSpacesItemDecoration(int space, int column) {
        this(space, space, column);
    }

    public GridSpacesItemDecoration(int horizontalSpace, int verticalSpace, int column) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.column = column;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each spacing is converted once and cached. A spacing of 0 stays 0, and the check is
        // repeated on each call.
        if (horizontalSpacePX == 0 && horizontalSpace > 0) {
            horizontalSpacePX = dp2px(view.getContext(), horizontalSpace);
        }
        if (verticalSpacePX == 0 && verticalSpace > 0) {
            verticalSpacePX = dp2px(view.getContext(), verticalSpace);
        }

        if (column == DEFAULT_COLUMN && parent.getLayoutManager() instanceof GridLayoutManager) {
            column = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        outRect.top = verticalSpacePX;
        int position = parent.getChildLayoutPosition(view);
        int childCount = parent.getChildCount();
        if (isFirstRow(position)) {
            outRect.top = 0;
        }
        outRect.bottom = 0;
        if (column != DEFAULT_COLUMN) {
            // Each cell gives up (column-1)/column of one gap, shifted by its column index. With 3
            // columns and 30 px, originalSpace is 20 and the step is 10. Columns 0, 1 and 2 get
            // left/right of 0/20, 10/10 and 20/0, which leaves 30 px between neighbours and none
            // at the outer edges.
            float originalSpace = (column - 1) * horizontalSpacePX * 1.0f / column;
            outRect.left = (int) ((position % column) * (horizontalSpacePX - originalSpace));
            outRect.right = (int) (originalSpace - (position % column) * (horizontalSpacePX - originalSpace));
        }
    }

    boolean isFirstRow(int pos) {
        return pos < column;
    }

    boolean isLastRow(int pos, int childCount) {
        return childCount - pos <= column;
    }

    boolean isFirstColumn(int pos) {
        return pos % column == 0;
    }

    boolean isSecondColumn(int pos) {
        return isFirstColumn(pos - 1);
    }

    boolean isEndColumn(int pos) {
        return isFirstColumn(pos + 1);
    }

    boolean isNearEndColumn(int pos) {
        return isEndColumn(pos + 1);
    }

}
