/*
 * Supplies a fixed list of shortcut buttons for a video screen to a RecyclerView, binding each
 * item's icon, title and selected state into an inflated data-binding row. A ShortcutMenuItem
 * behaves according to its type: 0 only reports clicks, 1 flips its selected flag, and 2 cycles
 * through parallel arrays of state codes, icons and titles that share one index. A click changes
 * the item first, then redraws its row, then forwards the item and its position to the registered
 * listener. Outside code can push state back in by action code through setItemSelected and
 * setSwitchState.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ItemShortcutMenuVideoBinding;

public class ShortcutMenuVideoAdapter extends BaseViewAdapter<ShortcutMenuVideoAdapter.ShortcutMenuItem, ShortcutMenuVideoViewHolder> {

    /**
     * Inner Class
     */
    public static class ShortcutMenuItem {
        /**
         * Icon resource used whenever type is not 2; type 2 reads its icon from typeRes instead.
         */
        private int icRes;
        private int titleRes;
        private String title;
        private int action;
        private boolean isCheckable;
        public boolean isSelected;
        private int type; //0: Normal, 1: Toggle selection, 2: Switch State

        /**
         * State codes for type 2; typeRes and typeTitleRes are read at the same index, so the
         * three arrays are expected to line up position by position.
         */
        private int[] typeSwitch;
        private int[] typeRes;
        private int[] typeTitleRes;
        /**
         * Current position in the three switch arrays; -1 means no current state, and the switch
         * getters then return -1.
         */
        private int typeSwitchIndex = -1;


        public ShortcutMenuItem(int icRes, int titleRes, String title, int action, int type,
                                int[] typeSwitch, int[] icResArray, int[] titleResArray) {
            this.icRes = icRes;
            this.titleRes = titleRes;
            this.title = title;
            this.action = action;
            this.type = type;
            this.typeSwitch = typeSwitch;
            this.typeRes = icResArray;
            this.typeTitleRes = titleResArray;

            // Starts at the first state only when there are states to pick from, so an item
            // without switch arrays keeps -1.
            if (this.typeSwitch != null && this.typeSwitch.length != 0) {
                this.typeSwitchIndex = 0;
            }

        }

        public int getAction() {
            return action;
        }

        /**
         * For type 2 the icon comes from typeRes at the current index, e.g. index 1 on the
         * auto-rotate item gives the landscape-lock icon; -1 when the index falls outside the
         * array, which onBindViewHolder treats as leaving the icon unchanged.
         */
        public int getIcRes() {
            if (type != 2) {
                return icRes;
            }

            if (typeRes != null && typeRes.length != 0) {
                int check = typeSwitchIndex;
                if (check >= 0 && check < typeRes.length) {
                    return typeRes[typeSwitchIndex];
                }
            }

            return -1;

        }

        /**
         * Returns the state code at the current index, or -1 when there is none; on the rotation
         * item index 2 gives code 2.
         */
        public int getSwitchState() {
            if (typeSwitch != null && typeSwitch.length != 0) {
                int check = typeSwitchIndex;
                if (check >= 0 && check < typeSwitch.length) {
                    return typeSwitch[typeSwitchIndex];
                }
            }

            return -1;

        }

        public String getTitle() {
            return title;
        }

        /**
         * Works like getIcRes but for the title; a -1 result makes onBindViewHolder blank the
         * label.
         */
        public int getTitleRes() {
            if (type != 2) {
                return titleRes;
            }

            if (typeTitleRes != null && typeTitleRes.length != 0) {
                int check = typeSwitchIndex;
                if (check >= 0 && check < typeTitleRes.length) {
                    return typeTitleRes[typeSwitchIndex];
                }
            }

            return -1;

        }

        public int getType() {
            return type;
        }

        public boolean isCheckable() {
            return isCheckable;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setIcRes(int icRes) {
            this.icRes = icRes;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Moves the index to the first position whose code equals switchState; an unknown code
         * leaves the index at -1, so the icon and title getters return -1 until a known code or
         * showNextState. On the rotation item, setSwitchState(3) sets index 1.
         */
        public void setSwitchState(int switchState) {
            if (this.typeSwitch != null) {
                this.typeSwitchIndex = -1;

                for (int i = 0; i < typeSwitch.length; i++) {
                    if (switchState == typeSwitch[i]) {
                        this.typeSwitchIndex = i;
                        break;
                    }
                }
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Advances with wrap-around, and from -1 it goes to 0. On the rotation item the index runs
         * 0, 1, 2, then back to 0.
         */
        public void showNextState() {
            if (this.typeSwitch == null || typeSwitch.length == 0) {
                return;
            }

            typeSwitchIndex = (typeSwitchIndex + 1) % typeSwitch.length;
        }
    }

    public interface OnShortcutMenuItemClickListener {
        void onShortcutMenuItemClicked(ShortcutMenuItem item, int position);
    }

    private OnShortcutMenuItemClickListener mOnShortcutMenuItemClickListener;

    public ShortcutMenuVideoAdapter(Context context) {
        super(context);
        initData();
    }

    /**
     * Builds the menu in display order; the fourth argument is the action code that callers and
     * setItemSelected or setSwitchState match on, and the fifth is the type.
     */
    private void initData() {
        mListData.add(new ShortcutMenuItem(R.drawable.ic_night_mode, R.string.night_mode, "Night Mode", 0, 1, null, null, null));
        mListData.add(new ShortcutMenuItem(R.drawable.ic_headset_white, R.string.background_play, "Background play", 2, 1, null, null, null));
        mListData.add(new ShortcutMenuItem(R.drawable.ic_popup_white, R.string.popup_play, "Pop-up play", 3, 0, null, null, null));

        mListData.add(new ShortcutMenuItem(R.drawable.ic_timer_white, R.string.timer, "Timer", 4, 0, null, null, null));
        mListData.add(new ShortcutMenuItem(R.drawable.ic_speed_white, R.string.speed, "Speed", 5, 0, null, null, null));
        mListData.add(new ShortcutMenuItem(R.drawable.ic_brightness_white, R.string.brightness, "Brightness", 6, 0, null, null, null));
        mListData.add(new ShortcutMenuItem(R.drawable.ic_volume_white, R.string.volume, "Volume", 7, 0, null, null, null));
        // The -1 title resource is never read here because type 2 takes titles from the array;
        // state codes 1, 3 and 2 pair with auto-rotate, landscape and portrait.
        mListData.add(new ShortcutMenuItem(R.drawable.ic_screen_rotation_white, -1, "Auto rotate", 8, 2,
                new int[]{1,
                        3,
                        2},
                new int[]{R.drawable.ic_screen_rotation_white,
                        R.drawable.ic_screen_lock_landscape_white,
                        R.drawable.ic_screen_lock_portrait_white},
                new int[]{R.string.auto_rotate,
                        R.string.landscape,
                        R.string.portrait}));

        mListData.add(new ShortcutMenuItem(R.drawable.ic_volume_off_white, R.string.mute, "Mute", 9, 1, null, null, null));
        mListData.add(new ShortcutMenuItem(R.drawable.ic_photo_camera_white, R.string.screen_shot, "Screenshot", 10, 0, null, null, null));

        // A title resource of -1 makes this row's label blank.
        mListData.add(new ShortcutMenuItem(R.drawable.ic_arrow_right_white, -1, "", 11, 0, null, null, null));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shortcut_menu_video;
    }

    @Override
    public void onBindViewHolder(ShortcutMenuVideoViewHolder holder, final int position) {
        final ShortcutMenuItem shortcutMenuItem = mListData.get(position);

        if (shortcutMenuItem != null) {
            // On -1 the image is not set, so a recycled view keeps whatever icon it showed before.
            if (shortcutMenuItem.getIcRes() != -1) {
                holder.getBinding().icShortcutMenu.setImageResource(shortcutMenuItem.getIcRes());
            }

            // The text is cleared on -1 so that a recycled row does not show a previous title.
            if (shortcutMenuItem.getTitleRes() != -1) {
                holder.getBinding().titleShortcutMenu.setText(shortcutMenuItem.getTitleRes());
            } else {
                holder.getBinding().titleShortcutMenu.setText("");
            }

            holder.getBinding().icShortcutMenu.setSelected(shortcutMenuItem.isSelected);

            // The click handler captures this item and position at bind time; notifyItemChanged
            // rebinds the row and replaces the handler.
            holder.getBinding().icShortcutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 changes nothing here and only reaches the listener.
                    if (shortcutMenuItem.getType() == 1) {
                        shortcutMenuItem.setSelected(!shortcutMenuItem.isSelected);
                        notifyItemChanged(position);
                    } else if (shortcutMenuItem.getType() == 2) {
                        shortcutMenuItem.showNextState();
                        notifyItemChanged(position);
                    }

                    // The listener sees the item after its state has already been changed by the
                    // branch above.
                    if (mOnShortcutMenuItemClickListener != null) {
                        mOnShortcutMenuItemClickListener.onShortcutMenuItemClicked(shortcutMenuItem, position);
                    }
                }
            });
        }
    }

    @Override
    public ShortcutMenuVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShortcutMenuVideoBinding binding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false);
        return new ShortcutMenuVideoViewHolder(binding);
    }

    /**
     * Sets the flag on the first type-1 item with the given action and redraws that row; nothing
     * happens when no item matches or when the action belongs to an item of another type.
     */
    public void setItemSelected(int action, boolean isSelected) {
        for (int i = 0; i < mListData.size(); i++) {
            ShortcutMenuItem shortcutMenuItem = mListData.get(i);

            if (shortcutMenuItem != null && shortcutMenuItem.getType() == 1 && shortcutMenuItem.getAction() == action) {
                shortcutMenuItem.setSelected(isSelected);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setOnShortcutMenuItemClickListener(OnShortcutMenuItemClickListener onShortcutMenuItemClickListener) {
        mOnShortcutMenuItemClickListener = onShortcutMenuItemClickListener;
    }

    /**
     * Sets the state of the first type-2 item with the given action and redraws it; an unknown
     * state code leaves that item without an icon or title until it is changed again.
     */
    public void setSwitchState(int action, int state) {
        for (int i = 0; i < mListData.size(); i++) {
            ShortcutMenuItem shortcutMenuItem = mListData.get(i);

            if (shortcutMenuItem != null && shortcutMenuItem.getType() == 2 && shortcutMenuItem.getAction() == action) {
                shortcutMenuItem.setSwitchState(state);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
