// Stand-in for the redare image picker: only the selection limit the app sets, kept in memory. No
// picker screen.
package com.redare.imagepicker;

public class AndroidImagePicker {

    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();

    private volatile int selectLimit = 1;

    private AndroidImagePicker() {
    }

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }
}
