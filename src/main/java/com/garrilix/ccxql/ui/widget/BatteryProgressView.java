/*
 * Draws a rounded bar whose filled share is progress divided by max. The bar fills from the left
 * when horizontal or from the bottom when vertical, over a background rect. Colors, orientation
 * and corner radius come from XML attributes. onMeasure stores the size, onSizeChanged builds the
 * rounded clip outline from it, and onDraw paints both rects inside that clip. startAnimation
 * loops the progress from 1 to 100 every three seconds until stopAnimation, and window detach and
 * reattach pause and resume the loop.
 */
package com.garrilix.ccxql.ui.widget;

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
import android.widget.LinearLayout;

import com.garrilix.ccxql.R;

/**
 * 电池进度条
 */
public class BatteryProgressView extends View {

    //控件宽高
    private int viewWidth;
    /**
     * viewWidth and viewHeight are set in onMeasure, and all drawing uses them rather than
     * getWidth or getHeight.
     */
    private int viewHeight;

    //画笔
    private Paint paint;
    /**
     * One rect is reused for the background, the fill and the clip outline, which avoids
     * allocating during onDraw.
     */
    private RectF bounds;
    /**
     * The clip outline is used only when roundRadius > 0, so both rects share the same rounded
     * corners.
     */
    private Path progressPath;

    /**
     * 最大值
     */
    private float max = 100f;
    /**
     * 当前进度
     */
    private float progress;
    /**
     * 进度条颜色
     */
    private int progressColor;
    /**
     * 背景颜色
     */
    private int backgroundColor;
    /**
     * 进度条方向
     */
    private int orientation;
    /**
     * 是否使用进度渐变
     */
    private boolean useGradient;
    /**
     * 进度渐变开始颜色
     */
    private int startColor;
    /**
     * lastStartColor and lastEndColor are the colors the current gradient was built from; a new
     * LinearGradient is made only when either of them differs.
     */
    private int lastStartColor;
    /**
     * 进度渐变结束颜色
     */
    private int endColor;
    private int lastEndColor;
    /**
     * 变色矩阵
     */
    private Matrix gradientMatrix;

    /**
     * 变色渐变
     */
    private LinearGradient gradient;

    /**
     * 圆角
     */
    private float roundRadius;

    /**
     * animating is true from startAnimation until stopAnimation. Update callbacks and reattachment
     * check it before touching progress.
     */
    private boolean animating;
    private ValueAnimator animator;

    public BatteryProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults are green progress, a transparent background, horizontal orientation and a
        // zero radius. typedArray is recycled once every attribute has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView);
        progressColor = typedArray.getColor(R.styleable.BatteryProgressView_bpvProgressColor, Color.GREEN);
        backgroundColor = typedArray.getColor(R.styleable.BatteryProgressView_bpvBackgroundColor, Color.TRANSPARENT);
        orientation = typedArray.getInt(R.styleable.BatteryProgressView_bpvOrientation, LinearLayout.HORIZONTAL);
        roundRadius = typedArray.getDimension(R.styleable.BatteryProgressView_bpvRoundRadius, 0);
        typedArray.recycle();

        initPaints();
    }

    private void initAnimator() {
        // The range 1 to 100 ignores max. With max 100 the bar sweeps from 1% to full in 3000 ms
        // and then restarts; with a smaller max, setProgress holds the bar full for the rest of
        // each cycle.
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Checking the flag means a callback already queued when stopAnimation runs leaves
        // progress unchanged.
        if (animating) {
            setProgress(value);
        }
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        progressPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (roundRadius > 0) {
            // The clip is applied before either rect is drawn, so the fill's right or top edge is
            // also trimmed to the rounded outline.
            canvas.clipPath(progressPath);
        }
        try {
            //绘制背景
            bounds.set(0, 0, viewWidth, viewHeight);
            paint.setShader(null);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(bounds, roundRadius, roundRadius, paint);
            // For example, progress 40 with max 100 gives 0.4. A horizontal view 500 wide fills x
            // from 0 to 200; a vertical view 300 high fills y from 180 to 300.
            float percent = progress / max;
            if (orientation == LinearLayout.HORIZONTAL) {
                bounds.set(0, 0, viewWidth * percent, viewHeight);
            } else {
                bounds.set(0, viewHeight - viewHeight * percent, viewWidth, viewHeight);
            }
            // At zero the paint is made transparent, so the empty rect drawn below leaves the
            // background unchanged.
            if (percent != 0) {
                if (useGradient) {
                    if (startColor != lastStartColor || endColor != lastEndColor) {
                        lastStartColor = startColor;
                        lastEndColor = endColor;
                        // The gradient runs top to bottom and ends at two thirds of the height;
                        // below that, CLAMP repeats endColor.
                        gradient = new LinearGradient(0, 0, 0, viewHeight * 2 / 3, startColor, endColor, Shader.TileMode.CLAMP);
                        // The matrix is created once and keeps the orientation seen on the first
                        // build. Rotating by -90 about the centre turns the vertical gradient
                        // horizontal.
                        if (gradientMatrix == null) {
                            gradientMatrix = new Matrix();
                            if (orientation == LinearLayout.HORIZONTAL) {
                                gradientMatrix.setRotate(-90, viewWidth / 2, viewHeight / 2);
                            } else {
                                gradientMatrix.setRotate(0, 0, 0);
                            }
                        }
                        gradient.setLocalMatrix(gradientMatrix);
                    }

                    // With a shader set, the shader supplies the colors; the paint color only
                    // contributes its alpha.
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

        // EXACTLY and AT_MOST both take the full offered size, so wrap_content fills the available
        // space. UNSPECIFIED gives 0, and nothing is drawn.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            viewHeight = heightSize;
        } else {
            viewHeight = 0;
        }
        // setMeasuredDimension replaces the size super.onMeasure set, so the stored fields and the
        // measured size match.
        setMeasuredDimension(viewWidth, viewHeight);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clip uses the fields onMeasure stored, which match w and h because
        // setMeasuredDimension uses them.
        bounds.set(0, 0, viewWidth, viewHeight);
        progressPath.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
    }

    /**
     * Zero is accepted; only negative values throw. setMax shares the lock with setProgress, so a
     * clamp never sees a half-applied max.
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
        // Values above max are capped: progress 150 with max 100 stores 100. postInvalidate lets
        // the animator or any other thread request the redraw.
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    /**
     * The new color shows at the next draw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // A second call while running returns early, so only one animator is active at a time.
        if (animating) {
            return;
        }
        // A new animator is built on each start, so every run begins again at 1.
        initAnimator();
        animating = true;
        animator.start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // The flag is cleared before cancel, so any update still delivered skips setProgress.
        animating = false;
        if (animator != null) {
            animator.cancel();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again goes on with the animation its detach cancelled.
        if (animating && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless animator would otherwise keep running, and holding the view, once it is gone.
        if (animator != null) {
            animator.cancel();
        }
    }


}
