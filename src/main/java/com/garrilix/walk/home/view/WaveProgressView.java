/*
 * A custom View that fills itself with two scrolling sine waves up to a level set by progress over
 * max, clipped to a shape with a curved bottom edge. onSizeChanged builds one sine period as wide
 * as the view, plus the clip path and the scroll speeds. Each onDraw copies that wave shifted by
 * two offsets, fills the area below each copy, advances the offsets and schedules the next frame.
 * startAnimation builds a looping animator that drives the progress and runs a caller's Runnable
 * each time it loops.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class WaveProgressView extends View {

    //画波浪所用画笔
    private Paint firstPaint;
    private Paint secondPaint;
    //代表波浪的基本波线，其他波线都由其波动得来
    private float[] baseWave;
    //代表第一根波浪线
    private float[] firstWave;
    //代表第二根波浪线
    private float[] secondWave;
    //默认波浪颜色
    private final int defaultWaveColor = Color.parseColor("#a1ccf2");
    private int waveColor;
    //波高
    private float waveHeight;
    //View的宽度和高度
    private int width;
    private int height;
    //波浪偏移的距离
    private int firstOffset;
    private int secondOffset;
    /**
     * Pixels moved per frame, scaled so that a 330dp-wide view moves 4dp (first) and 6dp (second)
     * per frame.
     */
    private int firstSpeed;
    private int secondSpeed;
    /**
     * Defaults to 100; progress/max is a float division, so a max of 0 gives an infinite or NaN
     * level rather than an exception.
     */
    private int max;
    private int progress;
    /**
     * While true, the animator's values are ignored, so progress keeps its last value.
     */
    private boolean stopped;
    private Path wavePath;
    private Context mContext;

    private ValueAnimator animator;
    /**
     * Runs on every repeat of the animator, once per 3.5 s loop.
     */
    private Runnable animatorReplaceListener;

    public WaveProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    private void setupAnimator() {
        // Values from 3 to 100 are passed to setProgress as absolute progress, cut to int, without
        // regard to max.
        animator = ValueAnimator.ofFloat(3, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (!stopped) {
                    WaveProgressView.this.setProgress((int) value);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animatorReplaceListener != null) {
                    animatorReplaceListener.run();
                }
            }
        });
    }

    public void setAnimatorReplaceListener(Runnable animatorReplaceListener) {
        this.animatorReplaceListener = animatorReplaceListener;
    }

    /**
     * 按偏移量循环移动基本波线，得到两根波浪线，造成波浪翻滚效果
     */
    private void rotateWaves() {
        // Left rotation by the offset: with width 5 and offset 2, firstWave becomes base[2],
        // base[3], base[4], base[0], base[1]; the offset must not exceed the array length.
        System.arraycopy(baseWave, firstOffset, firstWave, 0, baseWave.length - firstOffset);
        System.arraycopy(baseWave, 0, firstWave, baseWave.length - firstOffset, firstOffset);
        System.arraycopy(baseWave, secondOffset, secondWave, 0, baseWave.length - secondOffset);
        System.arraycopy(baseWave, 0, secondWave, baseWave.length - secondOffset, secondOffset);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);

        waveColor = ta.getColor(R.styleable.WaveProgressView_wave_color, defaultWaveColor);
        max = ta.getInt(R.styleable.WaveProgressView_wave_max, 100);
        waveHeight = ta.getDimension(R.styleable.WaveProgressView_wave_height, 15f);

        wavePath = new Path();
        firstPaint = new Paint();
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setColor(waveColor);
        firstPaint.setAntiAlias(false);

        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);


        secondPaint = new Paint();
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(waveColor);
        secondPaint.setAntiAlias(false);

        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int progress = ta.getInt(R.styleable.WaveProgressView_wave_progress, 0);
        // Runs before any size is known; postInvalidate only schedules a draw, so onDraw is not
        // reached here.
        setProgress(progress);

        ta.recycle();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Everything drawn next is cut to the curved-bottom shape built in onSizeChanged.
        canvas.clipPath(wavePath);
        rotateWaves();
        // Level line measured from the bottom: height 200, progress 50, max 100 gives 200 - 0.5 *
        // 200 = 100.
        float currentY = height - (float) progress / max * height;
        // baseWave lies between -2 * waveHeight and 0, so each column starts at the level line or
        // up to twice the amplitude below it and runs to the bottom.
        for (int i = 0; i < width; i++) {
            canvas.drawLine(i, currentY - firstWave[i], i, height, firstPaint);
        }
        // The second wave is painted over the first, so only the parts of the first wave above it
        // stay visible.
        for (int i = 0; i < width; i++) {
            canvas.drawLine(i, currentY - secondWave[i], i, height, secondPaint);
        }
        canvas.restore();

        firstOffset += firstSpeed;
        secondOffset += secondSpeed;
        if (firstOffset >= width) {
            firstOffset = 0;
        }
        if (secondOffset > width) {
            secondOffset = 0;
        }

        // This redraw loop runs on its own, so the waves keep scrolling after stopAnimation; only
        // a wave height of 0 or less ends it.
        if (waveHeight > 0) {
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // The arrays are rebuilt at every size change, since rotateWaves and onDraw index them up
        // to the width.
        baseWave = new float[w];
        firstWave = new float[w];
        secondWave = new float[w];
        // The offsets index the arrays, so they start again at the new width's origin.
        firstOffset = 0;
        secondOffset = 0;

        // One full sine period spans the width, so the rotated copies join without a seam at the
        // wrap point.
        float angle = (float) (Math.PI * 2 / width);
        // 画出基本波的曲线：正弦波，一个周期
        for (int i = 0; i < width; i++) {
            baseWave[i] = (float) (waveHeight * Math.sin(i * angle) - waveHeight);
        }

        int waterHeight = 15;
        wavePath.reset();
        wavePath.moveTo(0, 0);
        wavePath.lineTo(width, 0);
        wavePath.lineTo(width, height - waterHeight);
        // The quadratic curve's middle point lies at 0.5 * (height - 15) + 0.5 * (height + 15) =
        // height, so the bottom edge dips to the view's bottom at its center.
        wavePath.quadTo(width / 2f, height + waterHeight, 0, height - waterHeight);
        wavePath.close();

        Rect rect = new Rect(0, 0, width, height);

        // Integer maths, multiplying before dividing: at density 2 with width 660 px, 8 * 660 /
        // 660 = 8 px; a narrow view can round down to 0 and stop the scrolling.
        firstSpeed = dpToPx(mContext, 4) * width / dpToPx(mContext, 330);
        secondSpeed = dpToPx(mContext, 6) * width / dpToPx(mContext, 330);
    }

    /**
     * invalidate must be called on the UI thread, whereas setProgress uses postInvalidate and can
     * be called from any thread.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setWaveColor(int color) {
        firstPaint.setColor(color);
        secondPaint.setColor(color);
        invalidate();
    }

    public void setWaveColors(int colorDarker, int colorLighter) {
        firstPaint.setColor(colorDarker);
        secondPaint.setColor(colorLighter);
        invalidate();
    }

    /**
     * Reports true only if not stopped and an animator exists and is running.
     */
    public boolean isAnimating() {
        if (stopped) {
            return false;
        }
        if (animator == null) {
            return false;
        }
        return animator.isRunning();
    }

    /**
     * Cancels the animator but keeps the current progress.
     */
    public void stopAnimation() {
        stopped = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void startAnimation() {
        // A new animator is built on every start, and the listeners are attached to it; the one
        // before is cancelled first.
        stopAnimation();
        setupAnimator();
        // Cleared after stopAnimation has set it and before start, so the first update of the new
        // animator is not ignored.
        stopped = false;
        animator.start();
    }
}
