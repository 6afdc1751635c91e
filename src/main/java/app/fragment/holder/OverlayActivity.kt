package app.fragment.holder

import androidx.appcompat.app.AppCompatActivity

/** Base of the pages that the app opens over the current screen. */
open class OverlayActivity : AppCompatActivity()
