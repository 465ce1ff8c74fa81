/*
 * Static helpers that colour a NumberPicker's divider and text and tint drawables; the class
 * cannot be instantiated.
 */
package com.obrevik.client.android.form;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * Colours for the form's pickers and drawables.
 */
public final class ITFormUtils {

    private ITFormUtils() {
    }

    /**
     * Colours the picker's selection divider with itform_divider_color; where the platform hides
     * the divider, the picker keeps its own.
     */
    public static void setNumberPickerDividerColor(Context context, NumberPicker picker) {
        try {
            // The divider is a private platform field reached by reflection; if it is absent or
            // cannot be accessed, the exception is printed and the picker stays as it was.
            Field divider = NumberPicker.class.getDeclaredField("mSelectionDivider");
            divider.setAccessible(true);
            // The colour is looked up by its resource name through ResourceGetter.
            divider.set(picker, new ColorDrawable(ContextCompat.getColor(context,
                    ResourceGetter.getInstance(context).getColorRId("itform_divider_color"))));
            // The picker is redrawn so the new divider shows at once.
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNumberPickerTextColor(NumberPicker picker, @ColorInt int color) {
        // From Android Q the public setter is used; before that only the picker's EditText
        // children are coloured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(color);
        } else {
            for (int i = 0; i < picker.getChildCount(); i++) {
                if (picker.getChildAt(i) instanceof EditText) {
                    ((EditText) picker.getChildAt(i)).setTextColor(color);
                }
            }
        }
        picker.invalidate();
    }

    /** A copy of the drawable, tinted with the colour. */
    public static Drawable getColorDrawable(Drawable drawable, @ColorInt int color) {
        // mutate keeps the tint from reaching other drawables that share this one's state, and
        // wrap lets DrawableCompat tint it on every version.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
