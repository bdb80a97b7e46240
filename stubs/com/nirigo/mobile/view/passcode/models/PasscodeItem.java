// Stand-in for the passcode-view library's PasscodeItem (com.nirigo.mobile.view.passcode), not
// served by any registry: one key of the dial pad.
package com.nirigo.mobile.view.passcode.models;

public class PasscodeItem {
    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_BACK = 2;

    private final int type;
    private final String value;

    public PasscodeItem(int type, String value) {
        this.type = type;
        this.value = value;
    }

    /** The key's type: 0 a digit, 1 an empty cell, 2 delete. */
    public int getType() {
        return type;
    }

    /** The digit the key enters. */
    @Override
    public String toString() {
        return value;
    }
}
