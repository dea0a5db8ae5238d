// Stand-in for EaseUI's EaseBaseFragment: only used by the app as an element type; an empty support
// Fragment.
package com.hyphenate.easeui.ui;

import android.support.v4.app.Fragment;

public abstract class EaseBaseFragment extends Fragment {
}
