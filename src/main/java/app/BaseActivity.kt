/*
 * Gives screens two ways to fill themselves: bindContent inflates a data-bound layout and keeps
 * its binding, while hostFragment shows one fragment in the container of activity_host. Only
 * bindContent sets binding.
 */
package app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.emaratvpn.ae.R

/** Base of the app's screens; V is the screen's binding (host screens that only show a fragment have none). */
abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity() {
    /**
     * Reading it before bindContent has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    protected fun bindContent(layoutId: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    /** Shows the fragment as the whole screen, once; a recreated screen keeps its restored fragment. */
    protected fun hostFragment(savedInstanceState: Bundle?, fragment: () -> Fragment) {
        setContentView(R.layout.activity_host)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.container, fragment()).commit()
    }
}
