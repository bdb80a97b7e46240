/*
 * Lists equalizer presets and keeps a single selected row, tracked by index and shown as the
 * selected state of its title. The selection moves when a row is tapped, after the presenter is
 * told, or through setSelectedData; either way the old row and the new row are redrawn. setEnable
 * sets the enabled state of every title, and updateData copies band values into the stored preset
 * of the same type.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.EqualizerModel;
import com.landarel.heena.databinding.ItemEqualizerBinding;

public class EqualizerAdapter extends BaseViewAdapter<EqualizerModel, EqualizerViewHolder> {
    /**
     * Index of the selected preset, or -1 for none.
     */
    private int mSelectedIndex = -1;
    /**
     * Applied to every title when it is bound; setEnable refreshes the whole list so that all
     * titles update.
     */
    private boolean mIsEnable = true;

    public EqualizerAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null while nothing is selected or if the index lies past the end of the list.
     */
    public EqualizerModel getSelectedData(){
        if (mSelectedIndex >=0 && mSelectedIndex < mListData.size()){
            return mListData.get(mSelectedIndex);
        }
        return null;
    }

    /**
     * Scans for the first non-null preset whose type equals 1; it returns null for a null or empty
     * list, or when no preset matches.
     */
    public EqualizerModel getCustomData(){
        if (mListData != null && !mListData.isEmpty()){
            for (EqualizerModel equalizerModel : mListData){
                if (equalizerModel == null)continue;
                if (1 == equalizerModel.getEqualizerType()) return equalizerModel;
            }
        }
        return null;
    }

    public void setEnable(boolean isEnable){
        mIsEnable = isEnable;
        notifyDataSetChanged();
    }

    /**
     * Copies the five band values into the first non-null entry whose type matches
     * customEqualizer, changing that object in place; no notify call is made, so rows on screen
     * are not redrawn here.
     */
    public void updateData(EqualizerModel customEqualizer){
        if (customEqualizer == null)return;
        for (int i = 0; i < mListData.size(); i++) {
            EqualizerModel equalizerModel = mListData.get(i);
            if (equalizerModel == null)continue;
            if (equalizerModel.getEqualizerType() == customEqualizer.getEqualizerType()){
                equalizerModel.setFrequency1(customEqualizer.getFrequency1());
                equalizerModel.setFrequency2(customEqualizer.getFrequency2());
                equalizerModel.setFrequency3(customEqualizer.getFrequency3());
                equalizerModel.setFrequency4(customEqualizer.getFrequency4());
                equalizerModel.setFrequency5(customEqualizer.getFrequency5());
                mListData.set(i, equalizerModel);
                break;
            }
        }
    }

    /**
     * Matches by EqualizerModel.equals, and the selection stays as it is when nothing matches. For
     * example, moving from row 0 to row 2 redraws rows 0 and 2.
     */
    public void setSelectedData(EqualizerModel equalizerModel) {
        if (equalizerModel == null) return;
        for (int i = 0; i < mListData.size(); i++) {
            EqualizerModel model = mListData.get(i);
            if (model == null) continue;
            if (model.equals(equalizerModel)) {
                int tmpSelectedIndex = mSelectedIndex;
                mSelectedIndex = i;
                if (tmpSelectedIndex != -1)notifyItemChanged(tmpSelectedIndex);
                notifyItemChanged(mSelectedIndex);
                break;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_equalizer;
    }

    @Override
    public void onBindViewHolder(EqualizerViewHolder holder, int position) {
        final EqualizerModel equalizerModel = mListData.get(position);
        if (equalizerModel == null)return;
        holder.getBinding().txtTitle.setText(equalizerModel.getName());
        holder.getBinding().txtTitle.setEnabled(mIsEnable);
        holder.getBinding().txtTitle.setSelected(position == mSelectedIndex);
        // The presenter sees the tapped preset before the index moves; the old row is redrawn only
        // if it still lies inside the item count.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.onItemClicked(equalizerModel);
            }
            int tmpSelectedIndex = mSelectedIndex;
            mSelectedIndex = position;
            if (tmpSelectedIndex >= 0 && tmpSelectedIndex < getItemCount())notifyItemChanged(tmpSelectedIndex);
            notifyItemChanged(mSelectedIndex);
        });
    }

    public void onItemClick(EqualizerModel equalizerModel, int position, View view){

    }

    @Override
    public EqualizerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EqualizerViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), viewGroup, false));
    }
}
