/*
 * Wraps a pz in suspend steps that pass k() or a neighbouring index to of1.g, or a ScrollBlock to
 * of1.s.
 */
package unnamed

class PagerStepContinuation(
    private val pager: pz
) {

    // 单步前进
    suspend fun stepForward() {
        val next = pager.k() + 1
        // Indices outside 0 until n() are dropped rather than clamped, e.g. k()=4 with n()=5 gives
        // 5, so nothing happens.
        if (next < pager.n()) {
            of1.g(pager, next)
        }
    }

    // 单步后退
    suspend fun stepBack() {
        val prev = pager.k() - 1
        if (prev >= 0) {
            of1.g(pager, prev )
        }
    }

    // 以默认优先级执行一次滚动
    suspend fun stepSuspended() {
        of1.s(pager, m61.Default, ScrollBlock(2, null, 1))
    }

    // 重新定位到当前页
    suspend fun stepTo() {
        of1.g(pager, pager.k())
    }
}
