/*
 * Shows a properties dialog for either one media item or a group of items, chosen by an int view
 * type passed in the fragment arguments. newInstance packs the type, the item, and the group's
 * quantity and size strings into the arguments. onCreateDialog inflates the bound layout and fills
 * rows from those arguments, hiding each row whose text is empty. Type 0 fills the single-item
 * section, type 1 hides it and shows the group section, and any other type leaves the layout as
 * inflated.
 */
package com.landarel.heena.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.DialogDetailBinding;
import com.landarel.heena.utilities.Utils;

public class DetailDialog extends DialogFragment {

    public static final String TAG = "DetailDialog";

    private static final String KEY_SINGLE_DATA = "key_single_data";
    private static final String KEY_MULTIPLE_QUANTITY = "key_multiple_quantity";
    private static final String KEY_MULTIPLE_SIZE = "key_multiple_size";
    private static final String KEY_VIEW_TYPE = "key_view_type";

    private DialogDetailBinding mBinding;

    /**
     * The data is carried in arguments rather than fields, so it is restored when the framework
     * recreates the fragment; the item must be Serializable, and a null item hides the single-item
     * section.
     */
    public static DetailDialog newInstance(int viewType, MediaDataInfo mediaDataInfo, String quantity, String size) {
        DetailDialog detailDialog = new DetailDialog();

        Bundle args = new Bundle();
        args.putInt(KEY_VIEW_TYPE, viewType);
        args.putSerializable(KEY_SINGLE_DATA, mediaDataInfo);
        args.putString(KEY_MULTIPLE_QUANTITY, quantity);
        args.putString(KEY_MULTIPLE_SIZE, size);
        detailDialog.setArguments(args);
        return detailDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        inflater.inflate(R.layout.dialog_detail, null);
        // Inflated with no parent, because AlertDialog.Builder.setView attaches the root itself.
        mBinding = (DialogDetailBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_detail, null, false);
        builder.setView(mBinding.getRoot());
        builder.setTitle(R.string.title_dialog_properties);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        if (mBinding != null && getArguments() != null) {
            int viewType = getArguments().getInt(KEY_VIEW_TYPE);
            if (viewType == 0) {
                MediaDataInfo mediaDataInfo = (MediaDataInfo) getArguments().getSerializable(KEY_SINGLE_DATA);
                // A missing item hides the whole single-item section rather than each row.
                if (mediaDataInfo == null) {
                    mBinding.singleDetailLayout.setVisibility(View.GONE);
                } else {
                    // Every field follows the same rule: show its text when non-empty, otherwise
                    // hide its whole row, so the dialog lists only known properties.
                    if (!TextUtils.isEmpty(mediaDataInfo.getDisplayName())) {
                        mBinding.txtFile.setText(mediaDataInfo.getDisplayName());
                    } else {
                        mBinding.fileRow.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mediaDataInfo.getAlbum())) {
                        mBinding.txtAlbum.setText(mediaDataInfo.getAlbum());
                    } else {
                        mBinding.albumRow.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mediaDataInfo.getArtist())) {
                        mBinding.txtArtist.setText(mediaDataInfo.getArtist());
                    } else {
                        mBinding.artistRow.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mediaDataInfo.getPath())) {
                        mBinding.txtLocation.setText(mediaDataInfo.getPath());
                    } else {
                        mBinding.locationRow.setVisibility(View.GONE);
                    }

                    // Size and length are formatted by Utils, and each row is hidden if its
                    // formatter returns empty text.
                    String size = Utils.getSizeDisplayString(requireActivity(), mediaDataInfo.getSize());
                    if (!TextUtils.isEmpty(size)) {
                        mBinding.txtSize.setText(size);
                    } else {
                        mBinding.sizeRow.setVisibility(View.GONE);
                    }

                    // The format is derived from the file path rather than read from a stored
                    // field.
                    String format = Utils.getExtension(mediaDataInfo.getPath());
                    if (!TextUtils.isEmpty(format)) {
                        mBinding.txtFormat.setText(format);
                    } else {
                        mBinding.formatRow.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mediaDataInfo.getResolution())) {
                        mBinding.txtResolution.setText(mediaDataInfo.getResolution());
                    } else {
                        mBinding.resolutionRow.setVisibility(View.GONE);
                    }

                    String length = Utils.getDurationDisplayString(requireActivity(), mediaDataInfo.getDuration());
                    if (!TextUtils.isEmpty(length)) {
                        mBinding.txtLength.setText(length);
                    } else {
                        mBinding.lengthRow.setVisibility(View.GONE);
                    }

                    // The stored added time is scaled by 1000 in long arithmetic before
                    // formatting; for example, 5 becomes 5000.
                    String date = Utils.getDateDisplayString(mediaDataInfo.getDateAdded() * 1000l);
                    if (!TextUtils.isEmpty(date)) {
                        mBinding.txtDate.setText(date);
                    } else {
                        mBinding.dateRow.setVisibility(View.GONE);
                    }
                }
            } else if (viewType == 1) {
                // Group mode swaps the sections: the single-item section is hidden and the group
                // section is made visible.
                mBinding.singleDetailLayout.setVisibility(View.GONE);
                mBinding.multipleDetailLayout.setVisibility(View.VISIBLE);

                // Quantity and size arrive as preformatted strings from newInstance; a null or
                // empty value hides its row.
                String quantity = getArguments().getString(KEY_MULTIPLE_QUANTITY);
                String size = getArguments().getString(KEY_MULTIPLE_SIZE);

                if (!TextUtils.isEmpty(quantity)) {
                    mBinding.txtQuantity.setText(quantity);
                } else {
                    mBinding.containsRow.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(size)) {
                    mBinding.txtTotalSize.setText(size);
                } else {
                    mBinding.totalSizeRow.setVisibility(View.GONE);
                }
            }
        }
        return builder.create();
    }
}
