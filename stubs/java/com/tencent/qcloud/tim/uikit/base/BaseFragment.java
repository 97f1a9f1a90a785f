// Stand-in for TUIKit's fragment base (a platform Fragment: its host adds it through getFragmentManager()).
package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
