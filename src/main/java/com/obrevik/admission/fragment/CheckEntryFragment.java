/*
 * Builds the result panel for one checked barcode from three arguments: the result type name, the
 * direction and an optional background colour. The type picks the status icon and, together with
 * the direction, the title and subtitle strings. Only the OK result uses the ic_check_ok icon and
 * the colour. The caller passes these values under the three public keys, and the bundle must be
 * set before the view is created.
 */
package com.obrevik.admission.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;

/**
 * Display fragment with message about result of scanned barcode
 */
public class CheckEntryFragment extends Fragment {

    /**
     * Argument key for the name of a CheckBarcodeResultType constant.
     */
    public static final String RESULT_STATE = "result_state";
    /**
     * Argument key for a boolean: true for entry, false for exit.
     */
    public static final String RESULT_DIRECTION = "result_direction";
    /**
     * Argument key for an ARGB colour int, where 0 keeps the layout's background.
     */
    public static final String RESULT_COLOR = "result_color";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_entry_check,
                container, false);

        // With no arguments bundle set, getArguments returns null and these calls throw.
        String state = getArguments().getString(RESULT_STATE);
        // A missing boolean reads as false, which selects the exit texts, and a missing int reads
        // as 0.
        boolean isEntry = getArguments().getBoolean(RESULT_DIRECTION);
        int color = getArguments().getInt(RESULT_COLOR);

        // valueOf needs the exact constant name: "OK" maps to OK, a null state throws
        // NullPointerException and any other name throws IllegalArgumentException.
        CheckBarcodeResultType result = CheckBarcodeResultType.valueOf(state);

        LinearLayout llBackground = (LinearLayout) rootView.findViewById(R.id.ll_background);
        ImageView imageStatus = (ImageView) rootView.findViewById(R.id.check_entry_image_check_id);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.check_entry_title_id);
        TextView tvSubtitle = (TextView) rootView.findViewById(R.id.check_entry_subtitle_id);

        // Every case sets the icon, and most failure cases pick the title from the direction
        // alone, while the subtitle names the reason.
        switch (result) {
            case OK:
                imageStatus.setImageResource(R.drawable.ic_check_ok);
                // A colour of 0 counts as no override, so the layout's background stays.
                if (color != 0) {
                    // always eight hex digits, so 0xFF00FF00 gives "#ff00ff00" and 0x0000FF gives
                    // "#000000ff"
                    llBackground.setBackgroundColor(Color.parseColor(String.format("#%08x", color)));
                }
                // Entry and exit have separate OK titles and subtitles.
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_ok));
                    tvSubtitle.setText(getResources().getString(
                            R.string.result_subtitle_entry_ok));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_ok));
                    tvSubtitle.setText(getResources().getString(
                            R.string.result_subtitle_exit_ok));
                }
                break;
            // This case and DISABLED below show the same invalid-ticket subtitle, so the screen
            // does not tell them apart.
            case TICKET_NOT_FOUND:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_invalid_ticket));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_exit_fail_invalid_ticket));
                }
                break;
            // Same texts as TICKET_NOT_FOUND.
            case DISABLED:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_invalid_ticket));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_exit_fail_invalid_ticket));
                }
                break;

            // Both directions use the entry unsold subtitle; only the title changes.
            case UNSOLD_TICKET:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_unsold_ticket));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_unsold_ticket));
                }
                break;

            // Re-entry failures have their own subtitle for each direction.
            case REENTER:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_reenter));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_exit_fail_reenter));
                }
                break;
            // Only the title is set; the subtitle keeps whatever text the layout gives it.
            case UNKNOWN_ERROR:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                }
                break;
            // The sector subtitle is shared by both directions.
            case INVALID_SECTOR:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_sector));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_sector));
                }
                break;
            // Venue and event failures each have a subtitle for each direction.
            case VENUE_NOT_FOUND:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_venue));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_exit_fail_venue));
                }
                break;
            case EVENT_NOT_FOUND:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_fail_event));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_exit_fail_event));
                }
                break;
            // Entry and exit show the same tag-lost title and subtitle, so isEntry has no effect
            // here.
            case TAG_LOST:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(
                            R.string.result_title_entry_tag_lost));
                    tvSubtitle.setText(getResources().getString(R.string.result_subtitle_entry_tag_lost));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_tag_lost));
                    tvSubtitle.setText(getResources().getString(
                            R.string.result_subtitle_entry_tag_lost));
                }
                break;

            // The out-of-date subtitle is shared by both directions.
            case NO_ADMISSION_PERIOD:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_out_of_date));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources()
                            .getString(
                                    R.string.result_subtitle_entry_out_of_date));
                }
                break;
            // Any result type not listed above gets the generic failure title and the
            // unknown-error subtitle.
            default:
                imageStatus.setImageResource(R.drawable.ic_check_fail);
                if (isEntry) {
                    tvTitle.setText(getResources().getString(R.string.result_title_entry_fail));
                    tvSubtitle.setText(getResources().getString(R.string.result_subtitle_unknown_error));
                } else {
                    tvTitle.setText(getResources().getString(R.string.result_title_exit_fail));
                    tvSubtitle.setText(getResources().getString(R.string.result_subtitle_unknown_error));
                }
                break;
        }

        return rootView;
    }
}
