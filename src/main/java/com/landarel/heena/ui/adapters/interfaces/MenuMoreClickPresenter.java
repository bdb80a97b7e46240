/*
 * Callback for a row's more-options menu, receiving the item and its position.
 */
package com.landarel.heena.ui.adapters.interfaces;

public interface MenuMoreClickPresenter<T> {
    void onMenuMoreItemClicked(T data, int position);
}
