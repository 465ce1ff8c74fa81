/*
 * Shows the outcome of a barcode check. When the view is created, it reads a
 * CheckBarcodeResultModel stored under "barcode_result" and fills the inflated layout in one of
 * two ways. If the result carries extra data, the place and price rows are hidden and the extra
 * strings are listed. Otherwise the list is hidden, and the direction, sector, price and row/seat
 * texts are filled, with initDirection turning the numeric direction code into a label.
 */
package com.obrevik.admission.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.manager.ObjectTransferManager;

public class TicketDetailsFragment extends Fragment {

    CheckBarcodeResultModel result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_ticket_details, container, false);
        // The result is fetched again each time the view is created, so the shown data is whatever
        // was last stored under this key.
        result = (CheckBarcodeResultModel) ObjectTransferManager.getObject("barcode_result");
        initView(fragmentView);
        return fragmentView;
    }

    private void initView(View fragmentView) {
        TableRow trPlace = (TableRow) fragmentView.findViewById(R.id.fragment_ticket_details_place);
        TableRow trPrice = (TableRow) fragmentView.findViewById(R.id.fragment_ticket_details_other);
        TextView tvSector = (TextView) fragmentView.findViewById(R.id.fragment_ticket_details_sector);
        TextView tvPrice = (TextView) fragmentView.findViewById(R.id.fragment_ticket_details_price);
        TextView tvSide = (TextView) fragmentView.findViewById(R.id.fragment_ticket_details_side);
        TextView tvRow = (TextView) fragmentView.findViewById(R.id.fragment_ticket_details_row);
        ListView lvExtraData = (ListView) fragmentView.findViewById(R.id.fragment_ticket_details_extra);
        // With no stored result, nothing is hidden or set, so the layout stays as inflated, with
        // empty texts and both sections visible.
        if (result != null) {
            // Extra data takes precedence: when it is present, the seat fields of the model are
            // not read at all.
            if (result.getExtraData() != null) {
                trPlace.setVisibility(View.GONE);
                trPrice.setVisibility(View.GONE);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_extra_data,
                        result.getExtraData());
                lvExtraData.setAdapter(adapter);
            } else {
                lvExtraData.setVisibility(View.GONE);
                // Codes outside 1 to 5 give an empty string, so the side text is blank.
                String direction = initDirection(result.getDirection());
                tvSide.setText(direction);
                tvSector.setText(result.getSectorName());
                tvPrice.setText(result.getPrice());
                String rowName = "";
                String seatName = "";
                // "0" means no row / seat
                if (result.getRowName() != null && !"0".equals(result.getRowName())) {
                    rowName = result.getRowName() + ", ";
                }
                if (result.getSeatName() != null && !"0".equals(result.getSeatName())) {
                    seatName = result.getSeatName();
                }
                // For example, row "12" and seat "7" give "12,  7"; row "0" and seat "7" give "
                // 7"; with neither present the text is a single space.
                tvRow.setText(String.format("%1$s %2$s", rowName, seatName));
            }
        }
    }

    /**
     * Maps direction codes 1 to 5 to localized labels read through the hosting activity's
     * resources, so it needs the fragment to be attached; any other code returns an empty string.
     */
    private String initDirection(int direction) {
        String string = "";
        switch (direction) {
            case 1:
                string = getActivity().getResources().getString(R.string.label_direction_left);
                break;
            case 2:
                string = getActivity().getResources().getString(R.string.label_direction_right);
                break;
            case 3:
                string = getActivity().getResources().getString(R.string.label_direction_center);
                break;
            case 4:
                string = getActivity().getResources().getString(R.string.label_direction_center_left);
                break;
            case 5:
                string = getActivity().getResources().getString(R.string.label_direction_center_right);
                break;
        }
        return string;
    }
}
