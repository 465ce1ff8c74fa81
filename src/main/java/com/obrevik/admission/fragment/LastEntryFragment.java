/*
 * Shows the outcome of the most recent barcode check: the barcode as title, a pass or fail icon,
 * and a subtitle picked from the result type and direction, all read from the fragment's
 * arguments. onCreateView binds the views first and then reads the arguments and applies the
 * result. If any argument is missing or the result code is not a CheckBarcodeResultType name, a
 * "no last admission" label replaces the title and the icon is hidden. Tapping the info button
 * hands the newest history row from the database to an entry-information activity.
 */
package com.obrevik.admission.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.android.manager.ObjectTransferManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;

import java.util.Date;

public class LastEntryFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys read in initVariables; senders must use these exact strings. The direction
     * value is compared against Direction enum names, so it is expected to be "IN" or another
     * constant's name.
     */
    public static final String RESULT_STATE = "result_state";
    public static final String RESULT_SUBTITLE = "result_subtitle";
    public static final String RESULT_LAST_ADMISSION = "last_admission";
    public static final String BARCODE = "barcode";
    public static final String DIRECTION = "ivDirection";
    private static final String TAG = "LastEntryFragment";

    private ImageView imageStatus;

    private TextView tvTitle;
    private TextView tvSubtitle;
    private CheckBarcodeResultType result;
    private String barcode;
    private Date lastAdmission;
    private String direction;
    private ImageButton ibInfos;


    /**
     * initView must run before initVariables, because initVariables and checkResultCode write into
     * the views initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_last_entry, container, false);
        initView(fragmentView);

        initVariables();
        return fragmentView;
    }

    private void initVariables() {
        try{

            // A missing arguments bundle, a null result code (valueOf(null)) or an unknown name
            // (IllegalArgumentException) all throw, and every one of these ends in the catch block
            // below.
            String resultCode = getArguments().getString(RESULT_STATE);
            barcode = getArguments().getString(BARCODE);
            // getLong returns 0 when the key is absent, so this yields the epoch date instead of
            // failing; the date is only shown for REENTER.
            lastAdmission = new Date(getArguments().getLong(RESULT_LAST_ADMISSION));
            direction = getArguments().getString(DIRECTION);
            result = CheckBarcodeResultType.valueOf(resultCode);

            // Made visible again here because the fallback path in the catch block hides it.
            imageStatus.setVisibility(View.VISIBLE);
            tvTitle.setText(barcode);
            checkResultCode();
        }catch (Exception e){
            tvTitle.setText(getResources().getString(R.string.label_no_last_admission));
            imageStatus.setVisibility(View.GONE);
        }

    }

    private void initView(View fragmentView) {
        imageStatus = (ImageView) fragmentView.findViewById(R.id.last_entry_image_check_id);
        tvTitle = (TextView) fragmentView.findViewById(R.id.last_entry_barcode_id);
        tvSubtitle = (TextView) fragmentView.findViewById(R.id.last_entry_subtitle_id);
        ibInfos = (ImageButton) fragmentView.findViewById(R.id.last_entry_infos);
        ibInfos.setOnClickListener(this);

    }

    /**
     * Only OK and DISABLED choose their subtitle by direction, and any direction other than "IN",
     * including null, counts as exit; for example OK with "OUT" shows the exit-OK text. An enum
     * value without a case leaves icon and subtitle as they were.
     */
    private void checkResultCode() {

        switch (result) {

            case OK:
                // Only the OK case makes the info button visible; every other case leaves it as
                // the layout set it.
                ibInfos.setVisibility(View.VISIBLE);
                imageStatus.setImageResource(R.drawable.ic_check_ok);
                if (Direction.IN.name().equals(direction))
                    tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_ok));
                else
                    tvSubtitle.setText(getResources().getString(R.string.result_subtitle_exit_ok));

                break;

            case TICKET_NOT_FOUND:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                // Uses the entry text whatever the direction, unlike DISABLED below.
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_fail_invalid_ticket));
                break;

            case DISABLED:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(Direction.IN.name().equals(direction)
                        ? R.string.result_subtitle_entry_fail_invalid_ticket : R.string.result_subtitle_exit_fail_invalid_ticket));
                break;


            case REENTER:
                imageStatus.setImageResource(R.drawable.ic_check_fail);

                // The previous admission is appended as the shared date format and time format,
                // each joined with a single space.
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_fail_reenter)+" "+ Constants.DATE_FORMAT.format(lastAdmission)+" "+Constants.TIME_FORMAT.format(lastAdmission));
                break;

            case VENUE_NOT_FOUND:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_fail_venue));
                break;

            case EVENT_NOT_FOUND:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_fail_event));
                break;

            case INVALID_SECTOR:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_fail_sector));
                break;

            case UNKNOWN_ERROR:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText("");
                break;

            case TAG_LOST:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_tag_lost));
                break;

            case NO_ADMISSION_PERIOD:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_out_of_date));
                break;

            case UNSOLD_TICKET:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_unsold_ticket));
                break;
        }
    }

    /**
     * Reads the newest history element from the database rather than this fragment's arguments,
     * stores it under "barcode_entry", then starts the activity resolved for the entry-information
     * action.
     */
    @Override
    public void onClick(View v) {

        ObjectTransferManager.putObject("barcode_entry", DatabaseManager.getHistory().getLastHistoryElement());
        Intent intent = UIManager.getIntentForActivity("com.obrevik.intent.action.ENTRY_INFORMATION");
        startActivity(intent);
    }
}
