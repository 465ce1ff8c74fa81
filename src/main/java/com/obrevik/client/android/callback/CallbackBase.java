/*
 * Base for API call callbacks that shows busy feedback around a call and reports failures through
 * UIManager. The message constructors use a UIManager progress bar keyed by the activity and
 * optional fragment class names, while the refresh constructors clear progressBar and use the
 * given IRefreshCallback instead. onPreExecute and onPostExecute take the same branch, so whatever
 * is shown before the call is hidden after it.
 */
package com.obrevik.client.android.callback;

import android.app.Activity;
import android.app.Fragment;

import com.obrevik.client.android.manager.UIManager;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.client.common.communication.IRefreshCallback;

import java.util.List;

public abstract class CallbackBase<T> implements ICallback<T> {

    Activity activity = null;
    Fragment fragment = null;
    CharSequence message = null;

    boolean showProgressBar = true;
    /**
     * Cleared only by the refresh constructors, which selects the IRefreshCallback branch in both
     * hooks.
     */
    boolean progressBar = true;
    IRefreshCallback mIRefreshCallback;

    public CallbackBase(Activity activity, CharSequence message, boolean showProgressBar) {
        this.activity = activity;
        this.message = message;
        this.showProgressBar = showProgressBar;
    }

    public CallbackBase(Activity activity, IRefreshCallback refreshCallback) {
        this.activity = activity;
        mIRefreshCallback = refreshCallback;
        progressBar = false;
    }

    public CallbackBase(Activity activity, Fragment fragment, CharSequence message, boolean showProgressBar) {
        this.activity = activity;
        this.fragment = fragment;
        this.message = message;
        this.showProgressBar = showProgressBar;
    }

    public CallbackBase(Activity activity, Fragment fragment, IRefreshCallback refreshCallback) {
        this.activity = activity;
        this.fragment = fragment;
        mIRefreshCallback = refreshCallback;
        progressBar = false;
    }

    @Override
    public void onPreExecute() throws Exception {
        if (progressBar && showProgressBar) {
            UIManager.showProgressBar(activity, getUIElementName(), message, showProgressBar);
        } else if (!progressBar || showProgressBar) {
            mIRefreshCallback.setRefreshing(true);
        }
    }

    protected String getUIElementName() {
        // Example: activity class a.Main with fragment class a.List gives "a.Main-a.List", without
        // a fragment just "a.Main"; hideProgressBar needs the same key to find the bar.
        return activity.getClass().getName() + (fragment != null ? "-" + fragment.getClass().getName() : "");
    }

    @Override
    public void onPostExecute() throws Exception {
        if (progressBar && showProgressBar) {
            UIManager.hideProgressBar(getUIElementName());
        } else if (!progressBar || showProgressBar) {
            mIRefreshCallback.setRefreshing(false);
        }
    }

    @Override
    public void onFailed(int errorCode, List params) {
        UIManager.showErrorMessage(activity, errorCode, params);
    }
}
