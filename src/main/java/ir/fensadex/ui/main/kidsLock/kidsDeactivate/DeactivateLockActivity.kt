/*
 * Shows DeactivateLockFragment in the activity_deactivate_lock layout, wrapping the base context
 * through g_2 on attach; onCreate sets the layout, then passes a new fragment with the container
 * id to a transaction.
 */
package ir.fensadex.ui.main.kidsLock.kidsDeactivate

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import g.a.a.a.g_2

import ir.fensadex.R
import ir.fensadex.ui.main.kidsLock.kidsDeactivate.fragment.DeactivateLockFragment

class DeactivateLockActivity : FragmentActivity() {


    private var fragment: Fragment = Fragment()

    /**
     * A null newBase reaches super as null, without calling g_2.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Attach a wrapped base context
        super.attachBaseContext(newBase?.let { g_2.b.a(newBase) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deactivate_lock)


        fragment = DeactivateLockFragment()
        val transaction = C().i()
        transaction.b(R.id.container, fragment)
        transaction.i()
    }

}
