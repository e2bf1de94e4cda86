/*
 * Shows KidsLockFragment in the activity_kids_lock layout on top of BaseActivity, which receives
 * the KidsLockViewModel class; the base context is wrapped through g_2 on attach.
 */
package ir.fensadex.ui.main.kidsLock

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import g.a.a.a.g_2

import ir.fensadex.common.BaseActivity
import ir.fensadex.ui.main.kidsLock.fragment.KidsLockFragment

class KidsLockActivity : BaseActivity<KidsLockViewModel>(KidsLockViewModel::class.java) {

    private var fragment: Fragment = Fragment()

    override fun attachBaseContext(newBase: Context?) {
        // Attach a wrapped base context
        super.attachBaseContext(newBase?.let { g_2.b.a(newBase) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ir.fensadex.R.layout.activity_kids_lock)
        // Replaces the placeholder on every onCreate, with no check of the container beforehand.
        fragment = KidsLockFragment()
        val transaction = C().i()
        transaction.b(ir.fensadex.R.id.container, fragment)
        transaction.i()
    }


}
