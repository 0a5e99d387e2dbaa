/*
 * Draws a fill bar made of a rounded background rectangle and a second rounded rectangle sized by
 * progress divided by max; when a corner radius is set, the drawing is clipped to a rounded
 * outline. XML attributes supply the colours, orientation and radius. setGradientColors switches
 * the fill to a mirrored linear gradient, which is rebuilt only when either colour changes.
 * Callers either set progress directly or call startAnimation, which loops progress from 1 to 100
 * every three seconds until stopAnimation or completeProgress. onMeasure records the width and
 * height that both onSizeChanged (clip path) and onDraw (rectangles) rely on.
 */
package com.garrilix.walk.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrilix.walk.R;

public class BatteryProgressView extends View {

    private Paint paint;
    private RectF bounds;
    private Path clipPath;

    private int backgroundColor;
    private int progressColor;
    private int gradientEndColor;

    private int gradientStartColor;
    private float roundRadius;

    /**
     * 0 fills from the left edge to the right; any other value fills upward from the bottom edge
     * (see onDraw).
     */
    private int orientation;

    private LinearGradient gradient;
    /**
     * Colours the current gradient was built from; onDraw compares them with the requested pair so
     * a new LinearGradient is created only when setGradientColors changed either one.
     */
    private int lastGradientStartColor;
    private int lastGradientEndColor;
    private Matrix gradientMatrix;
    private boolean gradientEnabled;

    private float progress;
    /**
     * Divisor for the fill fraction in onDraw; setProgress clamps every new progress to it.
     */
    private float max = 100;
    /**
     * True between startAnimation and stopAnimation; onAnimatorUpdate drops frames while it is
     * false, and startAnimation returns early while it is true.
     */
    private boolean animating;

    /**
     * Filled in onMeasure from the measure spec sizes, not from the arguments of onSizeChanged.
     */
    private int width;
    private int height;
    private ValueAnimator animator;

    public BatteryProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAnimator() {
        // Runs 1 to 100 linearly over 3000 ms and repeats forever, so with max 100 each cycle
        // sweeps the bar from 1% to full.
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> onAnimatorUpdate(animation));
    }

    private void onAnimatorUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Keeps animator frames from changing progress once animating has been cleared.
        if (animating) {
            setProgress(value);
        }
    }

    public BatteryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView);

        progressColor = a.getColor(R.styleable.BatteryProgressView_bpvProgressColor, Color.GREEN);
        backgroundColor = a.getColor(R.styleable.BatteryProgressView_bpvBackgroundColor, Color.TRANSPARENT);
        // Defaults are green fill, transparent background, orientation 0 (horizontal) and radius 0
        // (no clipping in onDraw).
        orientation = a.getInt(R.styleable.BatteryProgressView_bpvOrientation, 0);
        roundRadius = a.getDimension(R.styleable.BatteryProgressView_bpvRoundRadius, 0);

        a.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clip is applied only for rounded corners; the path it uses is rebuilt in
        // onSizeChanged.
        if (roundRadius > 0) {
            canvas.clipPath(clipPath);
        }
        try {
            bounds.set(0, 0, width, height);
            paint.setShader(null);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(bounds, roundRadius, roundRadius, paint);

            // Example: progress 30 with max 100 gives 0.3, so a 200 px wide horizontal bar fills x
            // 0..60, and a 100 px tall vertical bar fills y 70..100.
            float percent = progress / max;
            if (orientation == 0) {
                bounds.set(0, 0, width * percent, height);
            } else {
                bounds.set(0, height - (height * percent), width, height);
            }

            // At zero the fill rectangle is empty; painting it transparent leaves only the
            // background visible.
            if (percent != 0) {
                if (gradientEnabled) {
                    if (gradientStartColor != lastGradientStartColor
                            || gradientEndColor != lastGradientEndColor) {
                        // 颜色变化时才重新创建gradient
                        lastGradientStartColor = gradientStartColor;
                        lastGradientEndColor = gradientEndColor;

                        // The gradient runs along y from 0 to two thirds of the height and mirrors
                        // beyond that; for example, height 90 gives start to end over 0..60, then
                        // end back to start over 60..120.
                        gradient = new LinearGradient(
                                0,
                                0,
                                0,
                                height * 2 / 3,
                                gradientStartColor,
                                gradientEndColor,
                                Shader.TileMode.MIRROR
                        );
                        // The rotation matrix is made once, using the size at that moment, and
                        // reused for every later gradient: 180 degrees for horizontal bars and 90
                        // for vertical, about the view centre.
                        if (gradientMatrix == null) {
                            gradientMatrix = new Matrix();
                            if (orientation == 0) {
                                gradientMatrix.setRotate(180, width / 2, height / 2);
                            } else {
                                gradientMatrix.setRotate(90, width / 2, height / 2);
                            }
                        }
                        gradient.setLocalMatrix(gradientMatrix);
                    }
                    paint.setColor(progressColor);
                    paint.setShader(gradient);
                } else {
                    paint.setShader(null);
                    paint.setColor(progressColor);
                }
            } else {
                paint.setShader(null);
                paint.setColor(Color.TRANSPARENT);
            }

            canvas.drawRoundRect(bounds, roundRadius, roundRadius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the full offered size, so the view fills its parent's
        // limit rather than wrapping; UNSPECIFIED yields 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            // 宽度不可控
            width = 0;
        }

        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            height = heightSize;
        } else {
            // 高度不可控
            height = 0;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the width and height stored by onMeasure; the clip path is a single rounded
        // rectangle covering the whole view.
        bounds.set(0, 0, width, height);
        clipPath.reset();
        clipPath.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
    }

    /**
     * Zero is accepted and negative throws; progress already stored is not re-clamped until the
     * next setProgress.
     */
    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.max = max;
    }

    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        // Clamped to max, so 150 with max 100 stores 100; postInvalidate requests the redraw in a
        // way that also works off the UI thread.
        this.progress = Math.min(progress, this.max);
        postInvalidate();
    }

    /**
     * Takes effect on the next draw, since no invalidate is posted here.
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    /**
     * No member of this class sets gradientEnabled back to false; onDraw rebuilds the shader only
     * if either colour differs from the pair last drawn.
     */
    public void setGradientColors(int startColor, int endColor) {
        this.gradientEnabled = true;
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
    }

    public void stopAnimation() {
        animating = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Clears animating first so no further animator frame replaces the value; 100 is then clamped
     * to max.
     */
    public void completeProgress(){
        stopAnimation();
        setProgress(100);
    }

    /**
     * A new animator is built on every start, so the sweep restarts near 1 rather than resuming.
     */
    public void startAnimation() {
        if (animating) {
            return;
        }
        initAnimator();
        animating = true;
        animator.start();
    }

}
