/*
 * Callback for a long press on a list item, given the item and its position.
 */
package com.landarel.heena.ui.adapters.interfaces;

public interface LongClickPresenter<T> {
    void onItemLongClicked(T data, int position);
}
