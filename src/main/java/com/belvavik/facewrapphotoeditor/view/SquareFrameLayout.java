package com.belvavik.facewrapphotoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that always measures itself to a square.
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSize == 0 && heightSize == 0) {
            // If there are no constraints on size, let FrameLayout
            // measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // FrameLayout will take the maximum space requested by its
            // children,
            // therefore, let's find the smallest between its measured
            // width and height, and use that value to measure ourself.
            // That means that we will be a square with
            // size == smallest dimension.
            int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            // Overrides the size FrameLayout just set. Children needing 200 x 320 give 200 x 200.
            setMeasuredDimension(minSize, minSize);
        } else {
            // If either one of at least width and height are set, let's
            // be as big as we can.
            // Find out which one of width and height was set and use
            // that.
            int finalDimen;
            // Only the nonzero side is known, so it becomes the edge: 300 and 0 give 300.
            if (widthSize == 0 || heightSize == 0) {
                // One size is zero, find out which one.
                finalDimen = Math.max(widthSize, heightSize);
            } else {
                // Both sides known: the smaller one is used so the square fits, e.g. 300 x 500
                // gives 300.
                finalDimen = Math.min(widthSize, heightSize);
            }

            // Use MeasureSpec.EXACTLY to size ourselves.
            int finalMeasureSpec = MeasureSpec.makeMeasureSpec(finalDimen,
                    MeasureSpec.EXACTLY);
            // Incoming spec modes are dropped. Children are measured against the EXACTLY square
            // even if the parent offered AT_MOST.
            super.onMeasure(finalMeasureSpec, finalMeasureSpec);
        }
    }
}
