/* Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), not served by Maven Central: called members only; its news widget shows no items. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
