/*
 * Shows one of several PIN panels for the private video folder and moves the user on when a panel
 * reports its result. init picks the panel from the "ext_action" intent extra and from whether a
 * folder password is stored. The panel callbacks registered in handleEvents then drive the flow.
 * Setting a PIN saves it, then onCompeleteSetPin reads the extra again to decide whether to pass
 * AppManager's pending video or folder lists to the view model, before it opens
 * PrivateVideosActivity.
 */
package com.landarel.heena.ui.activity.setenterpin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.databinding.ActivitySetEnterPinBinding;
import com.landarel.heena.ui.activity.privatevideos.PrivateVideosActivity;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.EnterPinView;
import com.landarel.heena.ui.components.ModifyPinView;
import com.landarel.heena.ui.components.SetEmailView;
import com.landarel.heena.ui.components.SetPinView;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.SettingsHelper;

public class SetEnterPinActivity extends BaseActivity<ActivitySetEnterPinBinding, SetEnterPinViewModel> implements
        SetPinView.OnSetPinViewListener, SetEmailView.OnSetEmailViewListener,
        EnterPinView.OnEnterPinViewListener, ModifyPinView.OnModifyPinViewListener {

    /**
     * Created in initViews and attached to the passcode view from the layout; no other code here
     * reads it.
     */
    private com.nirigo.mobile.view.passcode.adapters.PasscodeAdapter mIOSPasscodeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_enter_pin;
    }

    @Override
    public void initViews() {
        mIOSPasscodeAdapter = new com.nirigo.mobile.view.passcode.adapters.PasscodeAdapter(this);
        mBinding.passcodeView.setAdapter(mIOSPasscodeAdapter);
    }

    @Override
    public void handleEvents() {
        // Back on the set-PIN panel leaves without storing anything.
        mBinding.setPinView.setOnBackButtonClickListener(view -> {
            finish();
        });
        mBinding.setPinView.setOnSetPinViewListener(this);
        mBinding.setEmailView.setOnSetEmailViewListener(this);
        mBinding.enterPinView.setOnEnterPinViewListener(this);
        mBinding.modifyPinView.setOnModifyPinViewListener(this);
    }

    @Override
    public SetEnterPinViewModel getViewModel() {
        SetEnterPinViewModelFactory factory = new SetEnterPinViewModelFactory(InjectorUtils
                .provideRepository(this));
        // The factory is needed because the view model's constructor takes a Repository;
        // ViewModelProviders keeps one instance for this activity across configuration changes.
        return ViewModelProviders.of(this, factory).get(SetEnterPinViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        // Stays -1 when there is no intent or the extra is absent, which falls through to the
        // stored-password check below.
        int action = -1;
        if (getIntent() != null) {
            action = getIntent().getIntExtra("ext_action", -1);
        }
        // Action 0 shows only the modify panel, whether or not a password is stored.
        if (action == 0) {
            mBinding.setPinView.setVisibility(View.GONE);
            mBinding.setEmailView.setVisibility(View.GONE);
            mBinding.enterPinView.setVisibility(View.GONE);
            mBinding.modifyPinView.setVisibility(View.VISIBLE);
        } else {
            String password = SettingsHelper.getPrivateVideoFolderPassword();
            // A null or empty stored password means one must be created; otherwise the stored one
            // must be entered.
            if (TextUtils.isEmpty(password)) {
                mBinding.setPinView.setVisibility(View.VISIBLE);
                mBinding.setEmailView.setVisibility(View.GONE);
                mBinding.enterPinView.setVisibility(View.GONE);
            } else {
                mBinding.setPinView.setVisibility(View.GONE);
                mBinding.setEmailView.setVisibility(View.GONE);
                mBinding.enterPinView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onCompeleteSetPin() {
        if (getIntent() != null) {
            // The same extra is read again; for -1, 0 or any other value nothing is locked and
            // only the navigation below runs.
            int action = getIntent().getIntExtra("ext_action", -1);
            if (action == 2) {
                //Lock videos
                mViewModel.lockVideosInPrivateFolder(AppManager.getInstance().getListVideoToLockInPrivate());
            } else if (action == 1) {
                //Lock videos from folder
                mViewModel.lockFolderVideosInPrivateFolder(AppManager.getInstance().getListFolderVideoToLockInPrivate());
            }
        }
        // finish takes this screen off the back stack, so going back from PrivateVideosActivity
        // skips the PIN panel.
        Intent intent = new Intent(this, PrivateVideosActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSetPinEnterPasswordDone(String password) {
        // The password is persisted and handed to the email panel before onCompeleteSetPin runs
        // the lock step and navigation.
        SettingsHelper.setPrivateVideoFolderPassword(password);
        mBinding.setEmailView.setCurrentPin(password);
        onCompeleteSetPin();
    }

    @Override
    public void onSetEmailViewDone() {
        onCompeleteSetPin();
    }

    @Override
    public void onSetEmailViewClickedBack() {
        // Resets the set-PIN panel before showing it again in place of the email panel.
        mBinding.setPinView.clearPasswordLevel();
        mBinding.setPinView.setVisibility(View.VISIBLE);
        mBinding.setEmailView.setVisibility(View.GONE);
    }

    @Override
    public void onEnterPinViewInPutPasswordCorrect() {
        Intent intent = new Intent(this, PrivateVideosActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEnterPinViewClickedBack() {
        finish();
    }

    @Override
    public void onModifyPinViewClickedBack() {
        finish();
    }

    @Override
    public void onModifyPinViewSuccess() {
        // Only a toast and finish run here; no lock step or navigation follows a modification.
        Toast.makeText(this, getString(R.string.modify_pin_success), Toast.LENGTH_SHORT).show();
        finish();
    }
}
