/*
 * Collects what a login server reports: address, name, port, API type, venue id, candidate
 * endpoints, a result code and the user id. It also holds a list of displayed programs, parsed
 * from one pipe-separated string. The static helpers fixEncoding and validUTF8 repair text whose
 * UTF-8 bytes were read as Latin-1 characters. setAsDisplayedPrograms uses them before splitting.
 */
package com.obrevik.client.admission.datamodels.user.loginserver;

import com.obrevik.client.admission.api.AdmissionApiType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

public class ServerSettingsResult
{
    /**
     * Compared against LS_OK (0) and LS_MULTIPLE_ENDPOINTS (10). With the latter, getEndpoints
     * holds the choices to offer.
     */
    private int resultCode;

    public static final int LS_OK= 0;
    public static final int LS_MULTIPLE_ENDPOINTS= 10;

    /**
     * venueId -1 marks "no venue", which hasVenue tests. endpoints stays null here.
     */
    public  ServerSettingsResult ()
    {
        this.venueId = -1;
    }

    public ServerSettingsResult (String serverAddress, String serverName, String serverPort,
                                 AdmissionApiType serverType, int venueId, ArrayList<Endpoint> endpoints, int resultCode)
    {
        this.serverAddress= serverAddress;
        this.serverName= serverName;
        this.serverPort= serverPort;
        this.serverType= serverType;
        this.venueId= venueId;
        this.endpoints= endpoints;
        this.resultCode= resultCode;
    }

    /**
     * Starts empty and is only appended to by setAsDisplayedPrograms, unless it is replaced by
     * setAsDisplayedProgramsList.
     */
    private ArrayList<String> asDisplayedProgramsList= new ArrayList<String>();

    private String asUserId;
    public String getAsUserId()
    {
        return asUserId;
    }
    public void setAsUserId(String a)
    {
        asUserId= a;
    }

    public boolean hasVenue(){ return venueId!= -1;}

    private String serverAddress;
    public String getServerAddress()
    {
        return serverAddress;
    }
    public void setServerAddress(String a)
    {
        serverAddress= a;
    }

    private String serverName;
    public String getServerName()
    {
        return serverName;
    }
    public void setServerName(String a)
    {
        serverName= a;
    }

    private String serverPort;
    public String getServerPort()
    {
        return serverPort;
    }
    public void setServerPort(String a)
    {
        serverPort= a;
    }

    private AdmissionApiType serverType;
    public AdmissionApiType getServerType()
    {
        return serverType;
    }
    public void setServerType(AdmissionApiType a)
    {
        serverType= a;
    }

    private int venueId;
    public int getVenueId()
    {
        return venueId;
    }
    public void setVenueId(int a)
    {
        venueId= a;
    }

    private ArrayList<Endpoint> endpoints;

    public ArrayList<Endpoint> getEndpoints()
    {
        return endpoints;
    }
    public void setEndpoints(ArrayList<Endpoint> a)
    {
        endpoints= a;
    }

    public int getResultCode()
    {
        return resultCode;
    }
    public void setResultCode(int a)
    {
        resultCode= a;
    }

    /**
     * Keeps the order of endpoints and needs them set. Under the no-arg constructor endpoints is
     * null and size() throws.
     */
    public ArrayList<String> getEndpointDisplayNames()
    {
        ArrayList<String> retNames= new ArrayList<String>();

        for(int i= 0; i < endpoints.size(); i++ )
            retNames.add(endpoints.get(i).getEndpointDisplayName());

        return retNames;
    }

    /**
     * Appends rather than replaces. For "A|B", the entries "A" and "B" are added after any earlier
     * ones. The input must not be null, because fixEncoding calls getBytes on it. An empty string
     * adds nothing.
     */
    public void setAsDisplayedPrograms(String asDisplayedPrograms)
    {
        String fixedPrograms= fixEncoding(asDisplayedPrograms);

        if(fixedPrograms != null && fixedPrograms.length() > 0)
        {
            // The pipe is escaped because split takes a regex. "A||B" yields "A", "", "B", while
            // trailing empty parts are dropped.
            String[] splitPrograms= fixedPrograms.split("\\|");
            if(splitPrograms != null && splitPrograms.length > 0)
            {
                Collections.addAll(asDisplayedProgramsList, splitPrograms);
            }
        }
    }

    public ArrayList<String> getAsDisplayedProgramsList() {
        return asDisplayedProgramsList;
    }

    public void setAsDisplayedProgramsList(ArrayList<String> asDisplayedProgramsList) {
        this.asDisplayedProgramsList = asDisplayedProgramsList;
    }

    /**
     * Encodes each character as one Latin-1 byte. If those bytes form valid UTF-8, they are
     * decoded as UTF-8, so "Ã©" (C3 A9) becomes "é". Otherwise the input is returned unchanged, so
     * plain ASCII passes through either way.
     */
    public static String fixEncoding(String fixME){
        String Temp=null;
        try {
            byte[] tmpByteString = fixME.getBytes("ISO-8859-1");
            boolean validUTF8= validUTF8(tmpByteString);

            if(validUTF8){
                Temp = new String(tmpByteString, "UTF-8");
            }
            else
                Temp= fixME;

        } catch (UnsupportedEncodingException e) {
            // Java guarantees both ISO-8859-1 and UTF-8, so this branch is not expected to run.
            throw new IllegalStateException("No Latin1 or UTF-8: " + e.getMessage());
        }
        return Temp;
    }

    /**
     * Checks only the lead-byte and continuation-byte pattern of 1- to 4-byte sequences and skips
     * a leading BOM. A lead byte outside those patterns, including a stray continuation byte,
     * returns false.
     */
    public static boolean validUTF8(byte[] input) {
        int i = 0;
        int sequenceEnd = 0;
        byte nextByte;

        // Check for BOM

        if (input.length >= 3 && (input[0] & 0xFF) == 0xEF
                && (input[1] & 0xFF) == 0xBB & (input[2] & 0xFF) == 0xBF) {
            i = 3;
        }

        outer:
        for (; i < input.length; i++) {
            nextByte = input[i];
            // Determine how many remaining bytes to expect for the sequence
            if ((nextByte & 0x80) != 0) {
                // The index of the sequence's last continuation byte; a lead at i=5 needing two
                // more gives 7.
                if ((nextByte & 0xE0) == 0xC0)
                    sequenceEnd = (i + 1);
                else if ((nextByte & 0xF0) == 0xE0)
                    sequenceEnd = (i + 2);
                else if ((nextByte & 0xF8) == 0xF0)
                    sequenceEnd = (i + 3);
                else
                    return false;
                // The first pass never meets i >= sequenceEnd. Trace lead 0xC3 at i=0, so
                // sequenceEnd is 1. The loop moves i to 1, and input[1]=0xA9 matches 10xxxxxx, so
                // it loops again. Now i >= 1, so it jumps to the outer loop, which moves i to 2.
                do {
                    if (i >= sequenceEnd)
                        continue outer;
                    i += 1;
                    // truncated sequence at the end of the input
                    if (i >= input.length)
                        return false;
                } while ((input[i] & 0xC0) == 0x80);
                // Reached when a byte inside the expected sequence is not a continuation byte.
                return false;
            }
        }
        return true;
    }

}
