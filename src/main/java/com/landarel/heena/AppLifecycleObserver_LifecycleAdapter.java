package com.landarel.heena;

import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.k;
import androidx.lifecycle.q;

public class AppLifecycleObserver_LifecycleAdapter implements e_2 {
  final AppLifecycleObserver mReceiver;

  AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(k owner, g_2.a event, boolean onAny,
      q logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny dispatch nothing. Only ON_START and ON_STOP reach the receiver; other
    // events are ignored.
    if (onAny) {
      return;
    }
    if (event == g_2.a.ON_START) {
      // With no logger the call always goes through. Otherwise it happens only when logger.a
      // returns true.
      if (!hasLogger || logger.a("onEnterForeground", 1)) {
        mReceiver.onEnterForeground();
      }
      return;
    }
    if (event == g_2.a.ON_STOP) {
      if (!hasLogger || logger.a("onEnterBackground", 1)) {
        mReceiver.onEnterBackground();
      }
      return;
    }
  }
}
