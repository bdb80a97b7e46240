/*
 * Callback receiving a custom command name, its extras and a result receiver.
 */
package com.landarel.heena.service.media;

import android.os.Bundle;
import android.os.ResultReceiver;

public interface OnCommandListener {
    void onCommand(String command, Bundle extras, ResultReceiver cb);
}
