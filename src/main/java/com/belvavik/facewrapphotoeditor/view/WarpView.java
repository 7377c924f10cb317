/*
 * Touch-driven image warp: a copied bitmap is drawn through a grid of vertices with
 * Canvas.drawBitmapMesh, and touches move the interior vertices near the finger. Construction only
 * sizes the arrays through configure. setWarpBitmap copies the bitmap and calls initPaints, which
 * creates the paints and fills the grid through buildMesh; drawWarp draws nothing until that has
 * happened. onTouchEvent maps each touch into bitmap coordinates using the scale and offsets
 * drawWarp last computed, then pushes, pulls, smooths or restores vertices by mode and redraws.
 * workPoints is the same array as meshPoints, so its edits are what gets drawn, while
 * originalPoints keeps the undistorted grid.
 */
package com.belvavik.facewrapphotoeditor.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.photo.editor.animation.FadeInUpdateListener;
import app.photo.editor.animation.FadeInAnimatorListener;
import app.photo.editor.animation.FadeOutUpdateListener;
import app.photo.editor.animation.FadeOutAnimatorListener;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

import java.util.ArrayList;
import java.util.List;

public class WarpView extends View {

    /** Recent touch points, used to average the stroke direction in smoothing mode. */
    public List<PointF> mStrokePoints;

    /**
     * Brush modes stored in mode; onTouchEvent compares mode against each one.
     */
    public static final int PULLING_MODE = 0;
    public static final int PUSHING_MODE = 1;
    public static final int SMOOTHING_MODE = 2;
    public static final int RESETTING_MODE = 3;
    /**
     * Radius of the brush circle drawn by onDraw, in bitmap units, because the circle is drawn on
     * the already scaled canvas.
     */
    public int brushRadius;
    /**
     * While true, onDraw draws the brush circle and keeps requesting redraws.
     */
    public boolean showBrush =  false;
    /**
     * Scratch rectangle reused by drawWarp for the four border bars.
     */
    public RectF tempRect;

    /** Current mode -- one of PULLING_MODE, PUSHING_MODE, RESETTING_MODE, SMOOTHING_MODE */
    public int mode;
    public Bitmap sourceBitmap,outputBitmap;
    /**
     * Fit scale and centring offsets, recomputed by every on-screen drawWarp and read by
     * onTouchEvent to undo the fit.
     */
    public float scale;
    public float offsetX, offsetY;

    public Paint gridPaint, clearPaint, borderPaint,brushPaint;

    /**
     * Divisor buildMesh uses to space the vertices; configure sets it to hDivisions.
     */
    public float gridDivisions = 0;

    /** Pixel coordinates of the mesh points. */
    public float[] meshPoints, originalPoints, workPoints;

    public float touchX, touchY;
    /**
     * Applied to each touch after the offset and scale are undone; configure creates it as an
     * identity matrix.
     */
    public Matrix transformMatrix;

    /** Whether to show the grid or not. */
    public boolean showGrid;

    /**
     * rowStride is the number of floats in one mesh row when columns equal rows. With 216
     * divisions it is 217 + 217 = 434, which is 217 vertices of two floats each.
     */
    public int gridColumns, gridRows, vertexCount, rowStride;

    public WarpView(Context context) {
        super(context);
        // Integer division: 1080 px gives 216 divisions per side. The mesh is built later, in
        // setWarpBitmap.
        configure(OptionActivity.screenWidth / 5, OptionActivity.screenWidth / 5, false, SMOOTHING_MODE);
    }

    public WarpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(OptionActivity.screenWidth / 5, OptionActivity.screenWidth / 5, false, SMOOTHING_MODE);
    }

    public WarpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure(OptionActivity.screenWidth / 5, OptionActivity.screenWidth / 5, false, SMOOTHING_MODE);
    }

    /**
     * Lays out gridColumns + 1 vertices per row on gridColumns + 1 rows, evenly spread across the
     * bitmap, and writes them into both meshPoints and originalPoints. For a 2000 px wide bitmap
     * with 216 divisions, column 108 sits at x = 1000. Rows also use gridColumns, so the grid has
     * the same vertex count in each direction. Rewriting meshPoints in place undoes all warping.
     */
    public final void buildMesh() {
        float width = sourceBitmap.getWidth();
        float height = sourceBitmap.getHeight();
        int index = 0;
        for (int yy = 0; yy <= gridColumns; yy++) {
            float fy = height * yy / gridDivisions;
            for (int xx = 0; xx <= gridColumns; xx++) {
                float fx = width * xx / gridDivisions;
                meshPoints[(index * 2) + 0] = fx;
                meshPoints[(index * 2) + 1] = fy;
                originalPoints[(index * 2) + 0] = fx;
                originalPoints[(index * 2) + 1] = fy;
                ++index;
                // Aliases meshPoints rather than copying it, so touch edits on workPoints show up
                // in what drawWarp renders.
                workPoints = meshPoints;
            }
        }
    }

    public void animateBrushIn(float ax, float ay, Paint p){
        // Counts from 0 to half of screenWidth / 5 (108 on a 1080 px screen) over 500 ms and
        // reports to fade-in listeners bound to this view. Each call starts a new animator.
        ValueAnimator animator = ValueAnimator.ofInt(0, (OptionActivity.screenWidth/5)/2);
        animator.setDuration(500);
        animator.addUpdateListener(new FadeInUpdateListener(WarpView.this));
        animator.addListener(new FadeInAnimatorListener(WarpView.this));
        animator.start();
    }

    /**
     * Resets the zoom and offsets, and allocates fresh vertex arrays sized from vertexCount plus
     * an empty stroke history. The showGrid field is set to false whatever is passed; the argument
     * only decides whether buildMesh runs now. buildMesh reads sourceBitmap, so true must not be
     * passed before a bitmap is set, and the constructors pass false.
     */
    public void configure(int hDivisions, int vDivisions, boolean showGrid, int mode) {
        this.gridDivisions = hDivisions;
        meshPoints = null;
        originalPoints = null;
        workPoints = null;
        mStrokePoints = null;

        transformMatrix = null;
        tempRect = null;

        gridColumns = hDivisions;
        gridRows = vDivisions;
        // This equals the floats per row only when hDivisions == vDivisions, which the
        // constructors ensure by passing the same value twice.
        rowStride = (gridColumns + 1) + (gridRows + 1);
        vertexCount = (gridRows + 1) * (gridColumns + 1);

        this.mode = mode;
        this.showGrid = false;
        meshPoints = new float[vertexCount * 2];
        originalPoints = new float[vertexCount * 2];
        transformMatrix = new Matrix();
        scale = 1;
        offsetX = 0;
        offsetY = 0;

        tempRect = new RectF();
        mStrokePoints = new ArrayList<PointF>();
        // build meshPoints
        if (showGrid) {
            buildMesh();
        }
    }

    public void drawWarp(Canvas canvas, boolean isForSave) {
        // Nothing is drawn before setWarpBitmap or after the bitmap is recycled. A null clearPaint
        // means initPaints has not run yet.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        if (clearPaint == null) {
            return;
        }
        if(isForSave) {
            // Saving renders the mesh at bitmap scale into outputBitmap, which must already be set
            // and mutable. No fit or border is applied.
            Canvas outCanvas = new Canvas(outputBitmap);
            // Mesh width and height are both gridColumns, matching the grid that buildMesh lays
            // out.
            outCanvas.drawBitmapMesh(sourceBitmap, gridColumns, gridColumns, meshPoints, 0, null, 0, null);
            return;
        }

        int deviceWidth = getWidth();
        int deviceHeight = getHeight();

        int origBitmapWidth = sourceBitmap.getWidth();
        int origBitmapHeight = sourceBitmap.getHeight();

        // Fits the whole bitmap inside the view, then centres. View 1080x1440 with bitmap
        // 2000x3000: scale 0.48, offsetX 60, offsetY 0.
        this.scale = Math.min((float) deviceWidth / origBitmapWidth, (float) deviceHeight / origBitmapHeight);
        this.offsetX = (deviceWidth - (origBitmapWidth * this.scale)) / 2;
        this.offsetY = (deviceHeight - (origBitmapHeight * this.scale)) / 2;
        Log.d("skia", "mdx = " +this.offsetX+ "mdy = "+this.offsetY);

        // Scale first, then translate, so bitmap coordinates map to view coordinates. After
        // concat, the mesh and every later shape are drawn in bitmap units.
        Matrix matrix = new Matrix();
        matrix.postScale(this.scale, this.scale);
        matrix.postTranslate(this.offsetX, this.offsetY);
        canvas.concat(matrix);
        canvas.drawBitmapMesh(sourceBitmap, gridColumns, gridColumns, meshPoints, 0, null, 0, null);

                    // The letterbox bars are known in view coordinates, so each one is mapped back
                    // through the inverse matrix before it is drawn on the transformed canvas.
                    // With offsetX 60 and scale 0.48, the left bar spans 0..60 view px, which
                    // becomes -125..0 in bitmap units. Filled black, the bars cover any vertices
                    // dragged beyond the fitted image.
                    Matrix invertMatrix = new Matrix(matrix);
                    invertMatrix.invert(invertMatrix);

                    tempRect.set(0, 0, this.offsetX, deviceHeight);
                    invertMatrix.mapRect(this.tempRect);
                    canvas.drawRect(this.tempRect, this.borderPaint);

                    tempRect.set(deviceWidth - this.offsetX, 0, deviceWidth, deviceHeight);
                    invertMatrix.mapRect(this.tempRect);
                    canvas.drawRect(this.tempRect, this.borderPaint);

                    tempRect.set(0, 0, deviceWidth, this.offsetY);
                    invertMatrix.mapRect(this.tempRect);
                    canvas.drawRect(this.tempRect, this.borderPaint);

                    tempRect.set(0, deviceHeight - this.offsetY, deviceWidth, deviceHeight);
                    invertMatrix.mapRect(this.tempRect);
                    canvas.drawRect(this.tempRect, this.borderPaint);

        if (showGrid) {
            // horizontal grid lines
            int i = 1;
            // Joins each vertex to the next one in the array. Every 101st vertex is skipped as a
            // start point, so no line links it to the vertex after it.
            for (int j = 0; j < meshPoints.length - 2; j += 2) {
                if(i%101!=0){
                    canvas.drawLine(meshPoints[j], meshPoints[j + 1], meshPoints[j + 2], meshPoints[j + 3], gridPaint);
                }
                i++;
            }

            // vertical grid lines
            i = 1;
            // Joins each vertex to the one 202 floats (101 vertices) further on.
            for (int j = 0; j < meshPoints.length - 203; j += 2) {
                if(i%101!=0){
                    canvas.drawLine(meshPoints[j], meshPoints[j + 1], meshPoints[j + 202], meshPoints[j + 203], gridPaint);
                }
                i++;
            }
            canvas.drawPoints(meshPoints, gridPaint);
        }
    }


    /**
     * Creates the four paints and then rebuilds the mesh, so every call also discards the current
     * warp. Creating clearPaint here is what lets drawWarp proceed.
     */
    public final void initPaints() {
        setFocusable(true);
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.BLACK);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.FILL);
        brushPaint = new Paint();
        brushPaint.setStrokeWidth(2);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setColor(Color.GREEN);
        brushPaint.setAntiAlias(true);
        buildMesh();
    }

    public void animateBrushOut(float ax, float ay, Paint p){
        // Same animation as animateBrushIn, but it runs from half of screenWidth / 5 down to 0 and
        // reports to fade-out listeners.
        ValueAnimator animator = ValueAnimator.ofInt((OptionActivity.screenWidth/5)/2, 0);
        animator.setDuration(500);
        animator.addUpdateListener(new FadeOutUpdateListener(WarpView.this));
        animator.addListener(new FadeOutAnimatorListener(WarpView.this));
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void setWarpBitmap(Bitmap bitmap) {
        // Works on a mutable ARGB_8888 copy, so the caller's bitmap is not drawn or changed here.
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true);
        sourceBitmap.setHasAlpha(true);
        // Paints and mesh are built only once a bitmap exists, because buildMesh reads its size.
        initPaints();
    }

    public void reset(){
        // Rebuilding the mesh returns every vertex to its original grid position, and invalidate
        // then redraws.
        initPaints();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawWarp(canvas, false);

        if (showBrush) {
            // touchX and touchY are in bitmap coordinates, which fits because drawWarp left the
            // fit matrix concatenated on this canvas.
            canvas.drawCircle(touchX, touchY, brushRadius, brushPaint);
            // Keeps redrawing every frame for as long as showBrush stays true.
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new stroke starts with an empty history, so the smoothing direction does not
            // carry over from the previous gesture.
            mStrokePoints.clear();
        }

        // map the touch position into bitmap coordinates
        float um[] = new float[2];
        // Undoes drawWarp's fit. With offsetX 60 and scale 0.48, a touch at view x 300 becomes
        // (300 - 60) / 0.48 = 500 in the bitmap.
        um[0] = -this.offsetX / scale + event.getX() / scale;
        um[1] = -this.offsetY / scale + event.getY() / scale;
        this.transformMatrix.mapPoints(um);

        this.touchX = um[0];
        this.touchY = um[1];

        if (mode == PUSHING_MODE) {
            // Starts a new brush animation on every touch event in this mode, moves included.
            animateBrushIn(this.touchX, this.touchY, brushPaint);
            final float ux = um[0], uy = um[1];
            if (workPoints != null) {
                // Walks rows 1 to gridColumns - 1, two floats at a time. The skip test drops the
                // first and last vertex of each row, so the border of the mesh never moves. Inside
                // the loop, scale is a local falloff weight that hides the zoom field.
                for (int i = rowStride; i < rowStride * gridColumns; i += 2) {
                    if (i % rowStride == 0 || i % rowStride == gridColumns + gridRows) continue;
                    float dx = workPoints[i + 0], dy = workPoints[i + 1];
                    float ddx = ux - dx, ddy = uy - dy;
                    float nx = 0;
                    float ny = 0;
                    // Linear falloff over a radius of gridColumns / 2 bitmap pixels. With 216
                    // divisions the radius is 108 px, so a vertex 54 px away gets weight 0.5 and
                    // scale 0.025, and moves 2.5% of its distance directly away from the touch.
                    float dist = (float) (1.0 -
                            (Math.sqrt(ddx * ddx + ddy * ddy) / ((double) (gridColumns / 2))));
                    if (dist < 0) dist = 0;
                    float scale = dist * 0.05f;
                    workPoints[i + 0] -= nx + ddx * scale;
                    workPoints[i + 1] -= ny + ddy * scale;
                }
            }
        }
        if (mode == PULLING_MODE) {
            animateBrushOut(this.touchX, this.touchY, brushPaint);
            // Pulls the mesh points towards the touch position.
            final float ux = um[0], uy = um[1];
            if (workPoints != null) {
                for (int i = rowStride; i < rowStride * gridColumns; i += 2) {
                    if (i % rowStride == 0) continue;
                    if (i % rowStride == gridColumns + gridRows) continue;
                    float dx = workPoints[i + 0], dy = workPoints[i + 1];
                    float ddx = ux - dx, ddy = uy - dy;
                    float nx = 0;
                    float ny = 0;
                    float dist = (float) (1.0 -
                            (Math.sqrt(ddx * ddx + ddy * ddy) / ((double) (gridColumns / 2))));
                    if (dist < 0) dist = 0;
                    float scale = dist * 0.05f;

                    if(scale >= 1) {
                        workPoints[i + 0] = ux;
                        workPoints[i + 1] = uy;
                    } else{
                        // Adding the offset moves the vertex toward the touch by the weighted
                        // fraction, the opposite of the push branch.
                        workPoints[i + 0] += nx + ddx * scale;
                        workPoints[i + 1] += ny + ddy * scale;
                    }
                }
            }
        }
        if (mode == SMOOTHING_MODE) {
            float ux = um[0], uy = um[1];
            if (workPoints != null) {
                final float FEATHER_DIST = gridColumns / 2;
                mStrokePoints.add(new PointF(ux, uy));
                // Keeps at most the last 10 touch points.
                if (mStrokePoints.size() > 10) mStrokePoints.remove(0);
                if (mStrokePoints.size() >= 2) {
                    float dx = mStrokePoints.get(0).x;
                    float dy = mStrokePoints.get(0).y;
                    float dxsum = 0, dysum = 0;
                    float odx = dx, ody = dy;
                    // The successive differences telescope, so the sums equal the last point minus
                    // the first point.
                    for (int i = 1; i < mStrokePoints.size(); ++i) {
                        dx = mStrokePoints.get(i).x;
                        dy = mStrokePoints.get(i).y;
                        dxsum += dx - odx;
                        dysum += dy - ody;
                        odx = dx;
                        ody = dy;
                    }
                    // Divides by the point count, not by the number of steps: x at 100, 110 and
                    // 120 gives 20 / 3, about 6.7 px.
                    dxsum /= mStrokePoints.size();
                    dysum /= mStrokePoints.size();
                    for (int i = rowStride; i < rowStride * gridColumns; i += 2) {
                        if (i % rowStride == 0) continue;
                        if (i % rowStride == gridColumns + gridRows) continue;
                        dx = workPoints[i + 0];
                        dy = workPoints[i + 1];
                        float pdx = ux - dx, pdy = uy - dy;
                        float ddx = 0;
                        float ddy = 0;
                        float dist = (float) (1.0 -
                                (Math.sqrt(pdx * pdx + pdy * pdy) / ((double) FEATHER_DIST)));
                        if (dist < 0) dist = 0;
                        // A vertex at the touch moves by half the averaged step, and the movement
                        // fades to zero at FEATHER_DIST.
                        float scale = dist * 0.50f;
                        workPoints[i + 0] += dxsum * scale + ddx;
                        workPoints[i + 1] += dysum * scale + ddy;
                    }
                }
            }
        }

        if (mode == RESETTING_MODE) {
            final float FEATHER_DIST = gridColumns / 2;
            float ux = um[0], uy = um[1];
            if (workPoints != null) {
                for (int i = rowStride; i < rowStride * gridColumns; i += 2) {
                    if (i % rowStride == 0) continue;
                    if (i % rowStride == gridColumns + gridRows) continue;
                    float dx = workPoints[i + 0], dy = workPoints[i + 1];
                    float ddx = ux - dx, ddy = uy - dy;
                    // Vector from the current vertex back to its undistorted position from
                    // buildMesh.
                    float nx = originalPoints[i + 0] - dx;
                    float ny = originalPoints[i + 1] - dy;
                    float dist = (float) (1.0 -
                            (Math.sqrt(ddx * ddx + ddy * ddy) / ((double) FEATHER_DIST)));
                    if (dist < 0) dist = 0;
                    // At full weight, right at the touch, a vertex snaps straight back to its
                    // original place. Halfway to FEATHER_DIST it covers half the way.
                    float scale = dist * 1.0f;
                    workPoints[i + 0] += nx * scale;
                    workPoints[i + 1] += ny * scale;
                } // for
            } // if
        } // if
        // Every mode triggers a redraw, even one that moved nothing.
        invalidate();

        // Returning true claims the gesture, so the view keeps receiving its move and up events.
        return true;
    }

    /**
     * Set the brushing mode.
     * @param mode One of WarpView.PUSHING_MODE, .PULLING_MODE, .SMOOTHING_MODE, .RESETTING_MODE
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
