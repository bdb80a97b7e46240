/*
 * Callback for a plain item click, receiving only the clicked item.
 */
package com.landarel.heena.ui.adapters.interfaces;

public interface Presenter<T> {
    void onItemClicked(T data);
}
