/*
 * Stateless singleton LiveData observer that casts each changed value to Integer and forwards it
 * to a static handler on DetailPlayListActivity.
 */
package com.landarel.heena.ui.activity.detailplaylist;

import androidx.lifecycle.Observer;

public final class DetailPlayListEventObserver implements Observer {
  public static final DetailPlayListEventObserver INSTANCE = new DetailPlayListEventObserver();

  private DetailPlayListEventObserver() {
  }

  @Override
  public final void onChanged(Object value) {
    DetailPlayListActivity.onMediaButtonResChanged((Integer)value);
  }
}
