/*
 * Holds one equalizer preset as plain mutable state: a name, a type code and five band levels.
 * copyTo pushes all seven fields into another instance through its setters. equals compares the
 * type and the five levels but not the name, so presets with identical settings match even when
 * they are named differently.
 */
package com.landarel.heena.data.model;

public class EqualizerModel {
    private String mName;
    private int mEqualizerType;
    /**
     * The five levels start at 0, so a preset built with the no-argument constructor stays at 0 on
     * every band until it is set, while mName stays null.
     */
    private int mFrequency1 = 0;
    private int mFrequency2 = 0;
    private int mFrequency3 = 0;
    private int mFrequency4 = 0;
    private int mFrequency5 = 0;


    public EqualizerModel() {
    }

    public EqualizerModel(String mName, int mEqualizerType, int mFrequency1, int mFrequency2, int mFrequency3, int mFrequency4, int mFrequency5) {
        this.mName = mName;
        this.mEqualizerType = mEqualizerType;
        this.mFrequency1 = mFrequency1;
        this.mFrequency2 = mFrequency2;
        this.mFrequency3 = mFrequency3;
        this.mFrequency4 = mFrequency4;
        this.mFrequency5 = mFrequency5;
    }

    public int getEqualizerType() {
        return mEqualizerType;
    }

    public void setEqualizerType(int mEqualizerType) {
        this.mEqualizerType = mEqualizerType;
    }

    public int getFrequency1() {
        return mFrequency1;
    }

    public void setFrequency1(int mFrequency1) {
        this.mFrequency1 = mFrequency1;
    }

    public int getFrequency2() {
        return mFrequency2;
    }

    public void setFrequency2(int mFrequency2) {
        this.mFrequency2 = mFrequency2;
    }

    public int getFrequency3() {
        return mFrequency3;
    }

    public void setFrequency3(int mFrequency3) {
        this.mFrequency3 = mFrequency3;
    }

    public int getFrequency4() {
        return mFrequency4;
    }

    public void setFrequency4(int mFrequency4) {
        this.mFrequency4 = mFrequency4;
    }

    public int getFrequency5() {
        return mFrequency5;
    }

    public void setFrequency5(int mFrequency5) {
        this.mFrequency5 = mFrequency5;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Overwrites every field of the target, including the name, with this instance's values. A
     * null target is skipped and nothing is copied, and the source is never changed.
     */
    public void copyTo(EqualizerModel equalizerPlayList) {
        if (equalizerPlayList != null) {
            // The values are written through the target's setters, so any subclass that overrides
            // those setters runs its own logic during the copy.
            equalizerPlayList.setName(this.mName);
            equalizerPlayList.setEqualizerType(this.mEqualizerType);
            equalizerPlayList.setFrequency1(this.mFrequency1);
            equalizerPlayList.setFrequency2(this.mFrequency2);
            equalizerPlayList.setFrequency3(this.mFrequency3);
            equalizerPlayList.setFrequency4(this.mFrequency4);
            equalizerPlayList.setFrequency5(this.mFrequency5);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or a non-EqualizerModel fails this instanceof check, so the method
        // returns false before the cast below is reached.
        if (!(obj instanceof EqualizerModel)) {
            return false;
        }
        EqualizerModel equalizerModel = (EqualizerModel) obj;
        // mName is left out of the comparison. For example, "Rock" and "Mine" that are both type 2
        // with levels 3,0,0,0,3 are equal, but changing any one level, such as band 5 to 4, makes
        // them differ.
        return equalizerModel.mEqualizerType == this.mEqualizerType && equalizerModel.mFrequency1 == this.mFrequency1
                && equalizerModel.mFrequency2 == this.mFrequency2 && equalizerModel.mFrequency3 == this.mFrequency3
                && equalizerModel.mFrequency4 == this.mFrequency4 && equalizerModel.mFrequency5 == this.mFrequency5 ;
    }
}
