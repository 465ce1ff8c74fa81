/*
 * Looks up Android resource ids by name and type through Resources.getIdentifier in the context's
 * own package, shared as one process-wide instance. Each typed getter passes its resource type to
 * getResourceId, and getViewRId and getIdRId perform the same "id" lookup.
 */
package com.obrevik.client.android.form;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Class to simplify resource id access by resource name
 */
public class ResourceGetter {
    /**
     * Created by the first getInstance call; the context given then serves every later lookup, and
     * contexts passed to later calls are ignored.
     */
    private static ResourceGetter instance = null;
    private Context context = null;

    protected ResourceGetter(Context context) {
        this.context = context;
    }

    /**
     * Singleton getter for ResourceGetter
     * @param context context
     * @return ResourceGetter
     */
    public static ResourceGetter getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceGetter(context);
        }
        return instance;
    }

    @DrawableRes
    public int getDrawableRId(String variableName) { return getResourceId(variableName, "drawable"); }

    @ColorRes
    public int getColorRId(String variableName) { return getResourceId(variableName, "color"); }

    @LayoutRes
    public int getLayoutRId(String variableName) { return getResourceId(variableName, "layout"); }

    @StringRes
    public int getStringRId(String variableName) { return getResourceId(variableName, "string"); }

    @IdRes
    public int getViewRId(String variableName) { return getResourceId(variableName, "id"); }

    @IdRes
    public int getIdRId(String variableName) { return getResourceId(variableName, "id"); }

    @StyleRes
    public int getStyleRId(String variableName) { return getResourceId(variableName, "style"); }

    private int getResourceId(String variableName, String defType) {
        // getIdentifier returns 0 when no resource of that name and type exists, so callers test
        // for 0, for example to fall back to a default layout.
        return context.getResources().getIdentifier(variableName, defType, context.getPackageName());
    }
}
