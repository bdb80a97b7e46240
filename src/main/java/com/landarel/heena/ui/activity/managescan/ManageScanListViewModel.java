/*
 * ViewModel for the scan-list screen that adds nothing to BaseViewModel.
 */
package com.landarel.heena.ui.activity.managescan;

import com.landarel.heena.ui.base.BaseViewModel;

public class ManageScanListViewModel extends BaseViewModel {
    public ManageScanListViewModel() {
        super();
    }
}
