// Stand-in for a fresh process at each app start: Android starts the app in a new process, where
// WorkManager is not set up yet; Robolectric keeps the classes loaded between tests, so the
// WorkManager of the app before is let go when the next app sets up its own.
package standin.host

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(WorkManagerImpl::class)
class ProcessShadow {
    companion object {
        @Implementation
        @JvmStatic
        fun initialize(context: Context, configuration: Configuration) {
            ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
            ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
            Shadow.directlyOn<Any?, WorkManagerImpl>(
                WorkManagerImpl::class.java, "initialize",
                ClassParameter.from(Context::class.java, context), ClassParameter.from(Configuration::class.java, configuration)
            )
        }
    }
}
