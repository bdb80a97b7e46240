/*
 * Dialog for choosing a sort field (name, date, size or length) and a direction, encoded together
 * as one int code from 0 to 7. newInstance stores the current code and an optional Message.
 * onCreateDialog preselects the radio buttons from that code and relabels the direction buttons
 * for the chosen field. On OK it turns the two selections back into a code. The code goes to the
 * activity if it implements OnSortSelectionListener, and, when a Message was given, into its arg1
 * before the Message is sent to its target.
 */
package com.landarel.heena.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.landarel.heena.R;
import com.landarel.heena.databinding.DialogSortBinding;

public class SortDialog extends DialogFragment {
    public static final String TAG = "SortDialog";
    /**
     * Argument keys written by newInstance and read back in onCreateDialog.
     */
    private static final String KEY_SORT_TYPE = "sort_type";
    private static final String KEY_RESPONSE = "response";
    public DialogSortBinding mBinding;
    public OnSortSelectionListener mOnSortSelectionListener;
    /**
     * Message taken from the arguments; null when newInstance got none.
     */
    public Message mResponse;

    /**
     * The sort code is always stored, but the Message only when it is non-null, so reading
     * KEY_RESPONSE otherwise yields null.
     */
    public static SortDialog newInstance(int sortType, Message response) {
        SortDialog fragment = new SortDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_SORT_TYPE, sortType);
        if (response != null) {
            args.putParcelable(KEY_RESPONSE, response);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays -1 when the arguments are missing, which skips the preselection below.
        int currentSortType = -1;
        if (getArguments() != null) {
            mResponse = getArguments().getParcelable(KEY_RESPONSE);
            currentSortType = getArguments().getInt(KEY_SORT_TYPE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        inflater.inflate(R.layout.dialog_sort, null);
        mBinding = (DialogSortBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_sort, null, false);
        builder.setView(mBinding.getRoot());
        builder.setTitle(R.string.title_dialog_sort);
        // Each time a field is checked, the two direction buttons get labels for that field; for
        // example, name uses from_a_to_z and from_z_to_a.
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                // When the group is cleared, checkedId is -1 and findViewById returns null, so
                // nothing is relabeled.
                if (radioButton != null && radioButton.isChecked()) {
                    switch (checkedId) {
                        case R.id.rd_name:
                            mBinding.valueIncrease.setText(R.string.from_a_to_z);
                            mBinding.valueDecrease.setText(R.string.from_z_to_a);
                            break;

                        case R.id.rd_date:
                            mBinding.valueIncrease.setText(R.string.from_old_to_new);
                            mBinding.valueDecrease.setText(R.string.from_new_to_old);
                            break;

                        case R.id.rd_size:
                            mBinding.valueIncrease.setText(R.string.from_small_to_big);
                            mBinding.valueDecrease.setText(R.string.from_big_to_small);
                            break;

                        case R.id.rd_length:
                            mBinding.valueIncrease.setText(R.string.from_short_to_long);
                            mBinding.valueDecrease.setText(R.string.from_long_to_short);
                            break;

                        default:
                            break;
                    }
                }
            }
        });
        // Preselects the buttons for the current sort code.
        int[] fieldIds = {R.id.rd_name, R.id.rd_date, R.id.rd_size, R.id.rd_length};
        // Dividing the code by 2 picks the field, and its parity picks the direction: code 5 gives
        // fieldIds[2], rd_size, and 5 % 2 = 1 gives value_decrease. Calling check() here also
        // fires the listener above, so the direction labels match the preselected field. Codes
        // outside 0 to 7 leave both groups as the layout set them.
        if (currentSortType >= 0 && currentSortType < 8) {
            mBinding.radioGroup.check(fieldIds[currentSortType / 2]);
            mBinding.radioGroupValue.check(currentSortType % 2 == 0 ? R.id.value_increase : R.id.value_decrease);
        }
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                if (mBinding != null) {
                    int checkedRadioId = mBinding.radioGroup.getCheckedRadioButtonId();
                    int checkedRadioValueId = mBinding.radioGroupValue.getCheckedRadioButtonId();
                    // Sort codes: 0/1 name, 2/3 date, 4/5 size, 6/7 length (increase/decrease)
                    int sortType = 0;
                    // This is the inverse of the preselection: rd_date with value_decrease gives
                    // 3. If no field or no direction is checked, sortType stays 0, which is name
                    // increasing.
                    switch (checkedRadioId) {
                        case R.id.rd_name:
                            if (checkedRadioValueId == R.id.value_increase) {
                                sortType = 0;
                            } else if (checkedRadioValueId == R.id.value_decrease) {
                                sortType = 1;
                            }
                            break;

                        case R.id.rd_date:
                            if (checkedRadioValueId == R.id.value_increase) {
                                sortType = 2;
                            } else if (checkedRadioValueId == R.id.value_decrease) {
                                sortType = 3;
                            }
                            break;

                        case R.id.rd_size:
                            if (checkedRadioValueId == R.id.value_increase) {
                                sortType = 4;
                            } else if (checkedRadioValueId == R.id.value_decrease) {
                                sortType = 5;
                            }
                            break;

                        case R.id.rd_length:
                            if (checkedRadioValueId == R.id.value_increase) {
                                sortType = 6;
                            } else if (checkedRadioValueId == R.id.value_decrease) {
                                sortType = 7;
                            }
                            break;

                        default:
                            break;
                    }

                    // The activity is checked on each OK tap rather than in onAttach;
                    // requireActivity throws if the fragment is no longer attached.
                    if (requireActivity() instanceof OnSortSelectionListener) {
                        mOnSortSelectionListener = (OnSortSelectionListener) requireActivity();
                    }
                    if (mOnSortSelectionListener != null) {
                        mOnSortSelectionListener.onSortSelected(sortType);
                    }
                    // The code rides in arg1, and sendToTarget posts the Message to the Handler it
                    // names as its target.
                    if (mResponse != null) {
                        mResponse.arg1 = sortType;
                        mResponse.sendToTarget();
                    }
                }
                dialog.dismiss();
            }
        });
        // Cancel closes the dialog without reporting any code to either receiver.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    public interface OnSortSelectionListener {
        void onSortSelected(int sortType);
    }
}
