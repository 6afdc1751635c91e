package ad.delay

import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

/** A step of a scene popup, holding the popup page it runs in. */
class FragmentHolder(@JvmField val `this$0`: PopupScenesFragment)
