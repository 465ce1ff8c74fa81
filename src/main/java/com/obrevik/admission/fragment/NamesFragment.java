/*
 * Searches tickets by holder name. Once the text has at least three characters and has stayed
 * unchanged for 750 ms, the name goes to getTicketsByName together with the venue and the selected
 * events, and the grouped results fill an expandable list. Swiping a row left sends a check-out
 * and swiping right a check-in, each after a one-second wait. The swiped row and its positions are
 * kept in fields so afterSuccess and postApiCall can update that row once the request ends.
 * Results are hidden again 200 ms after they are shown.
 */
package com.obrevik.admission.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.obrevik.admission.R;
import com.obrevik.admission.adapter.NamesExpandableListAdapter;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

public class NamesFragment extends KeyboardInputBaseFragment implements TextWatcher {

    /**
     * Minimum text length that starts a search. The 500 ms tick interval has no effect because
     * onTick is empty; only the 750 ms finish matters.
     */
    private static final int MIN_CHARS = 3;
    private static final int SEARCHING_TIME = 750;
    private static final int COUNTDOWN_INTERVAL = 500;
    private NamesExpandableListAdapter adapter;
    private CountDownTimer timer;
    private ExpandableListView expandableListView;
    /**
     * Written by the swipe handlers and read by afterSuccess and postApiCall; a second swipe
     * before the first request ends overwrites them.
     */
    int currentGroupPosition;
    int currentChildPosition;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_names, container, false);
        expandableListView = (ExpandableListView) fragmentView.findViewById(R.id.name_list);
        etInput = (EditText) fragmentView.findViewById(R.id.manual_barcode_edit_text_id);
        etInput.setSingleLine();
        etInput.addTextChangedListener(this);
        return fragmentView;
    }

    @Override
    protected void showResultOnScreen() {
        super.showResultOnScreen();
        mHandler.postDelayed(hideResultFromScreenTask, 200);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Every change cancels the pending search. Typing "Smi" and then "Smit" within 750 ms
        // searches only "Smit", and deleting back below three characters cancels the search
        // without starting a new one.
        if (timer != null) {
            timer.cancel();
        }
        if (s.length() >= MIN_CHARS) {
            timer = new CountDownTimer(SEARCHING_TIME, COUNTDOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                        checkName(s.toString());
                }
            }.start();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    private void checkName(String searchText) {

        TicketsByNameParamModel nameModel = new TicketsByNameParamModel();
        nameModel.name = searchText;
        nameModel.eventIdList = AdmissionApplication.getSelectedEventIdList();
        nameModel.venueId = AdmissionApplication.getVenueId();

        ApiManager.getAdmissionApi().getTicketsByName(nameModel, new CallbackBase<TicketsByNameResultModel>(getActivity(), null, "", false) {
            @Override
            public void onSuccess(TicketsByNameResultModel ticketsByNameResultModel) {
                // The keyboard is hidden only when groups came back, but the adapter is always
                // replaced, so an empty result clears the list.
                if (ticketsByNameResultModel.ticketGroups.size() > 0) {
                    hideSoftKeyboard();
                }
                createAndSetAdapter(ticketsByNameResultModel);
            }
        });
    }

    private void createAndSetAdapter(TicketsByNameResultModel ticketsByNameResultModel) {

        // A new adapter for each search. Its swipe overrides use the adapter field, which has been
        // assigned by the time a user can swipe a row.
        adapter = new NamesExpandableListAdapter(getActivity(), ticketsByNameResultModel.ticketGroups) {
            @Override
            protected void leftSwipe(View childView, int groupPosition, int childPosition) {
                view = childView;
                currentGroupPosition = groupPosition;
                currentChildPosition = childPosition;

                Ticketsforbarcode model = adapter.getChild(groupPosition, childPosition);
                swipeApiCall(model.getBarcode(), Direction.OUT);

            }

            @Override
            protected void rightSwipe(View childView, int groupPosition, int childPosition) {
                view = childView;
                currentGroupPosition = groupPosition;
                currentChildPosition = childPosition;

                // The ticket's barcode is checked with an explicit direction, so the request
                // ignores the direction toggle.
                Ticketsforbarcode model = adapter.getChild(groupPosition, childPosition);
                swipeApiCall(model.getBarcode(), Direction.IN);
            }
        };
        expandableListView.setAdapter(adapter);
    }

    private void swipeApiCall(final String barcode, final Direction direction) {
        // Waits one second before sending; the ticks do nothing.
        new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // the result panel shows the direction that was sent
                directionIn = direction == Direction.IN;
                // Because the direction is passed explicitly, directionIn above only affects the
                // result display, not the request.
                apiCall(barcode, direction, null);
            }
        }.start();
    }


    @Override
    void afterSuccess() {
        // Reached only for OK results; it updates the row that was swiped, using the stored view
        // and positions.
        adapter.changeState(view, currentGroupPosition, currentChildPosition);
    }


    @Override
    void postApiCall() {
        // Runs from the callback's post-execute step and clears the swipe animation on the stored
        // row.
        adapter.clearViewAnimation(view);
    }

    /**
     * This page has no NFC help panel, so there is nothing to move around the result display.
     */
    @Override
    protected void beforeResultDisplayTransaction() {

    }

    @Override
    protected void afterResultDisplayTransaction() {

    }
}
