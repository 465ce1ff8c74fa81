package com.obrevik.admission.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.manager.NetworkManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Basic Utilities for the app usage
 */
public class Utils {

    /**
     * Returns the date as a long value.
     * @param date - the date that should be converted
     * @return - the converted date
     */
    public static long DateToLong(Date date){
        // A null date becomes 0, the epoch.
        return date==null?0: date.getTime();
    }

    /**
     * Converts the given Bigdecimal to a string.
     * @param bigDecimal - the BigDecimal that should be converted to string
     * @return - the BigDecimal converted to String
     */
    public static String BigDecimalToString(BigDecimal bigDecimal){
        // A null value becomes an empty string.
        return bigDecimal==null?"":bigDecimal.toString();
    }

    /**
     * Collects the currently used statistic properties that we should display on the ui.
     * @return - the list of the active properties
     */
    public static List<String> statistics(){
        List<String> statisticsProperties = new ArrayList<String>();

        if(PrefsManager.getBoolean(Constants.KEY_STATISTICS_VALID_TICKETS, false)){
            statisticsProperties.add("evtc");
        }

        if(PrefsManager.getBoolean(Constants.KEY_ENTERED_TICKETS, false)){
            statisticsProperties.add("eatc");
        }

        if(PrefsManager.getBoolean(Constants.KEY_ENTERED_TICKETS_BY_USER, false)){
            statisticsProperties.add("euatc");
        }

        if(PrefsManager.getBoolean(Constants.KEY_STATISTICS_INSIDE_TICKETS, false)){
            statisticsProperties.add("eitc");
        }

        return statisticsProperties;
    }

    /**
     * Shows the offline label only while the network is down; the activity layout must contain
     * up_bar_offline.
     */
    public static void offlineVisibility(Activity c){
        TextView offline = (TextView)c.findViewById(R.id.up_bar_offline);
        if(NetworkManager.getInstance().isOnline()){
            offline.setVisibility(View.GONE);
        }else {
            offline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies ticket and customer fields into a result model; fields not copied here stay at their
     * defaults.
     */
    public static CheckBarcodeResultModel convertTicketsforbarcodeToCheckBarcodeResultModel(Ticketsforbarcode model){
        CheckBarcodeResultModel result = new CheckBarcodeResultModel();
        result.setBarcode(model.getBarcode());
        result.setEventDate(model.getEventdate());
        result.setSectorName(model.getSectorname());
        result.setRowName(model.getRowname());
        result.setSeatName(model.getSeatname());
        result.setProgramName(model.getProgramname());
        result.setVenueName(model.getVenuename());
        result.setAuditName(model.getAuditname());
        result.setPrice(model.getPrice());
        result.setZip(model.getCustZip());
        result.setCity(model.getCustCity());
        result.setAddress(model.getCustAddress());
        result.setCustomerName(model.getCustName());
        return result;
    }

}
