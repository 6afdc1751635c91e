/*
 * Drives a phrase-picking screen: loadData sets up two four-column grids, wires the toolbar and
 * receive button, subscribes observers to the activity-scoped PhraseViewModel's LiveData and loads
 * an ad into the ad container. Item taps go through ItemClickListener, which checks readiness,
 * marks a pending action on the view model, writes the tapped item's name into the current board
 * cell and launches the reward claim. The receive button pays a gold award only once countdown is
 * zero or below. The fragment keeps adView and job as shared state, and onDestroyView cancels the
 * job and detaches the ad view.
 */
package com.mc.cpyr.module_phrase.ui

import OOO0OO.oOoo0oo0.o0oo00o_2

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ad.loader3.AdLoader
import app.award.progress.ProgressCounter as GameDataManager
import app.animation.fly.LottieConfig
import app.animation.fly.AppStatus as ModelRecorder
import com.app.core.common.state.AppState as GameState
import app.ui.binding.fragment.BaseBindingFragment
import app.module.phrase.databinding.FragmentPhraseBinding
import app.phrase.binding.PhraseStateObserver as AdObserver
import app.phrase.binding.PhraseItemObserver as AwardObserver
import app.phrase.binding.RewardPromptObserver as AwardPopupObserver
import app.module.phrase.game.GameDataObserver
import app.phrase.binding.PhraseCountObserver as ItemObserver
import app.phrase.binding.ToolbarCloseListener as PhraseToolbarListener
import app.phrase.binding.PhraseViewModel
import app.phrase.binding.claimReward
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import app.module.phrase.game.StateObserver
import app.ui.list.adapter.DetailAdapter
import app.ui.list.adapter.ItemListAdapter
import app.profile.detail.Setting as WordItem
import app.phrase.R
import app.sdk.config.remote.ConfigRepository
import ad.config.model.PlacementId
import app.support.tools.common.EventReporter
import app.sdk.report.SdkManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import app.util.codec.oO0ooooo

/**
 * Registered under this route path so ARouter can open the fragment by path instead of by class.
 */
@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<FragmentPhraseBinding>(),
    View.OnClickListener {
    companion object {
        const val DEFAULT_POSITION: Int = 0

        init {
            o0oo00o_2.ooOO00o0(byteArrayOf(), 79)
        }
    }

    /**
     * Must be set before findSelectedItemView can return a view; while it is null that method
     * returns null.
     */
    var itemListAdapter: ItemListAdapter? =
        null
    var detailAdapter: DetailAdapter? =
        null
    var job: Job? =
        null
    var adView: View? =
        null

    /**
     * Taken from the activity's ViewModelProvider, so fragments in the same activity share one
     * PhraseViewModel; NewInstanceFactory needs a no-argument constructor.
     */
    val viewModel: PhraseViewModel by
    lazy {
        ViewModelProvider(
            requireActivity(), NewInstanceFactory()
        ).get(
            PhraseViewModel::class.java
        )
    }

    val lottieConfig by
    lazy {
        LottieConfig()
    }

    /**
     * Starts at Int.MAX_VALUE, so the receive button does nothing until the value is set to zero
     * or less.
     */
    var countdown: Int? = Int.MAX_VALUE

    override fun loadData() {
        Log.i(
            oO0ooooo.oO0ooooo(byteArrayOf(), 29),
            o0oo00o_2.ooOO00o0(
                byteArrayOf(),
                135
            )
        )
        val boardList: RecyclerView = binding.boardList
        boardList.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        val wordList: RecyclerView = binding.wordList
        wordList.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)

        val configData =
            ConfigRepository.getInstance().config.value
        if (configData != null) {
            configData.placement as PlacementId
        }
        SdkManager.refresh()

        // Observed with the fragment itself as owner, so this observer outlives the view, unlike
        // the view-model observers below that use viewLifecycleOwner and stop when the view is
        // destroyed.
        GameDataManager.getInstance().getProgressFlow().observe(this, GameDataObserver(this))
        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        binding.receiveButton.setOnClickListener(this)
        viewModel.phraseListState.observe(
            viewLifecycleOwner, StateObserver(this)
        )
        viewModel.detailState.observe(
            viewLifecycleOwner, ItemObserver<Any>(this)
        )
        viewModel.selectedPhraseState.observe(
            viewLifecycleOwner, AwardObserver<Any>(this)
        )
        viewModel.statusState.observe(
            viewLifecycleOwner, AdObserver(this)
        )
        viewModel.finishCounter.observe(
            viewLifecycleOwner, AwardPopupObserver(this)
        )
        EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 79))

        val adName = o0oo00o_2.ooOO00o0(byteArrayOf(), 169)
        val adContainer: FrameLayout = binding.adContainer
        AdLoader.loadAdInto(adName, adContainer, this, listener = { status: AdStatus ->
            when (status.ordinal) {
                3 -> EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 115))
                4 -> EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 147))
            }
        })
    }

    override fun onClick(view: View?) {
        if (view == binding.receiveButton) {
            val countdown = this.countdown
            if (countdown!! <= 0) {
                val phraseViewModel = viewModel
                val activity: FragmentActivity = requireActivity()
                val levelData = phraseViewModel.detailState.value
                if (levelData != null) {
                    // Resets the tick count to zero and persists it through the repository inside
                    // the view model's launch scope.
                    levelData.tick.count = 0
                    phraseViewModel.launch {
                        phraseViewModel.repository.remoteSource.saveTick(levelData.tick)
                    }
                    phraseViewModel.isFinishing = false
                    val awardHelper = phraseViewModel.stateHolder.value
                    // The picker is built before rollReward and showAward, and the award type is
                    // then set to GOLD, overriding any earlier value.
                    awardHelper.createWeightedPicker()
                    val amount = GameDataManager.getInstance().rollReward()
                    awardHelper.awardType = GameAwardType.GOLD
                    awardHelper.showAward(amount, activity)
                }
            }
        }
    }

    /**
     * Cancels any running job and detaches the ad so neither keeps the destroyed view alive; a
     * null job is skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val job = this.job
        if (job != null) {
            job.cancel()
        }
        removeAdView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the recorded model is PHRASE whenever the user returns to this
        // screen.
        ModelRecorder.setModel(Model.PHRASE)
    }

    /**
     * Treats the matching phrase's level as its layout position in wordList; returns null when
     * there is no match, no adapter, or the holder at that position is not laid out or is not an
     * ItemListAdapter.ViewHolder.
     */
    fun findSelectedItemView(): View? {
        val selectedItem = viewModel.findMatchingPhrase()
        if (selectedItem != null && itemListAdapter != null) {
            val wordList: RecyclerView = binding.wordList
            val position = selectedItem.level
            val holder = wordList.findViewHolderForLayoutPosition(position)
            if (holder is ItemListAdapter.ViewHolder) {
                return holder.contentView
            }
        }
        return null
    }

    /**
     * Removes the ad view from its parent only when that parent is a ViewGroup, and always clears
     * the reference, so repeated calls are harmless.
     */
    fun removeAdView() {
        val config = lottieConfig
        val adView = this.adView
        if (adView != null) {
            val parent: ViewParent? = adView.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(adView)
            }
        }
        this.adView = null
    }

    override fun initData() {}

    override fun getLayoutId(): Int =
        R.layout.tw_

    /**
     * Handles taps in the word list: shows a toast and stops while the game state is not ready,
     * removes the ad, and ignores null items.
     */
    inner class ItemClickListener : ItemListAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, item: WordItem?) {
            if (!GameState.isReady) {
                val context: Context = requireContext()
                val string = getString(R.string.x1d)
                val toast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
                toast.show()
                return
            }
            removeAdView()
            if (item == null) {
                return
            }
            EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 103))
            val phraseViewModel = viewModel
            val activity: FragmentActivity = requireActivity()
            // hasPendingAction blocks further taps until it is cleared, so a claim cannot start
            // twice.
            if (!phraseViewModel.hasPendingAction) {
                phraseViewModel.hasPendingAction = true
                phraseViewModel.isFinishing = true
                // With revision 2 and version 1 the cell index is 2 * 4 + 1 = 9, the second cell
                // of the third row.
                val board = phraseViewModel.phraseListState.value
                if (board == null) {
                    phraseViewModel.showToast(oO0ooooo.oO0ooooo(byteArrayOf(), 20))
                    // Cleared again because no claim is launched; otherwise every later tap would
                    // be ignored.
                    phraseViewModel.hasPendingAction = false
                } else {
                    // cells are stored row by row, four to a row
                    val cell = board.ticks[board.revision * 4 + board.version]
                    cell.detail = item.name
                    phraseViewModel.selectedPhraseState.value = cell
                    phraseViewModel.launch {
                        claimReward(phraseViewModel, cell, item, activity)
                    }
                }
            }
        }
    }
}
