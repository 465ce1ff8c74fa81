/*
 * Manual barcode entry page: the user types a code and taps the check button or presses Enter, and
 * checkBarcode passes the text on to apiCall. When the device has an NFC adapter, an
 * NfcHelpFragment sits in the check-entry container; it is removed before a result is displayed
 * and a fresh one is put back afterwards. onResume registers this fragment with the activity
 * through setNfcFragment. A shown result is hidden after the configured delay, capped at ten
 * seconds.
 */
package com.obrevik.admission.fragment;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrevik.admission.R;
import com.obrevik.admission.nfc.NfcThread;
import com.obrevik.client.android.manager.PrefsManager;

public class ManualFragment extends KeyboardInputBaseFragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * Stays null unless the device has NFC; afterResultDisplayTransaction creates a new instance
     * on each call.
     */
    protected Fragment nfcHelpFragment = null;
    protected boolean hasNfc = false;
    View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Decided again on every view creation, based on whether a default NFC adapter exists for
        // the container's context.
        if (NfcAdapter.getDefaultAdapter(container.getContext()) != null) {
            hasNfc = true;
        } else
            hasNfc = false;

        fragmentView = inflater.inflate(R.layout.fragment_manual, container, false);

        Button bCheck = (Button) fragmentView.findViewById(R.id.check_button);
        bCheck.setOnClickListener(this);
        // ivDirection and etInput are inherited fields; direction-button clicks fall through to
        // super.onClick.
        ivDirection = (ImageView) fragmentView
                .findViewById(R.id.direction_button);
        ivDirection.setOnClickListener(this);
        etInput = (EditText) fragmentView.findViewById(R.id.manual_barcode_edit_text_id);
        etInput.setSingleLine();
        etInput.setOnKeyListener(this);

        // Puts the NFC help panel up and shows the keyboard at start, the same state as after a
        // result has gone.
        afterResultDisplayTransaction();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, so the activity is pointed back at this fragment whenever it
        // returns to the front.
        activity.setNfcFragment(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_button:
                // Only the button path reveals this separator; the Enter path in onKey does not.
                LinearLayout layout = (LinearLayout) fragmentView.findViewById(R.id.manual_separator_1);
                layout.setVisibility(View.VISIBLE);
                checkBarcode(etInput.getText().toString(), null);


                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    void afterSuccess() {
    }

    @Override
    void postApiCall() {
    }

    @Override
    protected void showResultOnScreen() {
        super.showResultOnScreen();
        // The delay is the smaller of the "delay" preference (default "2") and 10, in seconds: "5"
        // gives 5000 ms and "30" gives 10000 ms. A non-numeric preference makes parseInt throw.
        int delayTime = 10;
        if (Integer.parseInt(PrefsManager.getString("delay", "2")) < delayTime)
            delayTime = Integer.parseInt(PrefsManager.getString("delay", "2"));
        mHandler.postDelayed(hideResultFromScreenTask, delayTime * 1000);
    }

    public void checkBarcode(String barcode, NfcThread nfcThread) {
        // An empty field or a set manual-read lock skips the check; whitespace-only text passes,
        // because apiCall trims it later. A null direction makes the request use the current
        // direction toggle, and the field is cleared as soon as the request starts, not when the
        // answer arrives.
        if (!"".equals(barcode) && !isManualReadLocked) {
            hideSoftKeyboard();
            statusHandler.sendEmptyMessage(0);
            apiCall(barcode, null, nfcThread);
            etInput.setText("");
        }

    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        // Enter's key-down returns false and only the release runs a check, so one press triggers
        // a single request.
        if ((i == KeyEvent.KEYCODE_ENTER)
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            checkBarcode(etInput.getText().toString(), null);
            return true;
        } else
            return false;

    }

    @Override
    protected void beforeResultDisplayTransaction() {
        // Takes the help panel out with a slide-up animation so the result can use the container.
        if (hasNfc) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_up_animation, R.anim.slide_up_animation);
            ft.remove(nfcHelpFragment);
            ft.commit();
        }
    }

    @Override
    protected void afterResultDisplayTransaction() {
        if (hasNfc) {
            // A new help fragment replaces whatever the container holds. The keyboard is only
            // shown when this fragment is the activity's current page, so a page in the background
            // does not raise it.
            nfcHelpFragment = new NfcHelpFragment();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_down_animation, R.anim.slide_down_animation);
            ft.replace(R.id.check_entry_fragment_container, nfcHelpFragment);
            ft.commit();
        }
        if (activity.getActualFragment() == this)
            showSoftKeyboard();
    }

}
