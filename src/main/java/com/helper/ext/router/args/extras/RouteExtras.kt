package com.helper.ext.router.args.extras

import app.base.framework.core.page.store.ObjectStore

/** The value handed to the page being opened under [key]. */
fun ObjectStore.getExtra(key: String): Any? = get(key)
