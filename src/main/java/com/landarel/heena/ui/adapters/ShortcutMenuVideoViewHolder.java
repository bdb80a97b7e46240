/*
 * Row holder giving ShortcutMenuVideoAdapter typed access to the binding of an inflated shortcut
 * item.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemShortcutMenuVideoBinding;

public class ShortcutMenuVideoViewHolder extends BindingViewHolder<ItemShortcutMenuVideoBinding> {
    public ShortcutMenuVideoViewHolder(ItemShortcutMenuVideoBinding binding) {
        super(binding);
    }
}
