/*
 * Base for pages where a barcode is typed instead of scanned, sharing the scanning pages' result
 * cycle. statusHandler hides the keyboard and shows a progress bar, and doTransaction places the
 * check entry result. showScanResult schedules the ticket details, and hideResultFromScreen
 * removes both panels and passes the last result to the host. Two abstract hooks run around
 * placing and removing the result. onFragmentShow and onFragmentHide open and close input together
 * with the keyboard, and etInput must be set before showKeyboard runs.
 */
package com.obrevik.admission.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obrevik.admission.R;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.activity.NewEntryViewPagerActivity;
import com.obrevik.client.android.manager.PrefsManager;

/**
 * Used for devices when barcode readers are missing and QR code should be typed manually
 */
public abstract class KeyboardInputBaseFragment extends ReaderFragment
        implements EntryViewPagerActivity.ScanResultListener {

    protected EditText etInput;
    public Handler mHandler;
    public Handler statusHandler;
    protected TicketDetailsFragment ticketDetailsFragment = null;
    /**
     * Starts locked; onFragmentShow unlocks it and onFragmentHide locks it again.
     */
    protected boolean isManualReadLocked = true;
    protected int lastResultShowDelay;

    public KeyboardInputBaseFragment() {
        super();
        // Created without a looper, so it posts to the looper of the thread that constructs the
        // fragment.
        mHandler = new Handler();
        // Bound to the main looper, so the progress bar transaction runs on the UI thread.
        statusHandler = new StatusHandler(Looper.getMainLooper(), this);
    }

    /**
     * Handler which hides the keyboard and shows the progress bar
     */
    public class StatusHandler extends Handler {
        KeyboardInputBaseFragment fragment;

        /**
         * Public constructor
         *
         * @param looper   looper the handler runs on
         * @param fragment fragment instance used for reference
         */
        public StatusHandler(Looper looper, KeyboardInputBaseFragment fragment) {

            super(looper);
            this.fragment = fragment;
        }

        /**
         * Hides the keyboard and shows the progress bar
         */
        @Override
        public void handleMessage(Message msg) {
            // The keyboard is hidden before the progress bar takes the check entry container.
            fragment.hideSoftKeyboard();
            fragment.progressBarFragment = new ProgressBarFragment();
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.check_entry_fragment_container, fragment.progressBarFragment);
            transaction.commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending result tasks are dropped so they do not run while paused; showKeyboard is kept
        // until onDetach.
        mHandler.removeCallbacks(showResultOnScreenTask);
        mHandler.removeCallbacks(hideResultFromScreenTask);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // the keyboard task needs the activity
        mHandler.removeCallbacks(showKeyboard);
    }

    @Override
    public void onFragmentShow() {
        if (activity != null) {
            activity.showLastResult();
            activity.showStatistics();
        }
        isManualReadLocked = false;
        // The keyboard follows 300 ms later through showKeyboard.
        showSoftKeyboard();
    }

    @Override
    public void onFragmentHide() {
        isManualReadLocked = true;
        hideSoftKeyboard();
    }

    @Override
    protected void doTransaction(Fragment fragment) {
        super.doTransaction(fragment);
        // The subclass hook runs after the base implementation and before the check entry result
        // is placed.
        beforeResultDisplayTransaction();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_down_animation, R.anim.slide_down_animation);
        transaction.replace(R.id.check_entry_fragment_container, checkEntryFragment);
        transaction.commit();
    }

    protected abstract void beforeResultDisplayTransaction();

    protected abstract void afterResultDisplayTransaction();

    Runnable showResultOnScreenTask = new Runnable() {
        @Override
        public void run() {
            showResultOnScreen();
        }
    };

    /**
     * Method called when barcode is manually typed and result should be displayed on screen
     */
    protected void showResultOnScreen() {
        // A fresh details fragment replaces anything in the manual details container.
        ticketDetailsFragment = new TicketDetailsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.manual_ticket_details_fragment_container_id, ticketDetailsFragment);
        transaction.commit();
    }

    Runnable hideResultFromScreenTask = new Runnable() {
        @Override
        public void run() {
            hideResultFromScreen();
        }
    };

    /**
     * Method called when barcode is manually typed and result should be hidden from screen
     */
    protected void hideResultFromScreen() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up_animation, R.anim.slide_up_animation);
        // checkEntryFragment is removed first, then afterResultDisplayTransaction runs, then the
        // details go in a separate transaction.
        transaction.remove(checkEntryFragment);
        transaction.commit();

        afterResultDisplayTransaction();

        FragmentTransaction detailsTransaction = getFragmentManager().beginTransaction();
        detailsTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // ticketDetailsFragment is expected to be set here by showScanResult or
        // showResultOnScreen.
        detailsTransaction.remove(ticketDetailsFragment);
        detailsTransaction.commit();

        // From KitKat on, the host is cast to NewEntryViewPagerActivity; on older versions the
        // inherited activity field is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            ((NewEntryViewPagerActivity) getActivity()).updateLastResult(lastCheckBarcodeResultModel);

        } else {
            activity.updateLastResult(lastCheckBarcodeResultModel);
        }

    }

    @Override
    protected void showScanResult(String code) {
        super.showScanResult(code);

        ticketDetailsFragment = new TicketDetailsFragment();
        // Details appear 500 ms after the base class has shown the result.
        mHandler.postDelayed(showResultOnScreenTask, 500);

    }

    /**
     * Used to hide keyboard from screen
     */
    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Runnable which is used to display keyboard on screen
     */
    protected Runnable showKeyboard = new Runnable() {
        @Override
        public void run() {
            // Focus moves to the input every time, even when the keyboard is not opened
            // automatically.
            etInput.requestFocus();

            // Opens the keyboard unless the show_keyboard_automatically preference is false; it
            // defaults to true.
            if (PrefsManager.getBoolean("show_keyboard_automatically", true)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etInput, 0);
            }


        }
    };

    /**
     * Used for displaying keyboard on screen
     */
    public void showSoftKeyboard() {
        // Posts the same Runnable instance each time, so onDetach can remove any pending run.
        mHandler.postDelayed(showKeyboard, 300);
    }

}
