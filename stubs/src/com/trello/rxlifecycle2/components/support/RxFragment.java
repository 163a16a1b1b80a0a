/* Stand-in for RxLifecycle2 (com.trello.rxlifecycle2), whose served jars are built on the old support
 * library: the AndroidX Fragment base class of the app's BaseFragment (no lifecycle binding is called
 * on it). */
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
