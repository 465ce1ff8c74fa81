/*
 * Holds an upload request for a batch of scan entries (server, venue, device imei and the entries)
 * and turns it into the serialised StemsUploadTicketsParamModel. ConvertToStemsParamModel builds
 * the distinct event-id list and the converted entry list from the same entries list, which must
 * be non-null. An empty list gives empty event ids and entries.
 */
package com.obrevik.client.admission.datamodels.ticket.uploadtickets;

import com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4.Stem4Entry;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4.StemsUploadTicketsParamModel;

import java.util.ArrayList;

public class UploadTicketsParamModel {

    private String aServer;
    private int venueId;
    private String imei;
    private ArrayList<Entry> entries;

    public UploadTicketsParamModel(String aServer, int venueId, String imei, ArrayList<Entry> entries) {
        this.aServer = aServer;
        this.venueId = venueId;
        this.imei = imei;
        this.entries = entries;
    }

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
    }

    public String getaServer() {
        return aServer;
    }

    public void setaServer(String aServer) {
        this.aServer = aServer;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Season and sector ids are always sent as empty strings. If entries is null, the event-id
     * step calls size() first and throws a NullPointerException.
     */
    public static StemsUploadTicketsParamModel ConvertToStemsParamModel(UploadTicketsParamModel request) {

        return new StemsUploadTicketsParamModel(
                request.getaServer(),
                request.getVenueId(),
                getEventIdsFromEntries(request.getEntries()),
                "",
                "",
                request.getImei(),
                convertEntryToStem4Entry(request.getEntries()));

    }

    /**
     * Keeps the input order, so the n-th outgoing entry matches the n-th scan.
     */
    private static ArrayList<Stem4Entry> convertEntryToStem4Entry(ArrayList<Entry> entries) {

        ArrayList<Stem4Entry> stem4Entries = new ArrayList<>();
        for (Entry entry : entries) {
            stem4Entries.add(entry.convertToStem4Entry());
        }

        return stem4Entries;
    }

    /**
     * For scans with event ids 7, 3, 7, 5, the list grows as [7], then [7, 3]; 7 is skipped as
     * already present, then [7, 3, 5]. Each contains() call scans the list built so far.
     */
    private static ArrayList<Integer> getEventIdsFromEntries(ArrayList<Entry> entries) {

        // distinct event ids, in order of first appearance
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (!ids.contains(entries.get(i).getEventId())) {
                ids.add(entries.get(i).getEventId());
            }
        }
        return ids;
    }
}
