/*
 * Uploads each movement that the history database holds as offline, one API call per movement,
 * whenever the service handles an intent. A successful upload marks that movement's history row
 * online by its barcode, while a failed one is only logged and keeps its offline row for a later
 * run. A notification is posted when the callback for the last movement in the list reports
 * success.
 */
package com.obrevik.admission.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.obrevik.admission.R;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.core.admission.model.db.Movements;

import java.util.List;

public class UploadOfflineMovementsService extends IntentService {

    private static final String NAME = "UploadOfflineMovementsService";

    List<Movements> movements;

    public UploadOfflineMovementsService(){
        super(NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An empty list skips the loop, so nothing is uploaded and no notification is posted.
        final List<Movements> movements = DatabaseManager.getHistory().getOfflineMovements();
        this.movements = movements;
        for(int i = 0; i < movements.size(); i++){
            // Copied into a final local because the anonymous callback can only capture
            // effectively final variables.
            final int finalI = i;
            ApiManager.getAdmissionApi().uploadOfflineMovement(movements.get(i), new CallbackBase<String>(null, null, "", false){
                @Override
                public void onSuccess(String result) {
                    // The callback reads this run's own list, whatever a later run stores.
                    DatabaseManager.getHistory().changeHistoryRowToOnline(movements.get(finalI).getBarcode());
                    // Only the last index posts: with three movements, index 2 succeeding posts
                    // the notification whatever indexes 0 and 1 returned.
                    if(finalI == movements.size()-1) {
                        Log.d("upload offline", "success" + finalI);
                        sendNotification();
                    }
                }

                @Override
                public void onFailed(int code, List errors) {
                    // no screen to show it on: the movement stays pending for the next upload
                    Log.e("upload offline", "failed " + code + " " + errors);
                }
            });
        }
    }

    private void sendNotification() {
        // A fixed id means each new notify call replaces the earlier upload notification instead
        // of adding another.
        int mNotificationId = 1;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.entry_manager_action_bar_icon)
                .setContentTitle("Jegyek feltöltve");
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }
}
