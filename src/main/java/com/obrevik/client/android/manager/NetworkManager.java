/*
 * Tracks whether the device has a network connection, as one process-wide instance. init must run
 * once before any static method, because those methods dereference the instance without a null
 * check. The constructor takes the starting state from the active network. The nested receiver
 * then rewrites the connection flag on each connectivity broadcast. The gone-offline flag is
 * raised by goneOffline and cleared only when the receiver sees a connection.
 */
package com.obrevik.client.android.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrevik.client.common.network.IOnlineCheck;

public class NetworkManager implements IOnlineCheck {
    
    /**
     * Assigned once by init and never reset.
     */
    private static NetworkManager instance = null;
    /**
     * Latched by goneOffline and cleared by the receiver when a connection returns.
     */
    private boolean isNetworkGoneOffline = false;
    private boolean isNetworkConnected = false;
    
    private NetworkManager(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // For the starting value, a network that is still connecting counts as connected. The
        // receiver below counts only isConnected.
        if (netInfo != null && netInfo.isConnectedOrConnecting())
            isNetworkConnected = true;
    }
    
    static public void init(Context context) throws Exception {
        // A second init throws instead of replacing the existing instance.
        if (instance != null)
            throw new Exception("NetworkManager already initialized!");
        instance = new NetworkManager(context);
    }
    
    @Override
    public boolean isOnline() {
        return isNetworkConnected;
    }
    
    static public void setNetworkConnected(boolean newStatus) {
        instance.isNetworkConnected = newStatus;
    }
    
    static public NetworkManager getInstance() {
        return instance;
    }
    
    
    public static class ConnectionChangeReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            NetworkInfo mobNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Connected if either the active network or the mobile network reports isConnected.
            if ((activeNetInfo != null && activeNetInfo.isConnected())
                    || (mobNetInfo != null && mobNetInfo.isConnected())) {
                NetworkManager.getInstance().isNetworkConnected = true;
                NetworkManager.getInstance().isNetworkGoneOffline = false;
            } else {
                NetworkManager.getInstance().isNetworkConnected = false;
            }
        }
    }


    /**
     * Returns false only on the first call after the flag was cleared, and sets the flag on that
     * call. For example, the first call returns false, a second call returns true, and the
     * receiver must see a connection before false is returned again.
     */
    static public boolean goneOffline() {
        boolean alreadyOffline = true;
        if (!instance.isNetworkGoneOffline) {
            instance.isNetworkGoneOffline = true;
            alreadyOffline = false;
        }
        return alreadyOffline;
    }
	
}
