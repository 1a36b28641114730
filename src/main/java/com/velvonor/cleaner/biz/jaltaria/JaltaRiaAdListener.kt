/*
 * Implements k_2 with empty callbacks except e, which passes itself to activity.f.b, then finishes
 * the held JaltaRiaActivity.
 */
package com.velvonor.cleaner.biz.jaltaria

import androidx.lifecycle.k_2
import androidx.lifecycle.y_2

class JaltaRiaAdListener(private val activity: JaltaRiaActivity) : k_2 {
    override fun a() {
    }
    override fun b(owner: y_2) {}
    override fun c() {}
    override fun e(owner: y_2) {
        activity.f.b(this)
        activity.finish()
    }
    override fun f() {}
    override fun g() {}
}
