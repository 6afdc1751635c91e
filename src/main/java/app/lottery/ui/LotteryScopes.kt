package app.lottery.ui

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The lottery page's hook that observes the wheel's turning. */
abstract class LotteryStateScope(val fragment: LotteryFragment) : (MutableLiveData<Float>) -> Unit

/** The lottery page's hook that observes the counting balance. */
abstract class UserGoldScope(val fragment: LotteryFragment) : (MutableLiveData<Float>) -> Unit

/** The lottery page's answer to the count-down dialog. */
abstract class PanelRefreshScope(val fragment: LotteryFragment) : (Int) -> Unit
