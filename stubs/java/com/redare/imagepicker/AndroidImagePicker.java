// Stand-in for the redare image picker: setting the selection limit is accepted and does nothing more
// (no picker screen reads it).
package com.redare.imagepicker;

public class AndroidImagePicker {

    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();

    private AndroidImagePicker() {
    }

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int limit) {
    }
}
