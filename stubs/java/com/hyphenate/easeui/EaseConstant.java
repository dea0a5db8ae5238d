// Stand-in for EaseUI's EaseConstant: an empty, extendable class (the app's Huanxin.Constant extends it
// and reads none of its fields).
package com.hyphenate.easeui;

public class EaseConstant {

    public EaseConstant() {
    }
}
