/*
 * Reacts to removable media being ejected. The repository first rechecks its favorite and play
 * list data, then open video and music screens are asked over the event bus to close, and if the
 * app is in the foreground MainActivity is restarted. Other broadcasts are only logged.
 */
package com.landarel.heena.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.landarel.heena.App;
import com.landarel.heena.data.Repository;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.ui.activity.main.MainActivity;
import com.landarel.heena.utilities.InjectorUtils;

public class RemoveSdCardReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("RemoveSdCard", "onReceive: " + intent.getAction());
        if (intent != null && Intent.ACTION_MEDIA_EJECT.equals(intent.getAction())) {
            notifyRepositoryCheckData(context);
            notifySdCardRemoved(context);
        }
    }

    private void notifyRepositoryCheckData(Context context) {
        Repository repository = InjectorUtils.provideRepository(context);
        repository.checkFavoriteDatabase();
        repository.checkPlayListDatabase();
    }

    private void notifySdCardRemoved(Context context) {
        //Notify video and song controller activity to close if open.
        EventBusManager.getInstance().sendMessageRequestCloseVideo();
        EventBusManager.getInstance().sendMessageRequestCloseMusic();
        //Notify MainActivity restart.
        if (App.isForeground()) {
            Intent intent = new Intent(context, MainActivity.class);
            // The receiver's context is not an activity, so NEW_TASK is needed to start one;
            // together with CLEAR_TASK, the old task is emptied and MainActivity starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
