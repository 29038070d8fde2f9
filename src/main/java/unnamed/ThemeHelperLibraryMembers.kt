/*
 * Stateless static helpers gathered in one companion object: text-editing queries and commands
 * over a buffer and its selection, JSON error-message builders, lazy-holder creation, scroll
 * animation steps, Compose lifecycle effects, Android text measurement for ellipsized lines,
 * saved-state reading and a few bit-packing utilities. The helpers share no fields; each reads its
 * arguments and returns a value or pushes commands into a sink or composer. Several of them carry
 * two 32-bit values in one Long, the first in the high half and the second in the low half, so a
 * selection range or a float pair travels as a single number. Each of the three composable
 * functions opens a restart group, closes it, and hands the returned scope a restart block built
 * from its arguments.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.HandwritingGesture

import androidx.core.content.FileProvider

import com.qy.nxistbox.R

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Spliterators
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.stream.Stream
import java.util.stream.StreamSupport

import org.xmlpull.v1.XmlPullParser

/**
 * ThemeHelper's library members (copies of Kotlin, kotlinx, Compose, AndroidX, jsoup and emoji2 code that the shrinker
 * merged into it), moved here verbatim out of ThemeHelper.kt and kept out of the build: the real libraries do this
 * work. ThemeHelper.kt keeps the app's members (the run-log export and the class times).
 */
abstract class ThemeHelperLibraryMembers {
    /**
     * Each appender returns a ThemeHelper, so appends can be chained one after another.
     */
    abstract fun appendString(value: String): ThemeHelper
    abstract fun appendChar(value: Char): ThemeHelper
    abstract fun appendChars(array: CharArray, size: Int): ThemeHelper

    companion object {
        /**
         * Wraps sb in a StringBuilderWrapper whose kind byte is 1 when a builder is given and 0
         * when sb is null; the wrapper receives sb as passed in either case.
         */
        @JvmStatic
        fun createStringSink(sb: StringBuilder?): ThemeHelper {
            return if (sb != null) StringBuilderWrapper(
                sb, 1.toByte()
            ) else StringBuilderWrapper(sb, 0.toByte())
        }

        /**
         * Packs the four modifier keys into one bit set: Alt 1, Ctrl 2, Meta 4, Shift 8. For
         * example, Ctrl with Shift gives 2 or 8 = 10, and no modifier gives 0.
         */
        @JvmStatic
        fun modifierFlags(event: KeyEvent): Int {
            return (if (event.isAltPressed) 1 else 0) or
                    (if (event.isCtrlPressed) 2 else 0) or
                    (if (event.isMetaPressed) 4 else 0) or
                    (if (event.isShiftPressed) 8 else 0)
        }

        /**
         * Uses the min and the max of the selection, so the text comes out the same whether the
         * selection was made forward or backward.
         */
        @JvmStatic
        fun getSelectedText(value: LayoutState): TextBuffer {
            val buffer = value.buffer
            val selection = value.selection
            return buffer.subSequence(SelectionRange.min(selection), SelectionRange.max(selection))
        }

        /**
         * Takes up to n characters starting at the selection's far end. With end 5, n 3 and a
         * 6-character text, the limit 8 is capped at 6 and the slice is 5..6.
         */
        @JvmStatic
        fun getTextAfterCursor(value: LayoutState, n: Int): TextBuffer {
            val buffer = value.buffer
            val selection = value.selection
            val end = SelectionRange.max(selection)
            // end + n can overflow only when both have the same sign and the sum has the other
            // one; the xor test below checks exactly that. For example, end 10 with n
            // Int.MAX_VALUE wraps to a negative sum.
            val sum = end + n
            // On Int overflow the end is clamped to the text length
            val limit = if (((n xor sum) and (end xor sum)) < 0) buffer.text.length else sum
            return buffer.subSequence(end, Math.min(limit, buffer.text.length))
        }

        /**
         * Takes up to n characters ending at the selection's near end. Start 2 with n 5 gives diff
         * -3, which max turns into 0, so the slice is 0..2.
         */
        @JvmStatic
        fun getTextBeforeCursor(value: LayoutState, n: Int): TextBuffer {
            val buffer = value.buffer
            val selection = value.selection
            val start = SelectionRange.min(selection)
            // start - n can overflow only when start and n differ in sign and the result's sign
            // differs from start's; the two xors below test that pair of conditions.
            val diff = start - n
            // On Int overflow the start is clamped to 0
            return buffer.subSequence(
                Math.max(0, if (((start xor diff) and (n xor start)) < 0) 0 else diff),
                SelectionRange.min(selection)
            )
        }

        /**
         * Returns layout.paragraphDirection(position) when position is not at the start and shares
         * its line with the offset before it, or is not at the end and shares its line with the
         * offset after it. Otherwise, and always for empty text, it returns
         * layout.bidiRunDirection(position).
         */
        @JvmStatic
        fun getWordBoundaryAt(layout: Measurements, position: Int): TextResult {
            val input = layout.input
            val paragraphs = layout.paragraphs
            if (input.text.text.length != 0) {
                val line = paragraphs.lineForOffset(position)
                if (position != 0 && line == paragraphs.lineForOffset(position - 1) ||
                    position != input.text.text.length && line == paragraphs.lineForOffset(position + 1)
                ) {
                    return layout.paragraphDirection(position)
                }
            }
            return layout.bidiRunDirection(position)
        }

        /**
         * True when the parser's current tag carries the attribute in the Android resource
         * namespace, such as android:name. An attribute of that name outside the namespace does
         * not count.
         */
        @JvmStatic
        fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }

        /**
         * Checks each span range of the buffer and answers true at the first one whose item is a
         * Holder and whose range intersects 0..length of the text. A buffer with no span list
         * gives false.
         */
        @JvmStatic
        fun containsUrlSpan(sb: TextBuffer): Boolean {
            val end = sb.text.length
            val ranges = sb.spanRanges
            if (ranges != null) {
                for (i in 0 until ranges.size) {
                    val span = ranges[i] as SpanRange
                    if (span.item is Holder && RangeUtils.intersects(0, end, span.start, span.end)) return true
                }
            }
            return false
        }

        /**
         * Reports the error at position - 1, the offset of the comma itself, and puts the entity
         * name into the message.
         */
        @JvmStatic
        fun failTrailingComma(cursor: JsonCursor, entity: String) {
            cursor.fail(
                cursor.position - 1,
                "Trailing comma before the end of JSON $entity",
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
            )
            throw NullPointerException()
        }

        /**
         * Chooses the holder by the mode's ordinal: 0 gives a LockedLazy built from initializer, 1
         * gives a PublishedLazy and 2 an UnsafeLazy. The last two start out holding the
         * UninitializedValue marker. Any other ordinal goes to Errors.throwNoWhenBranch.
         */
        @JvmStatic
        fun createLazy(mode: LazyMode, initializer: Producer): LazyHolder? {
            val marker = UninitializedValue.INSTANCE
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        val lazy = UnsafeLazy()
                        lazy.initializer = initializer
                        lazy.storedValue = marker
                        return lazy
                    }
                    Errors.throwNoWhenBranch()
                    return null
                }
                val lazy = PublishedLazy()
                lazy.initializer = initializer
                lazy.storedValue = marker
                return lazy
            }
            return LockedLazy(initializer)
        }

        /**
         * Maps |value| through a piecewise-linear table from → to and then puts the sign back;
         * from must be sorted ascending, as binarySearch needs. An exact hit returns its entry
         * directly. Example: from [1, 2], to [10, 30] and value -1.5 give index -2, upper 1, lower
         * 0 and fraction 0.5, so the result is -(20 × 0.5 + 10) = -20.
         */
        @JvmStatic
        fun interpolateScale(value: Float, from: FloatArray, to: FloatArray): Float {
            val abs = Math.abs(value)
            val sign = Math.signum(value)
            var index = Arrays.binarySearch(from, abs)
            if (index >= 0) {
                return sign * to[index]
            }
            // binarySearch returns -(insertion point) - 1, so adding 1 and negating gives the
            // insertion point, the index of the first entry larger than abs.
            index++
            val upper = -index
            val lower = upper - 1
            // Example: a last pair (2, 30) and a value of 4 give 30 / 2 × 4 = 60. A zero last key
            // returns 0 instead of dividing by zero.
            if (lower >= from.size - 1) {
                // Past the table: scale linearly by the last entry
                val lastFrom = from[from.size - 1]
                val lastTo = to[from.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val toUpper: Float
            val fromUpper: Float
            val fromLower: Float
            val toLower: Float
            // Below the first entry the segment starts at (0, 0), so small values scale toward 0.
            if (lower == -1) {
                fromUpper = from[0]
                toUpper = to[0]
                fromLower = 0.0f
                toLower = 0.0f
            } else {
                fromLower = from[lower]
                fromUpper = from[upper]
                toLower = to[lower]
                toUpper = to[upper]
            }
            // A flat segment with equal keys gives fraction 0. The clamp keeps the result between
            // toLower and toUpper.
            val fraction = if (fromLower == fromUpper) 0.0f else (abs - fromLower) / (fromUpper - fromLower)
            return ((toUpper - toLower) * Math.max(0.0f, Math.min(1.0f, fraction)) + toLower) * sign
        }

        /**
         * Inputs shorter than 200 characters come back unchanged. For a longer input with a known
         * position, it keeps a window of 30 characters on each side and marks each cut end with
         * "....."; position 100 yields "....." + characters 70..130 + ".....". With position -1 it
         * keeps the last 60 characters after a "....." prefix.
         */
        @JvmStatic
        fun truncateForMessage(input: CharSequence, position: Int): CharSequence {
            if (input.length >= 200) {
                val ellipsis = "....."
                if (position != -1) {
                    val from = position - 30
                    val to = position + 30
                    val prefix = if (from <= 0) "" else "....."
                    val suffix = if (to >= input.length) "" else ellipsis
                    val start = if (from < 0) 0 else from
                    val length = input.length
                    return StringBuilder(prefix).append(input.subSequence(start, if (to > length) length else to).toString())
                        .append(suffix).toString()
                }
                val from = input.length - 60
                if (from > 0) {
                    return "....." + input.subSequence(from, input.length).toString()
                }
            }
            return input
        }

        /**
         * Names the key when one is given, so the text reads "... value NaN with key x. By default
         * ..."; without a key it reads "... value NaN. By default ...".
         */
        @JvmStatic
        fun nonFiniteMessage(value: Number, key: String?): String {
            return "Unexpected special floating-point value " + value +
                    (if (key != null) " with key $key. " else ". ") +
                    "By default, non-finite floating point values are prohibited because they do not conform JSON specification."
        }

        /**
         * range holds the start in its high 32 bits and the end in its low 32 bits. When expand is
         * set, whitespace next to a word is taken in as well: the blanks before the start, when
         * the text after the end begins with a word or symbol, or else the blanks after the end,
         * when a word or symbol comes before the start. It then sends one batch: a SelectCommand
         * that puts the cursor at the range's end, and a DeleteBeforeCommand with the range's
         * length.
         */
        @JvmStatic
        fun expandToWordBoundaries(range: Long, sb: TextBuffer, expand: Boolean, sink: CommandSink) {
            var selection = range
            if (expand) {
                var start = (selection shr 32).toInt()
                var end = (selection and 0xffffffffL).toInt()
                // The line-feed code point 10 stands for the text's edges, so the character before
                // offset 0 or after the last offset counts as blank.
                var ch = 10
                var chPrev: Int = if (start > 0) Character.codePointBefore(sb, start) else 10
                if (end < sb.text.length) {
                    ch = Character.codePointAt(sb, end)
                }
                if (KindBase.isBlankCodePoint(chPrev) &&
                    (KindBase.isWordCodePoint(ch) || KindBase.isSymbolCodePoint(ch))
                ) {
                    // Move the start back over the blanks before it.
                    do {
                        start -= Character.charCount(chPrev)
                        // Stops at the text's start, so codePointBefore is never called at offset
                        // 0.
                        if (start == 0) break
                        chPrev = Character.codePointBefore(sb, start)
                    } while (KindBase.isBlankCodePoint(chPrev))
                    selection = TextRangeHelper.packRange(start, end)
                } else if (KindBase.isBlankCodePoint(ch) &&
                    (KindBase.isWordCodePoint(chPrev) || KindBase.isSymbolCodePoint(chPrev))
                ) {
                    // Move the end forward over the blanks after it.
                    while (true) {
                        end += Character.charCount(ch)
                        // Reaching the text's end ends the loop without reading past it.
                        if (end != sb.text.length) {
                            ch = Character.codePointAt(sb, end)
                            if (KindBase.isBlankCodePoint(ch)) {
                                continue
                            }
                        }
                        selection = TextRangeHelper.packRange(start, end)
                        break
                    }
                }
            }
            // The low half is the possibly widened end, so the deletion is anchored there.
            val cursor = (0xffffffffL and selection).toInt()
            val select = SelectCommand(cursor, cursor)
            val length = SelectionRange.length(selection)
            val commands = arrayOf<EditOp>(select, DeleteBeforeCommand(length, 0))
            sink.invoke(CommandBatch(commands))
        }

        /**
         * Adds the integer halves of b to the float halves of a. The high 32 bits of a are read as
         * float bits for x and the high 32 bits of b as an Int, with the same for y in the low
         * halves; the sums are packed back as float bits. For example, a = (1.5f, 2.0f) and b =
         * (3, 4) give (4.5f, 6.0f).
         */
        @JvmStatic
        fun addFloatPair(a: Long, b: Long): Long {
            val xFloat: Float = Float.fromBits((a shr 32).toInt()) + (b shr 32).toInt()
            val yFloat: Float = Float.fromBits((a and 0xffffffffL).toInt()) + (b and 0xffffffffL).toInt()
            return (xFloat.toRawBits().toLong() shl 32) or (yFloat.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Rounds both packed floats to Ints, x into the high half and y into the low half.
         * Math.round rounds halves upward, so (1.5f, -2.5f) becomes (2, -2).
         */
        @JvmStatic
        fun roundFloatPair(l: Long): Long {
            val x = Math.round(Float.fromBits((l shr 32).toInt()))
            val y = Math.round(Float.fromBits((l and 0xffffffffL).toInt()))
            return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        /**
         * The spliterator has no known size, and the false argument keeps the stream sequential
         * rather than parallel.
         */
        @JvmStatic
        fun streamOf(source: ElementSource, cls: Class<*>): Stream<*> {
            return StreamSupport.stream(Spliterators.spliteratorUnknownSize(TypedIterator(source, cls), 273), false)
        }

        @JvmStatic
        fun pointerIdToString(value: Long): String {
            return "PointerId(value=${value})"
        }

        /**
         * Always throws. The message quotes source[index], so an index outside source raises an
         * index exception instead of this one.
         */
        @JvmStatic
        fun failUnexpectedChar(index: Int, source: String, expected: String) {
            throw IllegalArgumentException("Expected $expected at index $index, but was '${source[index]}'")
        }

        /**
         * Reads LocalMotion from the composer, though the value it gets is not used. The token's
         * ordinal then selects one of six specs: 0 to 2 the default, fast and slow spatial specs,
         * 3 to 5 the default, fast and slow effects specs. Any other ordinal reaches
         * throwNoWhenBranch.
         */
        @JvmStatic
        fun motionSpecFor(token: MotionToken, composer: UiComposer): MotionSpec? {
            composer.consume(LocalMotion.key)
            return when (token.ordinal) {
                0 -> MotionSet.defaultSpatial
                1 -> MotionSet.fastSpatial
                2 -> MotionSet.slowSpatial
                3 -> MotionSet.defaultEffects
                4 -> MotionSet.fastEffects
                5 -> MotionSet.slowEffects
                else -> {
                    Errors.throwNoWhenBranch()
                    null
                }
            }
        }

        /**
         * Runs onEvent when the owner's lifecycle reports event. When the composer says the body
         * must run, owner is replaced by LocalOwners.lifecycleOwner unless this is a restart with
         * valid defaults. An ObserverSetup built from owner, event and the latest callback holder
         * is remembered and passed to a disposable effect keyed on the owner. The setup is rebuilt
         * only when that holder or the owner changed, or when nothing has been remembered yet.
         */
        @JvmStatic
        fun onLifecycleEvent(
            event: LifecycleEventType,
            owner: LifecycleHost?,
            onEvent: Producer,
            composer: UiComposer,
            changedFlags: Int
        ) {
            var currentOwner = owner
            composer.startRestartGroup(-709389590)
            val flags = changedFlags or 0x10 or (if (composer.changed(onEvent)) 256 else 128)
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                composer.startDefaults()
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    currentOwner = composer.consume(LocalOwners.lifecycleOwner) as LifecycleHost?
                }
                composer.endDefaults()
                // Lifecycle.Event.ON_DESTROY is refused before anything is remembered or
                // registered.
                if (event == LifecycleEventType.ON_DESTROY) {
                    Errors.throwIllegalArgument("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
                    return
                }
                val latest = ComposeHelpers.rememberLatest(onEvent, composer)
                val invalid = composer.changedInstance(latest) or composer.changed(currentOwner)
                var setup = composer.rememberedValue()
                if (invalid || setup === SlotMarker.EMPTY) {
                    setup = ObserverSetup(currentOwner, event, latest, 9.toByte())
                    composer.updateRememberedValue(setup)
                }
                Effects.disposableEffect(currentOwner, setup as Continuation3, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val finalOwner = currentOwner
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block receives the owner resolved above, not necessarily the
                // argument, together with the same event, callback and changedFlags.
                restartScope.block = RestartAction(event, finalOwner, onEvent, changedFlags, 4.toByte())
            }
        }

        /**
         * Makes a ResumeScope on the owner's lifecycle and keys it to key1, key2 and the owner:
         * any change in one of them creates a new scope. lifecycleScopeEffectImpl then attaches
         * effects to that scope. For each parameter whose bits in changedFlags are still 0, the
         * function asks the composer itself and sets the changed or unchanged bit.
         */
        @JvmStatic
        fun lifecycleScopeEffect(
            key1: Boolean?,
            key2: Any?,
            owner: LifecycleHost?,
            effects: Continuation3,
            composer: UiComposer,
            changedFlags: Int
        ) {
            var currentOwner = owner
            composer.startRestartGroup(696924721)
            var flags: Int
            if ((changedFlags and 6) == 0) {
                flags = (if (composer.changed(key1)) 4 else 2) or changedFlags
            } else {
                flags = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                flags = flags or (if (composer.changed(key2)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                flags = flags or 0x80
            }
            if ((changedFlags and 0xc00) == 0) {
                flags = flags or (if (composer.changed(effects)) 2048 else 1024)
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                composer.startDefaults()
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    currentOwner = composer.consume(LocalOwners.lifecycleOwner) as LifecycleHost?
                }
                val innerFlags = flags and 0x380.inv()
                composer.endDefaults()
                val invalid = composer.changedInstance(key1) or composer.changedInstance(key2) or
                        composer.changedInstance(currentOwner)
                var scope = composer.rememberedValue()
                if (invalid || scope === SlotMarker.EMPTY) {
                    // The owner must not be null at this point; the !! throws when neither the
                    // argument nor LocalOwners supplies one.
                    scope = ResumeScope(currentOwner!!.lifecycle())
                    composer.updateRememberedValue(scope)
                }
                // innerFlags drops the owner's bits (0x380). Shifting by 3 and masking with 0x380
                // moves the effects' bits (0x1c00) into the slot that lifecycleScopeEffectImpl
                // reads for its third parameter.
                lifecycleScopeEffectImpl(currentOwner, scope as ResumeScope, effects, composer, (innerFlags shr 3) and 0x380)
            } else {
                composer.skipToGroupEnd()
            }
            val finalOwner = currentOwner
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RestartTask(key1, key2, finalOwner, effects, changedFlags, 2.toByte())
            }
        }

        /**
         * Remembers an ObserverSetup that ties owner, scope and effects together and passes it to
         * a disposable effect keyed on both owner and scope. The setup is rebuilt when scope or
         * owner changed, or when the flags mark effects as changed ((flags and 0x380) == 256).
         */
        @JvmStatic
        fun lifecycleScopeEffectImpl(
            owner: LifecycleHost?,
            scope: ResumeScope,
            effects: Continuation3,
            composer: UiComposer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(228371534)
            var flags: Int
            if ((changedFlags and 6) == 0) {
                flags = (if (composer.changed(owner)) 4 else 2) or changedFlags
            } else {
                flags = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                flags = flags or (if (composer.changed(scope)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                flags = flags or (if (composer.changed(effects)) 256 else 128)
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val invalid = composer.changed(scope) or ((flags and 0x380) == 256) or composer.changed(owner)
                var setup = composer.rememberedValue()
                if (invalid || setup === SlotMarker.EMPTY) {
                    setup = ObserverSetup(owner, scope, effects, 10.toByte())
                    composer.updateRememberedValue(setup)
                }
                Effects.keyedDisposableEffect(owner, scope, setup as Continuation3, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RestartCallback(owner, scope, effects, changedFlags, 8.toByte())
            }
        }

        /**
         * Runs a decay animation from state and feeds each frame to an AnimationStepper in mode 0,
         * which shares the consumed box. The outcome holds target minus what was consumed, so
         * target 100 with 70 consumed reports 30, together with the final state.
         */
        @JvmStatic
        suspend fun animateFloatSuspend(
            float: FloatInterpolator,
            target: Float,
            state: AnimState,
            decaySpec: DecaySpec,
            jobHandle: Continuation3
        ): AnimOutcome {
            val consumed = FloatBox()
            // true when the state is already moving, meaning its velocity is not 0.
            val sequential = !((state.velocity() as Number).toFloat() == 0.0f)
            val stepper = AnimationStepper(target, consumed, float, jobHandle, 0.toByte())
            TextRangeHelper.animateDecay(state, decaySpec, sequential, stepper)
            return AnimOutcome(target - consumed.value, state)
        }

        /**
         * Offers currentValue to float and passes the amount it accepted to jobHandle. A
         * cancellation while consuming cancels the animation and reports 0. The animation also
         * stops when the accepted amount differs from the offered one by more than 0.5: offering
         * 10 and accepting 4 ends it.
         */
        @JvmStatic
        fun updateAnimationValue(control: AnimationControl, float: FloatInterpolator, jobHandle: Continuation3, currentValue: Float) {
            var updatedValue: Float
            try {
                updatedValue = float.consume(currentValue)
            } catch (e: CancellationException) {
                control.cancel()
                updatedValue = 0f
            }
            jobHandle.invoke(updatedValue)
            // Stop when the step was not fully consumed.
            if (Math.abs(currentValue - updatedValue) > 0.5f) {
                control.cancel()
            }
        }

        /**
         * Animates state to target with spec, while the mode-1 stepper works toward stepTarget.
         * The end velocity is then limited by coerceToTarget against the starting velocity, and
         * becomes 0 when the state started at rest. The outcome holds target minus the amount
         * consumed, and a copy of state made with 0.0f and that velocity.
         */
        @JvmStatic
        suspend fun animateTowards(
            float: FloatInterpolator,
            target: Float,
            stepTarget: Float,
            state: AnimState,
            spec: MotionSpec,
            jobHandle: Continuation3
        ): AnimOutcome {
            val consumed = FloatBox()
            val initialVelocity = (state.velocity() as Number).toFloat()
            val sequential = !((state.velocity() as Number).toFloat() == 0.0f)
            val stepper = AnimationStepper(stepTarget, consumed, float, jobHandle, 1.toByte())
            TextRangeHelper.animateTo(state, target, spec, sequential, stepper)
            val velocity = coerceToTarget((state.velocity() as Number).toFloat(), initialVelocity)
            return AnimOutcome(target - consumed.value, AnimStateCopy.copyWith(state, 0.0f, velocity, 29))
        }

        /**
         * A transform, when given, decides the text. Otherwise CharSequences and null are appended
         * as they are (null appends the text "null"), a Char as one character, and anything else
         * through toString().
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: Continuation3?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
                return
            }
            if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                builder.append(element)
                return
            }
            builder.append(element.toString() as CharSequence)
        }

        /**
         * Accepts non-negative sizes and the special values -1 and -2; any other negative size
         * fails the requirement. -1 becomes capacity 0 with DROP_OLDEST, and every other size uses
         * SUSPEND, with -2 passed on unchanged. A FusibleSource is asked to fuse the buffer into
         * itself; any other source is wrapped in a BufferedFlow.
         */
        @JvmStatic
        fun bufferFlow(source: FlowSource, capacity: Int): FlowSource? {
            var size = capacity
            if (size < 0 && size != -2 && size != -1) {
                Errors.failRequirement("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $size")
                return null
            }
            val overflow: OverflowPolicy
            if (size == -1) {
                size = 0
                overflow = OverflowPolicy.DROP_OLDEST
            } else {
                overflow = OverflowPolicy.SUSPEND
            }
            val context = NoContext.INSTANCE
            if (source is FusibleSource) {
                return source.fuse(context, size, overflow)
            }
            return BufferedFlow(source, context, size, overflow)
        }

        /**
         * Refuses a blank name and the CLASS kind. Otherwise the element count is the number of
         * names in an ElementCollector built for name, and the type parameters are copied into a
         * list.
         */
        @JvmStatic
        fun buildSerialDescriptor(name: String, kind: KindBase, typeParameters: Array<SchemaNode>): SchemaDescriptor? {
            if (!TextChecks.isBlank(name)) {
                if (!(kind == StructureKinds.CLASS)) {
                    val elements = ElementCollector(name)
                    return SchemaDescriptor(name, kind, elements.names.size, ArrayOps.listFrom(typeParameters), elements)
                }
                Errors.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                return null
            }
            Errors.throwIllegalArgument("Blank serial names are prohibited")
            return null
        }

        /**
         * Caps value at target in target's direction and leaves values on the other side alone.
         * Value 12 with target 10 gives 10, while value -5 with target 10 stays -5. A target of 0
         * always gives 0.
         */
        @JvmStatic
        fun coerceToTarget(value: Float, target: Float): Float {
            if (target == 0.0f) {
                return 0.0f
            }
            if (if (target > 0.0f) value > target else value < target) {
                return target
            }
            return value
        }

        /**
         * Reads restored and falls back to defaults; with neither bundle, the values start over an
         * empty map. Otherwise every bundle entry is copied into a FrozenMapBuilder sized to the
         * bundle and then marked read-only. A builder that ends with no entries is swapped for the
         * shared EMPTY one.
         */
        @JvmStatic
        fun restoreState(restored: Bundle?, defaults: Bundle?): SavedValues {
            var bundle = restored
            if (bundle == null) {
                bundle = defaults
            }
            if (bundle == null) {
                val values = SavedValues()
                LinkedHashMap<Any?, Any?>()
                values.store = StateStore(EmptyMapHolder.INSTANCE)
                return values
            }
            // The class loader is set before any bundle.get, so Parcelable values can be
            // unparceled with the app's own classes.
            bundle.classLoader = SavedValues::class.java.classLoader
            val size = bundle.size()
            var map = FrozenMapBuilder(size)
            for (key in bundle.keySet()) {
                map.put(key, bundle.get(key))
            }
            map.ensureMutable()
            map.readOnly = true
            if (map.entryCount <= 0) {
                map = FrozenMapBuilder.EMPTY
            }
            val values = SavedValues()
            LinkedHashMap<Any?, Any?>()
            values.store = StateStore(map)
            return values
        }

        @JvmStatic
        fun isSameValue(first: Long, other: Long): Boolean {
            return first == other
        }

        /**
         * A gesture with no fallback text returns 3 and sends nothing to sink. Otherwise a
         * CommitCommand of the text and 1 goes to sink, and the function returns 5.
         */
        @JvmStatic
        fun applyFallbackText(gesture: HandwritingGesture, sink: CommandSink): Int {
            val fallbackText = gesture.fallbackText ?: return 3
            sink.invoke(CommitCommand(fallbackText, 1))
            return 5
        }

        /**
         * Writes two characters per byte of value into dest, starting at offset, with the most
         * significant byte first. The byte positions are counted from the top, startByte inclusive
         * and endByte exclusive. For example, startByte 4 and endByte 8 write the low four bytes
         * as 8 characters, and an endByte not above startByte writes nothing.
         */
        @JvmStatic
        fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, startByte: Int, endByte: Int) {
            var position = offset
            var byteIndex = 7 - startByte
            val lastIndex = 8 - endByte
            if (lastIndex <= byteIndex) {
                while (true) {
                    // Each table entry packs both characters of one byte, the first in its upper 8
                    // bits and the second in its lower 8 bits.
                    val octet = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
                    val chars = HexDigits.table[octet]
                    val next = position + 1
                    dest[position] = (chars shr 8).toByte()
                    position += 2
                    dest[next] = chars.toByte()
                    if (byteIndex == lastIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        /**
         * Builds the message in a fixed order: the offset prefix (only when offset >= 0), the
         * message, the path unless it is null or blank, the hint on a new line, and then the
         * input. For example, offset 4, message m and path $.a give "Unexpected JSON token at
         * offset 4: m at path: $.a".
         */
        @JvmStatic
        fun formatJsonError(offset: Int, message: String, path: String?, hint: String?, input: String?): String {
            val builder = StringBuilder()
            if (offset >= 0) {
                builder.append("Unexpected JSON token at offset $offset: ")
            }
            builder.append(message)
            if (path != null && !TextChecks.isBlank(path)) {
                builder.append(" at path: ")
                builder.append(path)
            }
            if (hint != null && !TextChecks.isBlank(hint)) {
                builder.append("\n" + hint)
            }
            if (input != null) {
                builder.append("\nJSON input: ")
                builder.append(input)
            }
            return builder.toString()
        }

        /**
         * Walks up from view through ComposeHelpers.parentOf and returns the first tag under
         * R.id.view_tree_view_model_store_owner that is a ModelStoreOwner. Tags of any other type
         * are passed over. The search ends with null at a parent that is not a View.
         */
        @JvmStatic
        fun findViewModelStoreOwner(view: View): ModelStoreOwner? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_view_model_store_owner)
                val owner = if (tag is ModelStoreOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = ComposeHelpers.parentOf(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        /**
         * For Spanned text with metric-affecting spans in start..end, the text is measured piece
         * by piece between span transitions. Each piece uses a copy of paint updated by that
         * piece's spans. The piece widths add up, while top and bottom take the extremes. Without
         * such spans a single getTextBounds call is enough. From API 29 the CharSequence is
         * measured directly; older versions measure its String copy, which has no spans.
         */
        @JvmStatic
        fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            if (text is Spanned) {
                // A span boundary anywhere after start - 1 and before end sends the text down the
                // piecewise path, including a span that begins exactly at start.
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val pieceBounds = Rect()
                    val measurePaint = TextPaint()
                    var from = start
                    while (from < end) {
                        val next = text.nextSpanTransition(from, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(from, next, MetricAffectingSpan::class.java)
                        measurePaint.set(paint)
                        for (span in spans) {
                            // Zero-length spans are skipped, so they leave the measuring paint
                            // unchanged.
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(measurePaint)
                            }
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            measurePaint.getTextBounds(text, from, next, pieceBounds)
                        } else {
                            measurePaint.getTextBounds(text.toString(), from, next, pieceBounds)
                        }
                        val right = bounds.right
                        bounds.right = pieceBounds.width() + right
                        bounds.top = Math.min(bounds.top, pieceBounds.top)
                        bounds.bottom = Math.max(bounds.bottom, pieceBounds.bottom)
                        from = next
                    }
                    return bounds
                }
            }
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                paint.getTextBounds(text, start, end, bounds)
                return bounds
            }
            paint.getTextBounds(text.toString(), start, end, bounds)
            return bounds
        }

        /**
         * Nonzero only for an ellipsized left-to-right line whose left edge lies below 0. The
         * visible width up to the ellipsis, plus the width of "…", is placed against the layout's
         * right side, or centred for ALIGN_CENTER. The result is that free space plus |lineLeft|:
         * width 100, lineLeft -20 and 80 for text plus ellipsis give 20 + 20 = 40.
         */
        @JvmStatic
        fun ellipsizedLineLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                val visible = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val withEllipsis = paint.measureText("…") + visible
                val alignment = layout.getParagraphAlignment(line)
                val abs: Float
                val shift: Float
                if (alignment == Layout.Alignment.ALIGN_CENTER) {
                    abs = Math.abs(lineLeft)
                    shift = (layout.width - withEllipsis) / 2.0f
                } else {
                    abs = Math.abs(lineLeft)
                    shift = layout.width - withEllipsis
                }
                return shift + abs
            }
            return 0.0f
        }

        /**
         * The counterpart for ellipsized right-to-left lines that extend past the layout's width.
         * It returns (width - lineRight) minus the free space, which comes out negative. Width
         * 100, lineRight 130 and 80 for text plus ellipsis give -30 - 20 = -50.
         */
        @JvmStatic
        fun ellipsizedLineRightOffset(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val visible = layout.getLineRight(line) - primaryHorizontal
                    val withEllipsis = paint.measureText("…") + visible
                    val alignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val shift: Float
                    if (alignment == Layout.Alignment.ALIGN_CENTER) {
                        overflow = layout.width - layout.getLineRight(line)
                        shift = (layout.width - withEllipsis) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        shift = layout.width - withEllipsis
                    }
                    return overflow - shift
                }
            }
            return 0.0f
        }

        /**
         * Finds the platform method by reflection, so a device without that class gets the empty
         * set instead of an error. Any exception, a null result, or a member that is not an
         * IntArray also yields the empty set.
         */
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }
    }
}
