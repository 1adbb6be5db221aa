/*
 * Another member-less tab page that keeps every default of Fragment.
 */
package com.test.momibox.ui.main.fragment;

import androidx.fragment.app.Fragment;

public class MineFragment extends Fragment {
}
