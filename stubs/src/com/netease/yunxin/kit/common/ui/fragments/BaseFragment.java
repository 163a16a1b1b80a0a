/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: base fragment of the kit's pages. */
package com.netease.yunxin.kit.common.ui.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {}
