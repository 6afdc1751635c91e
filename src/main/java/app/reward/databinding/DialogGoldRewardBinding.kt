package app.reward.databinding

/** The binding of layout dialog_gold_reward, under the name the reward countdown casts to. */
typealias DialogGoldRewardBinding = app.core.ui.feature.databinding.RewardDialogBinding
