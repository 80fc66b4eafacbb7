// Stand-in for dagger-android-support's HasSupportFragmentInjector (dropped from dagger-android-support 2.24+), with an androidx Fragment.
package dagger.android.support

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector

/**
 * Provides the injector for the androidx fragments it hosts.
 */
interface HasSupportFragmentInjector {
    fun supportFragmentInjector(): AndroidInjector<Fragment>
}
