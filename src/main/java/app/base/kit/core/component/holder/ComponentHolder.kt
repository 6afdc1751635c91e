package app.base.kit.core.component.holder

import app.android.Components

/** The app's base component, as the kits read it. */
val baseAppComponent: Components.BaseAppComponent
    get() = Components.baseAppComponent
