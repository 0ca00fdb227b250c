package app.main.observer

import androidx.lifecycle.Observer

// Forwards every observed value to the wrapped function.
class NavigatorObserver <T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * LiveData delivers values on the main thread, so function runs there.
     */
    override fun onChanged(t: T) {
        function(t)
    }
}
