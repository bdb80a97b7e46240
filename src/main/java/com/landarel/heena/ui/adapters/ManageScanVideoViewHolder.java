/*
 * Holds the item_manage_scan_video binding, so ManageScanVideoAdapter reaches the row views
 * through getBinding().
 */
package com.landarel.heena.ui.adapters;

import androidx.annotation.NonNull;

import com.landarel.heena.databinding.ItemManageScanVideoBinding;

public class ManageScanVideoViewHolder extends BindingViewHolder<ItemManageScanVideoBinding> {
    public ManageScanVideoViewHolder(@NonNull ItemManageScanVideoBinding binding) {
        super(binding);
    }
}
