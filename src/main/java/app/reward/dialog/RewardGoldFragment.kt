/*
 * Shows a gold reward amount taken from the fragment's arguments, wires the close and confirm
 * buttons, and runs a four-tick countdown. newInstance puts a float into a new Bundle, and
 * onActivityCreated reads a float back, formats it and starts an interval stream held in a
 * CompositeDisposable. onDestroyView disposes that set and nulls it, so a later view builds a
 * fresh one.
 */
package app.reward.dialog

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.ui.reward.databinding.RewardGoldBinding
import app.ui.shared.ClickTracker
import app.util.text.codec.decoder.decryptBase64
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.example.algebra.R

class RewardGoldFragment : AdItem<RewardGoldBinding>() {

    companion object {
        init {
            // decoded at class load, results are not kept
            decryptBase64(byteArrayOf(), 156)
            decryptBase64(byteArrayOf(), 143)
        }

        fun newInstance(gold: Float): RewardGoldFragment {
            val fragment = RewardGoldFragment()
            val args = Bundle()
            args.putFloat(decryptBase64(byteArrayOf(), 13), gold)
            fragment.arguments = args
            return fragment
        }
    }

    private var goldNum = 0f
    private var disposable: CompositeDisposable? = null

    override fun initData() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stores this fragment on goldView under R.id.dck, so code holding the view can reach the
        // fragment.
        binding.goldView.setTag(R.id.dck, this)
        ClickTracker.trackClose()
        // If the arguments or the key are missing, the amount falls back to 0f.
        goldNum = arguments?.getFloat(o0oo00o_2.ooOO00o0(byteArrayOf(), 49), 0f) ?: 0f
        // For example, goldNum 1.5 gives the text "+1.5元".
        val sp = SpannableString("+" + goldNum + "元")
        // fx marks where the enlarged part begins; the 20dp span then runs from there to the end
        // of the text.
        val fx = sp.indexOf(o0oo00o_2.ooOO00o0(byteArrayOf(), 223))
        sp.setSpan(AbsoluteSizeSpan(20, true), fx, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.amountText.text = sp
        binding.closeView.setOnClickListener(CancelClickListener(this))
        binding.confirmView.setOnClickListener(ConfirmClickListener(this))
        binding.goldView.setGoldNum(goldNum)
        // The set is created only when null; onDestroyView nulls it, so each new view gets its
        // own. The first tick comes at once, with zero delay, so ticks arrive at 0, 1, 2 and 3 s.
        // Timing runs on io, and CountdownObserver gets each tick on the main thread with a total
        // of 4.
        if (disposable == null) disposable = CompositeDisposable()
        // one tick per second, four ticks in total
        disposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownObserver(this, 4L))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the countdown, so no further ticks reach CountdownObserver after the
        // view is gone.
        disposable?.dispose()
        disposable = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardGoldBinding {
        return RewardGoldBinding.inflate(inflater, container, false)
    }
}
