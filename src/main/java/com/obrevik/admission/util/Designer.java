/*
 * Holds the current theme style resource as process-wide static state, starting at the light
 * style, and applies a font from the app's assets to the toolbar's two title views.
 */
package com.obrevik.admission.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.obrevik.admission.R;

/**
 * Theme settings
 */
public class Designer {
    public static final int LIGHT = R.style.AppTheme;
    public static final int DARK = R.style.AppTheme_Dark;

    private static int currentTheme = R.style.AppTheme;

    public static int getCurrentTheme() {
        return currentTheme;
    }

    /**
     * Stores any int without checking it is LIGHT or DARK; the value lasts only while the process
     * lives.
     */
    public static void setCurrentTheme(int currentTheme) {
        Designer.currentTheme = currentTheme;
    }

    /**
     * Applies the custom font to the toolbar title views
     */
    public static void formatActionBarTitle(Context context, Toolbar actionBar){
        TextView titleInter = (TextView) actionBar.findViewById(R.id.action_bar_title_inter_id);
        TextView titleTicket = (TextView) actionBar.findViewById(R.id.action_bar_title_ticket_id);

        // The font is read from assets on each call, and both title views must exist in the
        // toolbar for setTypeface to succeed.
        Typeface obreVikFont = Typeface.createFromAsset(context.getAssets(), "fonts/obrevik.OTF");
        titleInter.setTypeface(obreVikFont);
        titleTicket.setTypeface(obreVikFont);
    }
}
