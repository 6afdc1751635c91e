/*
 * Holds the lottery page's view references and its presenter. inflate delegates to
 * DataBindingUtil, which builds the concrete binding class registered for the layout. That
 * subclass supplies setViewModel and the views passed to the constructor. getViewModel reads the
 * protected field, which stays null until a subclass assigns it.
 */
package com.app.core.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feature.main.lottery.wheel.presenter.LotteryPresenter;
import com.app.core.lottery.ui.widget.LotterySpinButton;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import shared.ui.screen.layout.binding.ActionClickListener;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout igu, the lottery page: the wheel panel, the wallet, the coin that flies. */
public abstract class LotteryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final CommonUserWalletView walletView;
    @NonNull
    public final LotterySpinButton spinButton;
    @NonNull
    public final ActionClickListener panel;
    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final View pointerView;

    /**
     * Null until a subclass stores a presenter in it.
     */
    @Nullable
    protected LotteryPresenter viewModel;

    /**
     * Takes views that the caller has already found; this constructor does no lookups.
     * localFieldCount tells the base class how many observables the subclass tracks.
     */
    protected LotteryBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlRoot,
            CommonUserWalletView walletView, LotterySpinButton spinButton, ActionClickListener panel,
            ImageView ivLight, View pointerView) {
        super(bindingComponent, root, localFieldCount);
        this.rlRoot = rlRoot;
        this.walletView = walletView;
        this.spinButton = spinButton;
        this.panel = panel;
        this.ivLight = ivLight;
        this.pointerView = pointerView;
    }

    public abstract void setViewModel(@Nullable LotteryPresenter viewModel);

    @Nullable
    public LotteryPresenter getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to LotteryBinding where it returns, so a layout bound to
        // another class fails here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.igu, root, attachToRoot);
    }
}
