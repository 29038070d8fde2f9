/*
 * Acts as a per-call scope that forwards density conversions to a BitDensity, while also serving
 * as the continuation that delivers a result of type R to a waiting caller. runWithMode parks a
 * caller: it records the requested dispatch mode and stores the caller's continuation in
 * pendingContinuation so outside code can resume it. runWithTimeout launches a timer in the
 * owner's scope that fails the parked continuation with EventTimeoutException once the delay
 * passes, and cancels that timer when the block ends. When this scope is resumed, it leaves the
 * owner's registry under the owner's lock and then passes the result to completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedDensity<R>(
  density: BitDensity,
  completion: CancellableContinuation<R>
) : DensityScope, Continuation<R> {

  /*
   * Continuation of the caller suspended in runWithMode, resumed later from outside
   */
  @JvmField
  var pendingContinuation: CancellableContinuation<Any?>? = null

  @JvmField
  var mode: DispatchMode

  @JvmField
  val owner: BitDensity

  @JvmField
  val delegate: BitDensity
  override fun unitToPx(value: Long): Float = delegate.unitToPx(value)
  override fun roundToPx(value: Float): Int = delegate.roundToPx(value)
  override fun sizeToPx(size: Long): Long = delegate.sizeToPx(size)
  override fun getDensity(): Float = delegate.getDensity()
  override fun unitToDp(value: Long): Float = delegate.unitToDp(value)
  override fun getFontScale(): Float = delegate.getFontScale()
  override fun dpToUnit(value: Float): Long = delegate.dpToUnit(value)
  override fun pxToUnit(value: Float): Long = delegate.pxToUnit(value)
  override fun sizeToDp(size: Long): Long = delegate.sizeToDp(size)
  override fun intToDp(value: Int): Float = delegate.intToDp(value)
  /**
   * Multiplies by the density instead of forwarding: 10 dp at density 2.5 gives 25 px.
   */
  override fun dpToPx(value: Float): Float = delegate.getDensity() * value
  /**
   * Inverse of dpToPx: 25 px at density 2.5 gives 10 dp.
   */
  override fun pxToDp(value: Float): Float = value / delegate.getDensity()

  @JvmField
  val completion: CancellableContinuation<R>

  /**
   * Owner and delegate are the same density object, and mode stays Main until runWithMode replaces
   * it.
   */
  init {
    mode = DispatchMode.Main
    this.completion = completion
    delegate = density
    owner = density
  }

  /**
   * Carries no dispatcher or job of its own, so resumeWith runs on whichever thread calls it.
   */
  override val context: CoroutineContext
    get() = EmptyCoroutineContext

  fun getSizeInfo(): SizeInfo = requireOwner(owner).sizeInfo

  suspend fun runWithMode(mode: DispatchMode): Any? {
    return suspendCancellableCoroutine<Any?> {
      this.mode = mode
      pendingContinuation = it
    }
  }

  suspend fun <T> runWithTimeout(
    timeout: Long,
    block: suspend ScopedDensity<R>.() -> T
  ): T {
    // A zero or negative timeout fails any already parked caller at once.
    if (timeout <= 0L) {
      pendingContinuation?.resumeWithException(EventTimeoutException(timeout))
    }
    val job = owner.coroutineScope.launch {
      delay(timeout)
      pendingContinuation?.resumeWithException(EventTimeoutException(timeout))
    }
    try {
      return block()
    } finally {
      // Stops the timer whether block returns or throws, so a caller parked later is not failed by
      // this timeout.
      job.cancel(TimeoutCancelled)
    }
  }

  suspend fun <T> runWithTimeoutOrNull(
    timeout: Long,
    block: suspend ScopedDensity<R>.() -> T
  ): T? {
    return try {
      runWithTimeout(timeout, block)
    } catch (e: EventTimeoutException) {
      null
    }
  }

  /**
   * Removes this handler from its owner and passes the result on to the completion.
   */
  override fun resumeWith(result: Result<R>) {
    // The registry belongs to the owner, so removal takes the owner's lock, and it happens before
    // completion so the owner no longer lists this scope once the result is out.
    synchronized(owner.lock) {
      owner.registry.remove(
        this
      )
    }
    completion.resumeWith(result)
  }

  /**
   * Returns half of the amount by which the minimum size in px exceeds the viewport on each axis,
   * clamped at 0, packed as two float bit patterns with x in the high 32 bits and y in the low 32
   * bits. For example, a width of 300 px against a viewport width of 200 gives x = 50.
   */
  fun centerOffset(): Long {
    val owner = owner
    val sizeInfo = owner.sizeToPx(this.getSizeInfo().minSize)
    val vp = owner.viewport
    val x = maxOf(0f, Float.fromBits((sizeInfo shr 32).toInt()) - (vp shr 32).toInt()) / 2f
    val y = maxOf(0f, Float.fromBits((sizeInfo and 0xffffffffL).toInt()) - (vp and 0xffffffffL).toInt()) / 2f
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  }

}
