/*
 * Inflates the static NFC help layout, which ManualFragment shows on devices with an NFC adapter
 * and removes while a result is displayed.
 */
package com.obrevik.admission.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrevik.admission.R;

public class NfcHelpFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_nfc_help,
                container, false);
        return fragmentView;
	}

}
