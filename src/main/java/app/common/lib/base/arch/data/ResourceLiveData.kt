package app.common.lib.base.arch.data

import androidx.lifecycle.MutableLiveData

/** A live [Resource]. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
