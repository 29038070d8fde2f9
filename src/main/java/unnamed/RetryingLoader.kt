/*
 * Does one of two jobs, chosen by variant. Variant 0 waits for the coordinator and then collects
 * state updates. Any other value starts one load attempt, unless one is already pending.
 */
package unnamed

class RetryingLoader(private val owner: ContentLoader, private val variant: Byte) {
    suspend operator fun invoke(): Any? = when (variant.toInt()) {
        0 -> {
            // 等待就绪后持续收集状态更新
            owner.coordinator.ready.join()
            buffered(owner.state().updates, -1).collect(LoaderCollector(owner, 2))
            Unit
        }
        else -> run {
            val status = owner.status
            // 已在进行中时直接返回当前状态
            if (status.current() is PendingState) return@run status.current()
            try {
                owner.initialize()
            } catch (exception: Throwable) {
                // Initialization errors are returned as a Retry value instead of thrown, and
                // refresh runs only after initialize succeeds.
                return@run Retry(exception, -1)
            }
            owner.refresh(false)
        }
    }
}
