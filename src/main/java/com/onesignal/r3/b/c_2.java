package com.onesignal.r3.b;

import com.onesignal.i2;

import java.util.List;
import java.util.Set;

public interface c_2 {

    List<com.onesignal.q3.c.a> a(String key, List<com.onesignal.q3.c.a> values);

    Set<String> b();

    void c(b item);

    List<b> d();

    void e(Set<String> values);

    void f(b item);

    void g(String key, int value, b item, i2 handler);

    void h(b item);

}
