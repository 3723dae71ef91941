package com.aldedex.magneticcompasspro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The compass dial: a square of the given diameter showing the dial image, with the needle image
 * on top, turned to the current angle (animated when needle animation is on).
 */
public class GaugeView extends FrameLayout {
    private final ImageView gauge;
    private final ImageView needle;
    private int diameter;
    private int animationTime;
    private boolean needleAnimation = true;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gauge = new ImageView(context);
        gauge.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(gauge, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        needle = new ImageView(context);
        needle.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(needle, new LayoutParams(0, 0));
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
        requestLayout();
    }

    public int getDiameter() {
        return diameter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (diameter > 0) {
            int spec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setGaugeBackgroundResource(int resId) {
        gauge.setImageResource(resId);
    }

    public void setNeedleBackgroundResource(int resId) {
        needle.setImageResource(resId);
    }

    /** Sizes the needle w x h, its centre x px right of the dial's centre and its top y px below it. */
    public void createNeedle(int width, int height, int x, int y) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.leftMargin = diameter / 2 + x - width / 2;
        lp.topMargin = diameter / 2 + y;
        needle.setLayoutParams(lp);
        needle.setPivotX(width / 2f);
        needle.setPivotY(height / 2f);
    }

    public void setCurrentAngle(float angle) {
        needle.animate().cancel();
        if (needleAnimation && animationTime > 0) {
            needle.animate().rotation(angle).setDuration(animationTime).start();
        } else {
            needle.setRotation(angle);
        }
    }

    public void setCurrentValue(float value) {
        setCurrentAngle(value);
    }

    public float getMinValue() {
        return 0;
    }

    public void setAnimationTime(int defaultTime, int releaseTime) {
        animationTime = defaultTime;
    }

    public void setNeedleAnimation(boolean animate) {
        needleAnimation = animate;
    }
}
