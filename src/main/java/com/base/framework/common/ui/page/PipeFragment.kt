package com.base.framework.common.ui.page

import androidx.fragment.app.Fragment

/** A page fragment shown inside a pipe host activity. */
abstract class PipeFragment : Fragment()
