// Stand-in for NiftySlider (com.litao.slider), which no registry serves: a slider of a float value
// between 0 and valueTo, with a secondary (buffered) value. It draws a plain track, the part up to
// the value in the track colour, and a round thumb; a drag moves the value and tells the listeners
// (touch start, value change with fromUser, touch stop) and the effect.
package com.litao.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class NiftySlider extends View {

    public interface OnValueChangeListener {
        void onValueChange(NiftySlider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(NiftySlider slider);

        void onStopTrackingTouch(NiftySlider slider);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private float valueTo = 100f;
    private float secondaryValue;
    private int trackHeight;
    private int thumbRadius;
    private int thumbShadowColor = Color.TRANSPARENT;
    private float thumbElevation;
    private ColorStateList trackTintList = ColorStateList.valueOf(Color.WHITE);
    private ColorStateList trackInactiveTintList = ColorStateList.valueOf(Color.GRAY);
    private ColorStateList thumbTintList = ColorStateList.valueOf(Color.WHITE);
    private SliderEffect<NiftySlider> effect;
    private OnValueChangeListener valueChangeListener;
    private OnSliderTouchListener sliderTouchListener;
    private Function1<NiftySlider, Unit> touchStartListener;
    private Function1<NiftySlider, Unit> touchStopListener;
    private Function3<NiftySlider, Float, Boolean, Unit> valueChangeFunction;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiftySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = Math.round(2 * density);
        thumbRadius = Math.round(6 * density);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        setValue(value, false);
    }

    /** Moves the value (kept within 0..valueTo) as the code asks, so fromUser is false. */
    public void setValue(float value, boolean animated) {
        // The animated argument is ignored in this stub, so the value always jumps at once, while
        // the library can animate the move when animated is true.
        updateValue(value, false);
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        if (value > valueTo) {
            updateValue(valueTo, false);
        }
        invalidate();
    }

    public void setSecondaryValue(float secondaryValue) {
        // The secondary value is only stored and clamped to 0..valueTo in this stub; onDraw never
        // draws it, while the library shows it on the track.
        this.secondaryValue = Math.max(0f, Math.min(secondaryValue, valueTo));
        invalidate();
    }

    public float getSecondaryValue() {
        return secondaryValue;
    }

    public void setTrackTintList(ColorStateList list) {
        trackTintList = list;
        invalidate();
    }

    public void setTrackInactiveTintList(ColorStateList list) {
        trackInactiveTintList = list;
        invalidate();
    }

    public void setThumbTintList(ColorStateList list) {
        thumbTintList = list;
        invalidate();
    }

    /** In px. */
    public void setTrackHeight(int height) {
        trackHeight = height;
        invalidate();
    }

    public int getTrackHeight() {
        return trackHeight;
    }

    /** In px. */
    public void setThumbRadius(int radius) {
        thumbRadius = radius;
        invalidate();
    }

    public int getThumbRadius() {
        return thumbRadius;
    }

    public void setThumbShadowColor(int color) {
        thumbShadowColor = color;
        invalidate();
    }

    public void setThumbElevation(float elevation) {
        thumbElevation = elevation;
        invalidate();
    }

    public void setEffect(SliderEffect<NiftySlider> effect) {
        this.effect = effect;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setOnValueChangeListener(Function3<NiftySlider, Float, Boolean, Unit> listener) {
        valueChangeFunction = listener;
    }

    public void setOnSliderTouchListener(OnSliderTouchListener listener) {
        sliderTouchListener = listener;
    }

    public void setOnSliderTouchStartListener(Function1<NiftySlider, Unit> listener) {
        touchStartListener = listener;
    }

    public void setOnSliderTouchStopListener(Function1<NiftySlider, Unit> listener) {
        touchStopListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (sliderTouchListener != null) {
                    sliderTouchListener.onStartTrackingTouch(this);
                }
                if (touchStartListener != null) {
                    touchStartListener.invoke(this);
                }
                if (effect != null) {
                    effect.onStartTacking(this);
                }
                updateValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    updateValue(valueAt(event.getX()), true);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (effect != null) {
                    effect.onStopTacking(this);
                }
                if (sliderTouchListener != null) {
                    sliderTouchListener.onStopTrackingTouch(this);
                }
                if (touchStopListener != null) {
                    touchStopListener.invoke(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float cy = getHeight() / 2f;
        float half = trackHeight / 2f;
        float x = left + (right - left) * fraction(value);
        paint.setColor(trackInactiveTintList.getColorForState(getDrawableState(), Color.GRAY));
        canvas.drawRect(left, cy - half, right, cy + half, paint);
        paint.setColor(trackTintList.getColorForState(getDrawableState(), Color.WHITE));
        canvas.drawRect(left, cy - half, x, cy + half, paint);
        if (thumbRadius > 0) {
            paint.setColor(thumbTintList.getColorForState(getDrawableState(), Color.WHITE));
            if (thumbElevation > 0) {
                paint.setShadowLayer(thumbElevation, 0, 0, thumbShadowColor);
            }
            canvas.drawCircle(x, cy, thumbRadius, paint);
            paint.clearShadowLayer();
        }
    }

    private float valueAt(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        return width <= 0 ? value : (x - left) / width * valueTo;
    }

    private float fraction(float v) {
        return valueTo <= 0 ? 0f : Math.max(0f, Math.min(v / valueTo, 1f));
    }

    private void updateValue(float newValue, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(newValue, valueTo));
        if (clamped == value) {
            return;
        }
        value = clamped;
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(this, clamped, fromUser);
        }
        if (valueChangeFunction != null) {
            valueChangeFunction.invoke(this, clamped, fromUser);
        }
        if (effect != null) {
            effect.onValueChanged(this, clamped, fromUser);
        }
        invalidate();
    }
}
