/*
 * Image view that always comes out square: it measures as a normal ImageView, then replaces the
 * height with the measured width.
 */
package com.belvavik.facewrapphotoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SquareImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height follows width, so a 300 px wide cell yields 300x300 whatever the image's aspect
        // ratio.
        setMeasuredDimension(width, width);
    }
}
