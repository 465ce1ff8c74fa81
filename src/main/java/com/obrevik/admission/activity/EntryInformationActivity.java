/*
 * Builds a plain-text summary of the last barcode check, which it takes from
 * ObjectTransferManager. Each field goes through line(), which appends to the shared buffer only
 * when the value is not empty. Dates go through time() and address parts through join() first. The
 * finished text, trimmed, fills a single TextView.
 */
package com.obrevik.admission.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.manager.ObjectTransferManager;

import java.util.Date;

/**
 * The details of the check handed over under "barcode_entry"; any of its parts, or the whole
 * check, may be missing.
 */
public class EntryInformationActivity extends BaseActivity {

    /**
     * The buffer that line() and the loop over extra data write into; onCreate reads it once at
     * the end.
     */
    private final StringBuilder text = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_information);

        CheckBarcodeResultModel entry = (CheckBarcodeResultModel) ObjectTransferManager.getObject("barcode_entry");
        // Without a transferred check, the screen shows only the "no entry information" text.
        if (entry == null) {
            text.append(getString(R.string.no_entry_information));
        } else {
            line(R.string.info_barcode, entry.getBarcode());
            line(R.string.info_result, entry.getResult());
            line(R.string.info_direction, entry.getMoveDirection());
            // time() returns null for a missing date, and line() then drops the row.
            line(R.string.info_move_time, time(entry.getMoveTime()));
            line(R.string.info_program, entry.getProgramName());
            line(R.string.info_event_date, time(entry.getEventDate()));
            line(R.string.info_venue, entry.getVenueName());
            line(R.string.info_audit, entry.getAuditName());
            line(R.string.info_sector, entry.getSectorName());
            line(R.string.info_row, entry.getRowName());
            line(R.string.info_seat, entry.getSeatName());
            line(R.string.info_price, entry.getPrice());
            line(R.string.info_customer, entry.getCustomerName());
            // join() returns an empty string when every part is missing, and line() drops that as
            // well.
            line(R.string.info_address, join(entry.getZip(), entry.getCity(), entry.getAddress(), entry.getCountry()));
            // Extra data lines are added as they are, with no label.
            if (entry.getExtraData() != null) {
                for (String extra : entry.getExtraData()) {
                    text.append(extra).append('\n');
                }
            }
        }
        ((TextView) findViewById(R.id.entry_information)).setText(text.toString().trim());
    }

    /** A "label: value" line, left out when there is no value. */
    private void line(int label, Object value) {
        if (value != null && !value.toString().isEmpty()) {
            // Every line ends in a newline, and the final trim removes the last one before
            // display.
            text.append(getString(label)).append(": ").append(value).append('\n');
        }
    }

    /**
     * Date and time use the shared formats and are joined by a single space; a null date gives
     * null.
     */
    private static String time(Date date) {
        return date == null ? null : Constants.DATE_FORMAT.format(date) + " " + Constants.TIME_FORMAT.format(date);
    }

    /**
     * Skips null and empty parts, e.g. join("a", null, "b", "") gives "a, b"; with no usable part
     * it returns "".
     */
    private static String join(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                // The separator goes in front of every part except the first one kept.
                joined.append(joined.length() > 0 ? ", " : "").append(part);
            }
        }
        return joined.toString();
    }
}
