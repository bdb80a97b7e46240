/*
 * Empty view model supplied to the equalizer activity's base class.
 */
package com.landarel.heena.ui.activity.equalizer;

import com.landarel.heena.ui.base.BaseViewModel;

public class EqualizerViewModel extends BaseViewModel {
}
