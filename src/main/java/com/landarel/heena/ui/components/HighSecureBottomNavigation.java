/*
 * Draws a three-button bottom navigation bar and keeps exactly one button group marked as
 * selected. It inflates its layout through data binding and registers itself as the click listener
 * for the three buttons. A click moves the selection and reports the chosen button's id to an
 * optional listener, with a flag saying whether the user caused it. The chosen id is written into
 * the view's saved state and, on restore, selected again without counting as a user action.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ViewHighSecureBottomNavigationBinding;

public class HighSecureBottomNavigation extends ConstraintLayout implements View.OnClickListener {

    private ViewHighSecureBottomNavigationBinding mBinding;
    private ViewGroup mSelectedMenu;
    private OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;

    public HighSecureBottomNavigation(Context context) {
        super(context);
        init();
    }

    public HighSecureBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HighSecureBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_high_secure_bottom_navigation, this, true);
        mBinding.btnVideo.setOnClickListener(this);
        mBinding.btnMusic.setOnClickListener(this);
        mBinding.btnPlaylist.setOnClickListener(this);
        // The video button is the default, and no callback fires here because a listener cannot
        // have been set yet inside the constructor.
        selectMenu(mBinding.btnVideo, false);
        // The framework saves state only for views that have an id, so the selection survives only
        // when this view is given one in its layout or code.
        setSaveEnabled(true);
    }

    /**
     * Only the direct children of each group have their selected flag changed, so any styling must
     * hang on those children. Choosing the group that is already selected clears and resets the
     * same children and still notifies the listener again. A null menu clears the old selection
     * and sends no callback.
     */
    private void selectMenu(ViewGroup menu, boolean userAction){
        if (mSelectedMenu != null){
            for (int i = 0; i < mSelectedMenu.getChildCount(); i++){
                mSelectedMenu.getChildAt(i).setSelected(false);
            }
        }
        mSelectedMenu = menu;
        if (mSelectedMenu != null){
            for (int i = 0; i < mSelectedMenu.getChildCount(); i++){
                mSelectedMenu.getChildAt(i).setSelected(true);
            }
            if (mOnNavigationItemSelectedListener != null){
                mOnNavigationItemSelectedListener.onItemSelected(mSelectedMenu.getId(), userAction);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the three registered buttons are ignored.
        int id = view.getId();
        if (id == R.id.btn_video) {
            selectMenu(mBinding.btnVideo, true);
        } else if (id == R.id.btn_music) {
            selectMenu(mBinding.btnMusic, true);
        } else if (id == R.id.btn_playlist) {
            selectMenu(mBinding.btnPlaylist, true);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // -1 marks "nothing selected"; generated resource ids are positive, so on restore it
        // matches no branch and the current selection is left alone.
        savedState.menuId = mSelectedMenu == null ? -1 : mSelectedMenu.getId();
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a SavedState is passed to the superclass as is; otherwise only the
        // wrapped super state goes up, and this class reads its own field.
        SavedState savedState = state instanceof SavedState ? (SavedState) state : null;
        super.onRestoreInstanceState(savedState != null ? savedState.getSuperState() : state);
        // Restoring passes false, so a listener can tell a state restore apart from a tap.
        if (savedState != null){
            int menuId = savedState.menuId;
            if (menuId == R.id.btn_video) {
                selectMenu(mBinding.btnVideo, false);
            } else if (menuId == R.id.btn_music) {
                selectMenu(mBinding.btnMusic, false);
            } else if (menuId == R.id.btn_playlist) {
                selectMenu(mBinding.btnPlaylist, false);
            }
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener l){
        mOnNavigationItemSelectedListener = l;
    }

    public interface OnNavigationItemSelectedListener{
        void onItemSelected(int itemId, boolean userAction);
    }

    /**
     * The parcel holds the superclass state first and menuId after it, and the reading constructor
     * must read in that same order.
     */
    private static class SavedState extends BaseSavedState {

        int menuId;

        public SavedState(Parcel source) {
            super(source);
            menuId = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(menuId);
        }

        /**
         * Parcelable requires this static creator to rebuild SavedState instances from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
