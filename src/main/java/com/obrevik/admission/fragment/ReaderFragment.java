/*
 * Base for pages that check a barcode against the admission server. apiCall builds the request,
 * using an explicit direction or else the direction toggle, and sends it through
 * AdmissionController. On success, success() fills in missing values, publishes the result, gives
 * any NfcThread an in/out count, shows and sounds the result and stores it in history; on failure
 * UNKNOWN_ERROR is shown. Subclasses supply afterSuccess, called for OK results only, and
 * postApiCall, called after each request. directionIn is shared by request building and result
 * display.
 */
package com.obrevik.admission.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.obrevik.admission.R;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.nfc.NfcThread;
import com.obrevik.admission.util.SoundNotificationManager;
import com.obrevik.admission.util.Utils;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.ObjectTransferManager;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;

import java.util.List;

public abstract class ReaderFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Set in onCreate; the host must be an EntryViewPagerActivity or the cast there throws a
     * ClassCastException.
     */
    EntryViewPagerActivity activity;
    /**
     * Starts as IN. ivDirection must be assigned by a subclass before the direction button can be
     * handled.
     */
    boolean directionIn = true;
    ImageView ivDirection;
    CheckEntryFragment checkEntryFragment;

    CheckBarcodeResultModel lastCheckBarcodeResultModel;
    /**
     * Null unless set elsewhere; doTransaction removes it only when it is non-null.
     */
    Fragment progressBarFragment = null;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.direction_button:
                // Flips the toggle and repaints the button: the out icon with the out color, or
                // the in icon with the in color.
                directionIn = !directionIn;
                if (!directionIn) {
                    ivDirection.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_out));
                    ivDirection.setBackgroundColor(getResources().getColor(
                            R.color.out_color));

                } else {
                    ivDirection.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_in));
                    ivDirection.setBackgroundColor(getResources().getColor(
                            R.color.in_color));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (EntryViewPagerActivity) getActivity();

    }

    abstract void afterSuccess();

    abstract void postApiCall();

    /**
     * Removes the given fragment with a fade-out through the activity's support fragment manager;
     * a null fragment leaves the screen unchanged.
     */
    protected void doTransaction(Fragment progressBarFragment) {
        if (progressBarFragment != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(android.R.anim.fade_out, android.R.anim.fade_out);
            ft.remove(progressBarFragment);
            ft.commit();
        }

    }

    /**
     * Any string other than "OK", UNKNOWN_ERROR included, plays the error sound.
     */
    protected void playSound(String resultCode) {
        // SFX fuer OK und ERROR
        if (CheckBarcodeResultType.OK.name().equals(resultCode))
            SoundNotificationManager.playOk();
        else
            SoundNotificationManager.playError();
    }

    /**
     * An explicit direction wins; null falls back to the toggle, so with directionIn false and no
     * direction the request goes out as OUT.
     */
    protected BarcodeParamModel initBarcodeParamModel(String barcodeText,
                                                      Direction direction) {
        if (direction == null) {
            if (directionIn)
                direction = Direction.IN;
            else
                direction = Direction.OUT;
        }
        return new BarcodeParamModel(ApiManager.getApiConfiguration()
                .getAdmissionServerName(), barcodeText, direction,
                AdmissionApplication.getVenueId(),
                AdmissionApplication.getSelectedEventIdList(),
                AdmissionApplication.getSelectedSectorIdList(),
                Utils.statistics());
    }

    protected void apiCall(String barcode, final Direction direction, final NfcThread nfcThread) {

        // The barcode is trimmed, so " 123 " is sent as "123".
        BarcodeParamModel barcodeParamModel = initBarcodeParamModel(
                barcode.trim(), direction);

        AdmissionController.checkBarcode(barcodeParamModel,
                new CallbackBase<CheckBarcodeResultModel>(getActivity(), null, "", false) {

                    // Held so the callbacks can report back to the NFC thread that started this
                    // check; it is null for typed and swiped checks.
                    final NfcThread callerNfcThread = nfcThread;

                    @Override
                    public void onSuccess(CheckBarcodeResultModel checkBarcodeResultModel) {
                        success(checkBarcodeResultModel, callerNfcThread);
                        // Statistics are handed to the activity after success() has shown and
                        // stored the result.
                        ReaderFragment.this.activity.setStatisticsData(checkBarcodeResultModel.getStatisticsData());
                    }

                    @Override
                    public void onFailed(int errorCode, List parameters) {
                        super.onFailed(errorCode, parameters);

                        // On failure the NFC thread receives null instead of a
                        // TicketRedemptionData. Nothing is written to history, and
                        // lastCheckBarcodeResultModel keeps its earlier value.
                        if (callerNfcThread != null)
                            callerNfcThread.setResult(null);

                        showScanResult(CheckBarcodeResultType.UNKNOWN_ERROR
                                .name());
                    }

                    @Override
                    public void onPostExecute() throws Exception {
                        super.onPostExecute();
                        // Lets the subclass clean up after the base callback's post-execute step,
                        // on both the success path and the failure path.
                        postApiCall();
                    }

                });
    }

    /**
     * Stores the result from the check barcode request in the history
     * and shows it to the user.<br>
     *
     * @param checkBarcodeResultModel - the result from Check Barcode Request.
     * @param nfcThread               - the used {@link NfcThread} to access the NFC tag. Can be
     *                                <code>null</code>, when no NFC Tag was used.
     */
    protected void success(CheckBarcodeResultModel checkBarcodeResultModel,
                           NfcThread nfcThread) {

        // Kept so initCheckEntryFragment can pass on this result's color.
        lastCheckBarcodeResultModel = checkBarcodeResultModel;

        // no event ID in the result -> set default event ID
        if (checkBarcodeResultModel.getEventId() == 0) {
            // get(0) requires at least one selected event.
            checkBarcodeResultModel.setEventId(AdmissionApplication
                    .getSelectedEventIdList().get(0));

        }

        ObjectTransferManager.putObject("barcode_result",
                checkBarcodeResultModel);

        TicketRedemptionData ticketModel = new TicketRedemptionData();

        CheckBarcodeResultType result;

        // A null result is treated as UNKNOWN_ERROR, for display, sound and history alike.
        if (checkBarcodeResultModel.getResult() != null) {
            result = checkBarcodeResultModel.getResult();

        } else {
            result = CheckBarcodeResultType.UNKNOWN_ERROR;
            checkBarcodeResultModel.setResult(result);
        }

        // For OK, IN counts +1 and any other move direction counts -1; a non-OK result stays at 0.
        if (result == CheckBarcodeResultType.OK) {

            if (checkBarcodeResultModel.getMoveDirection() == Direction.IN) {
                ticketModel.setInOutCount((short) 1);
            } else {
                ticketModel.setInOutCount((short) -1);
            }
            afterSuccess();
        }

        // Results other than OK move nobody in or out.
        if (result != CheckBarcodeResultType.OK)
            ticketModel.setInOutCount((short) 0);
        if (nfcThread != null) {
            nfcThread.setResult(ticketModel);
        }

        // The result is displayed and sounded before the history insert, and the stored row
        // carries the result after the null-to-UNKNOWN_ERROR replacement above.
        showScanResult(result.name());
        // Save the result in the history database.
        DatabaseManager.getHistory().insertHistoryElement(checkBarcodeResultModel);

    }

    protected void showScanResult(String result) {
        initCheckEntryFragment(result);
        playSound(result);
        doTransaction(progressBarFragment);
    }

    /**
     * Builds a new CheckEntryFragment for each result and stores it in the checkEntryFragment
     * field. Its arguments are the result name, the current directionIn and, once any result model
     * exists, that model's color.
     */
    private void initCheckEntryFragment(String result) {
        checkEntryFragment = new CheckEntryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("result_state", result);
        bundle.putBoolean("result_direction", directionIn);
        if (lastCheckBarcodeResultModel != null)
            bundle.putInt("result_color",
                    lastCheckBarcodeResultModel.getColor());

        checkEntryFragment.setArguments(bundle);
    }
}
