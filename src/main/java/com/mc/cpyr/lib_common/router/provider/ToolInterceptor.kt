/*
 * Joins list action-click handling with ARouter's IProvider in one routable type.
 */
package com.mc.cpyr.lib_common.router.provider

import app.list.ListFragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ToolInterceptor: ListFragment.ActionClickListener,IProvider {
}
