// Stand-in for the harmony-kotlin library's view-model bases (com.zalrivex.harmony.kotlin.android.viewmodel).
package com.zalrivex.harmony.kotlin.android.viewmodel

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Activity whose fields are injected when it is created (see initInjection). The fields stay
 * public because the generated VMBaseActivity_MembersInjector assigns them directly.
 */
abstract class VMBaseActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
}

/**
 * Fragment whose factory is injected before it attaches (see initInjection).
 */
abstract class VMBaseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}

/**
 * LiveData that hands each value set to one observer once; observers that come later, or a
 * re-subscription after a configuration change, do not see it again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
