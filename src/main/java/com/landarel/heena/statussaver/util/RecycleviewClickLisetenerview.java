/*
 * Single-method callback that hands an Intent to whatever implements it.
 */
package com.landarel.heena.statussaver.util;

import android.content.Intent;

public interface RecycleviewClickLisetenerview {
    public void onitem(Intent intent);
}
