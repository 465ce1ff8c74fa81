/*
 * Carries the parameters of one barcode check and turns them into the request types of three back
 * ends. The constructor fills every field except eventId, which keeps its default 0. Each static
 * converter reads only the getters it needs: Stem4 gets the server, barcode, direction, venue and
 * event list; Stem5 gets only the barcode, direction and event list; the core check model also
 * gets the statistics names and sector ids.
 */
package com.obrevik.client.admission.datamodels.barcode;

import com.obrevik.client.admission.datamodels.barcode.stems.Stem4BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.stems.Stem5BarcodeParamModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeParamModel;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.List;

public class BarcodeParamModel extends ParamModelBase {
    private int venueId;
    private int eventId;
    private String barcode;
    private Direction direction;
    private String aServer;
    private List<Integer> eventIdList;
    private List<String> statisticsNames;
    private List<Integer> sectorIdList;



    public BarcodeParamModel(String aServer, String barcode, Direction direction,
                             int venueId, List<Integer> eventIdList,List<Integer> sectorIdList,
                             List<String> statisticsNames) {

        this.aServer = aServer;
        this.barcode = barcode;
        this.direction = direction;
        this.venueId = venueId;
        this.eventIdList = eventIdList;
        this.sectorIdList = sectorIdList;
        this.statisticsNames = statisticsNames;
    }

    public String getaServer() {
        return aServer;
    }

    public int getEventId() {
        return eventId;
    }

    public String getBarcode() {
        return barcode;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getVenueId() {
        return venueId;
    }

    public List<Integer> getEventIdList() {
        return eventIdList;
    }

    public List<String> getStatisticsNames() {
        return statisticsNames;
    }

    public List<Integer> getSectorIdList() {
        return sectorIdList;
    }

    /**
     * Builds a Stem4 request from five of the fields, so the statistics names and sector ids are
     * dropped on this path.
     */
    public static Stem4BarcodeParamModel convertToStem4ParamModel(BarcodeParamModel request){
        return new Stem4BarcodeParamModel(request.getaServer(),request.getBarcode(),request.getDirection(),
                request.getVenueId(),request.getEventIdList());
    }

    /**
     * Stem5 needs neither the server nor the venue, so only the barcode, direction and event id
     * list are passed on.
     */
    public static Stem5BarcodeParamModel convertToStem5ParamModel(BarcodeParamModel request){
      return new Stem5BarcodeParamModel(request.getBarcode(),request.getDirection(),request.getEventIdList());
    }

    /**
     * The fifth argument is always false here. The lists are passed as the same references, so the
     * built request and this model share them.
     */
    public static CheckBarcodeParamModel convertToItasParamModel(BarcodeParamModel request){
        return new CheckBarcodeParamModel(request.getBarcode(),request.getDirection(),request.getVenueId(),
                request.getEventIdList(),false,
                request.getStatisticsNames(),request.sectorIdList);
    }
}
