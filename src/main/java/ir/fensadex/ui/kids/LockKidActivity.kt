/*
 * Hosts LockKidFragment inside the activity_lock_kid layout, wrapping the base context through g_2
 * when it attaches; onCreate sets the layout before using its container id.
 */
package ir.fensadex.ui.kids

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import g.a.a.a.g_2

import ir.fensadex.R
import ir.fensadex.ui.kids.lock.LockKidFragment

class LockKidActivity : FragmentActivity() {

    private var fragment: Fragment = Fragment()

    override fun attachBaseContext(newBase: Context?) {
        // Attach a wrapped base context
        super.attachBaseContext(newBase?.let { g_2.b.a(newBase) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_kid)
        // A non-null result skips creation, leaving the field as the placeholder Fragment from its
        // initializer.
        if (C().W(R.id.container_kid) == null) {
            fragment = LockKidFragment()
            val transaction = C().i()
            transaction.b(R.id.container_kid, fragment)
            transaction.i()
        }
    }

}
