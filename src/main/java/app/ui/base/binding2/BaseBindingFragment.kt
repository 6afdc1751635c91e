/*
 * Fragment base that inflates a data-binding layout instead of a plain layout id, ties the binding
 * to the view lifecycle, and reacts to the view model's finish and dismiss events. onCreateView
 * expects the superclass call to run inflateBinding, since binding is used right after it; on view
 * destruction the binding is unbound and detached.
 */
package app.ui.base.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.ui.base.activity.BaseFragment

import app.ui.base.marker.Marker

import androidx.databinding.DataBindingUtil

import androidx.lifecycle.Observer

import lib.text.StringDecoder

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
  lateinit var binding: T
  val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

  val viewModel: VM
    get() {
      return viewModelLazy.value
    }

  abstract fun getLayoutRes(): Int

  abstract fun createViewModel(): VM

  override fun getContentLayoutId(): Int {
    // Zero because the layout comes from getLayoutRes through inflateBinding.
    return 0
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    return binding.root
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = super.onCreateView(inflater, container, savedInstanceState)
    // Using the view's lifecycle stops bound LiveData updates once the view is destroyed, even
    // while the fragment itself lives on.
    binding.setLifecycleOwner(viewLifecycleOwner)
    observeViewModel()
    return root
  }

  override fun onViewReleased() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Binding is lateinit, and reading it before assignment throws, so this check is required.
    if (this::binding.isInitialized) {
      binding.unbind()
      binding.setLifecycleOwner(null)
    }
    onViewReleased()
  }

  open fun observeViewModel() {
    viewModel.finishEvent.observe(viewLifecycleOwner, Observer<Boolean> {
      // Only true finishes the host activity; false is ignored.
      if (it) {
        activity?.finish()
      }
    })
    viewModel.dismissEvent.observe(viewLifecycleOwner, Observer<Marker> {
      // Reading messageDialog creates the dialog if needed; the payload is ignored and the dialog
      // is dismissed only while showing.
      if (messageDialog.isShowing) {
        messageDialog.dismiss()
      }
    })
  }

  companion object {
    init {
      StringDecoder.decode(byteArrayOf(), 113)
    }
  }
}
