/*
 * A custom view that draws a grey track arc and, over it, a coloured arc whose length is progress
 * divided by max, with a text centred inside. Each setter stores its value and invalidates the
 * view, and onDraw then works out all sizes from the current view size.
 */
package com.obrevik.admission.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obrevik.admission.R;

/**
 * An open arc filled in proportion to progress / max, with a text at its centre.
 */
public class ArcProgress extends View {

    /**
     * Angles are in degrees, clockwise from three o'clock; starting at 135 and sweeping 270 leaves
     * a 90 degree gap at the bottom.
     */
    private static final float ARC_START = 135;
    private static final float ARC_SWEEP = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int max = 100;
    private int progress;
    private String text = "";

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the box is inset by it so the thick line
        // stays inside the view; a 200x200 view gives stroke 20 and box 20..180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        arcPaint.setStrokeWidth(stroke);
        box.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        arcPaint.setColor(getResources().getColor(R.color.result_background));
        canvas.drawArc(box, ARC_START, ARC_SWEEP, false, arcPaint);
        arcPaint.setColor(getResources().getColor(R.color.in_color));
        // Progress is capped at max, and a max of 0 or less draws no arc; progress 50 of 100
        // sweeps 135 degrees.
        canvas.drawArc(box, ARC_START, max > 0 ? ARC_SWEEP * Math.min(progress, max) / max : 0, false, arcPaint);
        textPaint.setTextSize(Math.min(getWidth(), getHeight()) / 5f);
        // Since ascent is negative, this baseline centres the text's glyphs vertically rather than
        // placing its top at the centre.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
