/*
 * Hosts a single fragment in a full-screen activity. start and show put the fragment's class name
 * and a merged argument bundle into an intent. onCreate rebuilds the fragment from those extras
 * through the fragment factory and adds it to R.id.content. The back callback reads the loading
 * flag, which the hosted page sets through setLoading, and chooses which LiveData to publish and
 * whether to finish.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.LoginManager
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R

/** Shows one page (a fragment) full screen: the fragment class and its arguments come with the intent. */
class BaseReplaceFragmentActivity : BaseFragmentActivity() {
    /** Back closes the page after telling it here. */
    val refreshLiveData = MutableLiveData<Boolean>()

    /** While the page is busy (setLoading(true)), back tells it the sign-in state here instead of closing. */
    val loginStateLiveData = MutableLiveData<Boolean>()

    /**
     * Changed only by setLoading and read on each back press. It is a plain field, so a recreated
     * activity starts with it false again.
     */
    private var loading = false

    /**
     * Read fresh from LoginManager on every access, so back publishes the login state at the
     * moment of the press.
     */
    val isLoggedIn: Boolean get() = LoginManager.getInstance().isLoggedIn()

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // Tied to this activity's lifecycle, so it is removed on destroy. While registered and
        // enabled it replaces the default back behaviour, which is why the else branch has to call
        // finish itself.
        onBackPressedDispatcher.addCallback(this) {
            if (loading) {
                loginStateLiveData.value = isLoggedIn
            } else {
                refreshLiveData.value = true
                finish()
            }
        }
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // With no class name there is nothing to show, so the activity closes and onCreate
            // ends here.
            val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
            // Only the class name travels in the intent, so the page is a new instance and not the
            // object handed to start or show.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            addFragment(fragment, R.id.content)
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_ARGUMENTS = "arguments"

        /**
         * Puts the fragment's own arguments in first and bundle second, so bundle wins a shared
         * key: arguments {id=1} with bundle {id=2} give id=2. Null arguments or a null bundle add
         * nothing, and the extra is always a bundle, possibly an empty one.
         */
        private fun intent(fragment: Fragment, context: Context, bundle: Bundle?): Intent {
            val arguments = Bundle()
            fragment.arguments?.let { arguments.putAll(it) }
            bundle?.let { arguments.putAll(it) }
            return Intent(context, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                .putExtra(EXTRA_ARGUMENTS, arguments)
        }

        @JvmStatic
        @JvmOverloads
        fun start(fragment: Fragment, activity: Activity?, bundle: Bundle? = null) {
            // A null activity makes the call a no-op, with no error raised.
            activity ?: return
            activity.startActivity(intent(fragment, activity, bundle))
        }

        /** Opens the page for a result, which [launcher] receives. */
        @JvmStatic
        fun show(fragment: Fragment, activity: Activity?, launcher: ActivityResultLauncher<Intent>?) {
            activity ?: return
            // A null activity or launcher launches nothing. No extra bundle is merged here, only
            // the fragment's own arguments.
            launcher?.launch(intent(fragment, activity, null))
        }
    }
}
