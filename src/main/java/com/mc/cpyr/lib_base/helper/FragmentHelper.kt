package com.mc.cpyr.lib_base.helper

import androidx.fragment.app.Fragment

/** A page's helper, kept for the fragment it serves. */
class FragmentHelper(val fragment: Fragment)
