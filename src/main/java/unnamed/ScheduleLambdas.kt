/*
 * Implements the objects the Compose code passes around as plain Function0, Function1, Function2
 * and Function3 values: restart lambdas, remembered-value initialisers, click and semantics
 * actions, coroutine bodies for effects, and the composable contents of the root, the main screen,
 * the week picker and the option sheet. Many classes take a kind byte that picks which of several
 * bodies runs, so one class serves several call sites, and the fields must be given in the types
 * that kind expects. Coroutine bodies extend CoroutineBody, which turns a suspend run(receiver)
 * into the (receiver, continuation) shape and starts it undispatched. Content classes call
 * @Composable lambdas through their (Composer, Int) form, and AppRoot provides the theme locals
 * that LoginScreen reads through v91.b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The app's own lambda classes that ComposeUtilsKt.kt builds: restart lambdas, remembered inits, actions, effects and
// the contents of the root, the main screen and two sheets.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** ScheduleApp reads the flow that the view model's state flow wraps: for a StateFlow, the flow itself. */
val <T> StateFlow<T>.g: StateFlow<T> get() = this

/** The sync chip's content: the text of a load state (sf) or a message of the view model (rf). */
class sf(private val text: String) : SyncStatus {
    override fun label(): String = text
}

class rf(private val message: UiMessage) : SyncStatus {
    override fun label(): String = message.text
}

/** The app's clock. */
object zt1 {
    /**
     * Reads the system clock in the default zone on each call; the minute ticker in r81 takes its
     * time from here.
     */
    @JvmStatic
    fun a(): LocalDateTime = LocalDateTime.now()
}

/** The unofficial-build check behind the banner, and other merged helpers. */
object TextRangeHelper {
    /**
     * Official builds are signed with the maker's certificate. Its SHA-256 digest is not part of this checkout, so
     * no certificate here matches it and every build made from this checkout is unofficial.
     */
    private val OFFICIAL_CERTIFICATE_SHA256: String? = null

    /**
     * Returns true only when one of the APK's current signers hashes to the expected digest. Each
     * signer's bytes are hashed with SHA-256 and written as lowercase hex, so the expected value
     * must be 64 lowercase hex characters to ever match. With no expected digest or no signing
     * info, it returns false without comparing.
     */
    @JvmStatic
    fun isOfficialBuild(context: Context): Boolean {
        val expected = OFFICIAL_CERTIFICATE_SHA256 ?: return false
        // GET_SIGNING_CERTIFICATES is the flag that fills signingInfo; without it signingInfo is
        // null and the next line returns false.
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val signers = info.signingInfo?.apkContentsSigners ?: return false
        // "%02x" pads each byte to two digits, so byte 10 becomes "0a" and not "a", and a negative
        // byte such as -1 prints as "ff".
        return signers.any { signer ->
            MessageDigest.getInstance("SHA-256").digest(signer.toByteArray()).joinToString("") { "%02x".format(it) } == expected
        }
    }
}

/** A coroutine body that the project builds as a Function2 of (receiver, continuation). */
abstract class CoroutineBody : Function2<Any?, Any?, Any?> {
    /**
     * The body each subclass supplies; receiver is the first Function2 argument, which r81 and z6
     * cast to the MutableState they write.
     */
    abstract suspend fun run(receiver: Any?)

    /**
     * Wraps run in a no-argument suspend lambda and starts it on the given continuation without
     * dispatching. It returns COROUTINE_SUSPENDED when the body suspends, otherwise the body's
     * Unit result. continuation must be a Continuation, or the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run(receiver) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * Sets bit 0 of the changed flags, the bit that forces the restarted call to recompose, then
 * normalises the flags with updateChangedFlags. For example changed 0b0110 becomes 0b0111 before
 * the update. Every restart lambda here passes its flags through this.
 */
private fun again(changed: Int) = updateChangedFlags(changed or 1)

/** Restart lambdas: kind 8 DayLabelsRow, kind 7 ItemSheet. */
class e9(private val a: Any?, private val b: Function0<Any?>, private val c: Function0<Any?>, private val changed: Int, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    // Any kind other than 8 takes the ItemSheet branch, so a must be a List for kind 8 and a
    // Notice for every other kind, or the cast fails on restart. The force argument is not read.
    override fun invoke(composer: Composer, force: Int) {
        if (kind.toInt() == 8) DayLabelsRow(a as List<*>, b, c, composer, again(changed))
        else ItemSheet(a as Notice, b, c, composer, again(changed))
    }
}

/**
 * Holds every argument of one ScheduleColumns call so the composer can rerun it when its scope is
 * invalidated. The fields go back to ScheduleColumns in their original order.
 */
class a02(
    private val weekday: Int, private val startSection: Int, private val endSection: Int, private val weekCount: Int,
    private val sections: List<*>, private val course: CourseData?, private val onSave: Function1<Any?, Any?>, private val onDismiss: Function0<Any?>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ScheduleColumns(weekday, startSection, endSection, weekCount, sections, course, onSave, onDismiss, composer, again(changed))
}

/**
 * Restart lambda of DayCell. Only onOpen may be null; it is passed back as is, so DayCell sees the
 * same null on a rerun.
 */
class c02(
    private val course: CourseData, private val schedule: Term, private val sections: List<*>,
    private val date: LocalDate, private val timeSlotCount: Int, private val onEdit: Function1<Any?, Any?>, private val onOpen: Function0<Any?>?,
    private val onRemove: Function1<Any?, Any?>, private val onDismiss: Function0<Any?>, private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        DayCell(course, schedule, sections, date, timeSlotCount, onEdit, onOpen, onRemove, onDismiss, composer, again(changed))
}

/**
 * defaults is the default-parameter mask and is passed through unchanged after the flags. Only
 * changed gets the force bit.
 */
class l02(
    private val changed: Int, private val defaults: Int, private val label: String, private val value: String,
    private val subtitle: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        LabeledValueRow(label, value, subtitle, composer, again(changed), defaults)
}

/**
 * Restart lambda of PagerContent. Its parameter order differs from PagerLayout's in lv0, so the
 * argument lists of the two classes cannot be copied one onto the other.
 */
class ve1(
    private val state: PagerState, private val modifier: Modifier, private val contentPadding: PaddingValues, private val pageSize: PageSize.Fill,
    private val beyondViewportPageCount: Int, private val verticalAlignment: Alignment.Vertical, private val flingBehavior: TargetedFlingBehavior,
    private val userScrollEnabled: Boolean, private val key: Function1<Any?, Any?>, private val nestedScroll: NestedScrollConnection,
    private val snapPosition: SnapPosition.Start, private val overscroll: OverscrollEffect?, private val pageContent: ComposableLambda, private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = PagerContent(
        state, modifier, contentPadding, pageSize, beyondViewportPageCount, verticalAlignment, flingBehavior,
        userScrollEnabled, key, nestedScroll, snapPosition, overscroll, pageContent, composer, again(changed)
    )
}

/**
 * The flags come in two words. changed covers the first group of parameters and gets the force
 * bit. changed1 covers the rest and is only normalised, because the force bit lives in the first
 * word.
 */
class lv0(
    private val modifier: Modifier, private val state: PagerState, private val contentPadding: PaddingValues, private val flingBehavior: TargetedFlingBehavior,
    private val userScrollEnabled: Boolean, private val overscroll: OverscrollEffect?, private val beyondViewportPageCount: Int,
    private val pageSize: PageSize.Fill, private val nestedScroll: NestedScrollConnection, private val key: Function1<Any?, Any?>, private val verticalAlignment: Alignment.Vertical,
    private val snapPosition: SnapPosition.Start, private val pageContent: ComposableLambda, private val changed: Int, private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = PagerLayout(
        modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscroll, beyondViewportPageCount, pageSize,
        nestedScroll, key, verticalAlignment, snapPosition, pageContent, composer, again(changed),
        updateChangedFlags(changed1)
    )
}

/** Restart lambda of ScheduleScreen (kind 0 after its early return, kind 1 after a whole pass). */
class oa1(
    private val uiState: CalendarState, private val viewModel: AccountSyncViewModel, private val mode: DayOfWeekPhase, private val onNavigate: Function1<Any?, Any?>,
    private val changed: Int, private val kind: Byte
) : Function2<Composer, Int, Unit> {
    /**
     * Both kinds rerun ScheduleScreen with the same arguments; only changed is altered, by again.
     */
    override fun invoke(composer: Composer, force: Int) =
        ScheduleScreen(uiState, viewModel, mode, onNavigate, composer, again(changed))
}

/** Restart lambdas: kind 6 BottomSheetContainer, kind 7 SelectableNumberGrid. */
class ub private constructor(
    private val kind: Byte, private val changed: Int, private val a: Any?, private val b: Any?, private val c: Any?
) : Function2<Composer, Int, Unit> {
    constructor(kind: Byte, changed: Int, onDismiss: Function0<Any?>, content: ComposableLambda) : this(kind, changed, onDismiss, content, null)
    /**
     * Stores maxNumber in a, selected in b and onToggle in c. The kind-7 branch of invoke casts
     * them back in that order.
     */
    constructor(maxNumber: Int, selected: Set<Int>, onToggle: Function1<Any?, Any?>, changed: Int, kind: Byte) :
        this(kind, changed, maxNumber, selected, onToggle)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Any kind other than 6 is treated as SelectableNumberGrid.
        if (kind.toInt() == 6) BottomSheetContainer(a as Function0<Any?>, b as ComposableLambda, composer, again(changed))
        else SelectableNumberGrid(a as Int, b as Set<Int>, c as Function1<Any?, Any?>, composer, again(changed))
    }
}

class yl0(
    private val title: String, private val options: List<*>, private val selected: Any?, private val onSelect: Function1<Any?, Any?>,
    private val onDismiss: Function0<Any?>, private val changed: Int, private val kind: Byte
) : Function2<Composer, Int, Unit> {
    /**
     * Reruns OptionSheet with the same title, options, selection and callbacks, whatever kind
     * holds.
     */
    override fun invoke(composer: Composer, force: Int) =
        OptionSheet(title, options, selected, onSelect, onDismiss, composer, again(changed))
}

class x11(private val onClick: Function0<Any?>, private val changed: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = SaveButton(onClick, composer, again(changed))
}

class af1(private val selectedIndex: Int, private val onSelect: Function1<Any?, Any?>, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = NumberRow(selectedIndex, onSelect, composer, again(changed))
}

class ua1(
    private val state: LoadState, private val item: UiMessage?, private val onClick: Function0<Any?>, private val modifier: Modifier,
    private val changed: Int, private val kind: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = LabelledItem(state, item, onClick, modifier, composer, again(changed))
}

/** The bottom sheet's drag handle (one argument), or the restart lambda of ThemeAwareStyle (kinds 1 and 2). */
class t11(private val colors: ThemeStyle, private val changed: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * The one-argument form gives kind 0, so invoke draws the drag handle instead of restarting
     * ThemeAwareStyle.
     */
    constructor(colors: ThemeStyle) : this(colors, 0, 0)

    override fun invoke(composer: Composer, force: Int) {
        // Kind 0 draws the handle; kinds 1 and 2, and any other value, restart ThemeAwareStyle.
        if (kind.toInt() == 0) {
            // The composable lambda is called as a (Composer, Int) function so a plain Function2
            // can run it with the composer it was given, passing force on as its flags.
            val handle: @Composable () -> Unit = { DragHandle(colors) }
            @Suppress("UNCHECKED_CAST")
            (handle as (Composer, Int) -> Unit)(composer, force)
        } else {
            ThemeAwareStyle(colors, composer, again(changed))
        }
    }
}

@Composable
private fun DragHandle(colors: ThemeStyle) {
    // A 32 by 4 dp bar centred in a full-width row with 10 dp above and below, so the handle row
    // is 24 dp tall.
    Box(Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
        // toULong feeds the theme's border colour to Color's packed-value constructor, as every
        // colour in this file does.
        Box(Modifier.size(32.dp, 4.dp).background(Color(colors.border.toULong()), RoundedCornerShape(2.dp)))
    }
}

class vy(private val modifier: Modifier, private val changed: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * Reruns WarningBanner with the same modifier.
     */
    override fun invoke(composer: Composer, force: Int) = WarningBanner(modifier, composer, again(changed))
}

/** Kind 19: the bottom sheet's content insets (none: the sheet pads for the navigation bar itself); kind 20: the restart lambda of ExclamationMark. */
class hx1(private val changed: Int, private val kind: Byte) : Function2<Composer, Int, Any?> {
    /**
     * The one-argument form sets changed to 0, which only kind 20 reads.
     */
    constructor(kind: Byte) : this(0, kind)

    override fun invoke(composer: Composer, force: Int): Any? {
        // Zero on all four sides; for kind 19 the call draws nothing and only returns the insets.
        if (kind.toInt() == 19) return WindowInsets(0, 0, 0, 0)
        // ExclamationMark takes its flags before the composer, unlike the other restart calls
        // here.
        ExclamationMark(again(changed), composer)
        return Unit
    }
}

class h02(
    private val schedule: Term, private val selectedWeek: Int, private val date: LocalDate, private val weekCount: Int,
    private val onSelect: Function1<Any?, Any?>, private val onSetCurrent: Function1<Any?, Any?>, private val onDismiss: Function0<Any?>, private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Restart lambda of MonthDayHeader, with the picked week, date and week count fixed when the
     * lambda was built.
     */
    override fun invoke(composer: Composer, force: Int) =
        MonthDayHeader(schedule, selectedWeek, date, weekCount, onSelect, onSetCurrent, onDismiss, composer, again(changed))
}

/** Kind 18: the restart lambda of ScheduleApp; kind 11: a flow made from a collector block (flow { }). */
class v private constructor(private val kind: Byte, private val target: Any?, private val changed: Int) :
    Function2<Composer, Int, Unit>, Flow<Any?> {
    /**
     * Used for kind 18; target holds the view model that invoke casts back.
     */
    constructor(viewModel: AccountSyncViewModel, changed: Int, kind: Byte) : this(kind, viewModel, changed)
    /**
     * Used for kind 11; target holds the block and changed stays 0.
     */
    constructor(block: Function2<Any?, Any?, Any?>, kind: Byte) : this(kind, block, 0)

    /**
     * Only instances built with the view-model constructor can be invoked; target is cast to
     * AccountSyncViewModel.
     */
    override fun invoke(composer: Composer, force: Int) = ScheduleApp(target as AccountSyncViewModel, composer, again(changed))

    /**
     * Each collect runs the block afresh with the collector as its receiver, so the flow is cold:
     * two collectors run the block twice.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (target as suspend FlowCollector<Any?>.() -> Unit).invoke(collector)
    }
}

/** The course editor's remembered texts: kind 0 the name, 1 the room, 2 the teacher. */
class xz1(private val course: CourseData?, private val kind: Byte) : Function0<Any?> {
    /**
     * Each text falls back to an empty string when there is no course or the field is null, so the
     * editor's fields never start with null. Any kind other than 0 and 1 reads the teacher.
     */
    override fun invoke(): Any? = mutableStateOf(
        when (kind.toInt()) {
            0 -> course?.name
            1 -> course?.location
            else -> course?.teacher
        } ?: ""
    )
}

/** The course editor's remembered sections: kind 0 the start, 1 the end, the given section without a course. */
class yz1(private val course: CourseData?, private val section: Int, private val kind: Byte) : Function0<Any?> {
    /**
     * With no course, start and end both begin at section, so a new course spans one section;
     * section 3 gives 3 to 3. With a course, kind 0 reads startSection and any other kind reads
     * endSection.
     */
    override fun invoke(): Any? =
        mutableIntStateOf(if (course == null) section else if (kind.toInt() == 0) course.startSection else course.endSection)
}

/** Kind 6: the course editor's week mode, read from the selected weeks against all weeks. */
class q71(private val selected: List<*>, private val all: List<*>, private val kind: Byte) : Function0<Any?> {
    /**
     * The lists are compared with List equality, element by element and in order, so selected must
     * list weeks in the same order as all. ALL is tested first: with all = [1], odd is also [1],
     * and selected [1] counts as ALL. With all = 1 to 4, odd is [1, 3] and even is [2, 4]; [2, 4]
     * gives EVEN and [1, 2] gives CUSTOM.
     */
    override fun invoke(): Any? {
        // Every element must be a Number; its Int value is used for the parity test.
        val odd = all.filter { (it as Number).toInt() % 2 == 1 }
        val even = all.filter { (it as Number).toInt() % 2 == 0 }
        return mutableStateOf(
            when (selected) {
                all -> yn2.ALL
                odd -> yn2.ODD
                even -> yn2.EVEN
                else -> yn2.CUSTOM
            }
        )
    }
}

/**
 * Small actions on a state: kinds 14 and 18 close a sheet, 16 and 17 drop the selected or edited course, kind 4
 * reads the lazy layout's item provider, and kind 15, ScheduleApp's side effect, reads the UI state.
 */
class d9(private val state: Any?, private val kind: Byte) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // Returns the state's current value, so a read inside a snapshot observer subscribes
            // to that state.
            4, 15 -> return (state as State<Any?>).value
            // Setting false hides a sheet whose visibility is a Boolean state.
            14, 18 -> (state as MutableState<Any?>).value = false
            // Null clears the course state, which closes the sheet shown for it.
            16, 17 -> (state as MutableState<Any?>).value = null
        }
        // Any kind not named above does nothing and returns Unit.
        return Unit
    }
}

/** Kind 26: the colour picker of the course detail sheet sets the course's colour. */
class i(private val viewModel: AccountSyncViewModel, private val course: CourseData, private val kind: Byte) : Function1<Any?, Any?> {
    /**
     * index is the picked colour's position, taken as an Int from any Number. vz1 kind 1 announces
     * the same index one-based. The view model's result is returned.
     */
    override fun invoke(index: Any?): Any? = viewModel.setCourseColor(course, (index as Number).toInt())
}

/**
 * Kind 4: removes the shown slot (0), every slot of the course (1), then closes the detail sheet. Kind 2 (the lazy
 * layout's effect): while the layout lives, its prefetch state hands out prefetch handles.
 */
class ou private constructor(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Byte, unused: Unit
) : Function1<Any?, Any?> {
    /**
     * The primary constructor's trailing Unit gives it a sixth parameter. Without it, its JVM
     * signature would match the second constructor's, four Objects and a byte. Kind 4 stores the
     * view model, the same-name list, the same-slot list and the selected state in a to d.
     */
    constructor(viewModel: AccountSyncViewModel, sameName: List<*>, sameSlot: List<*>, selected: MutableState<Any?>, kind: Byte) :
        this(viewModel, sameName, sameSlot, selected, kind, Unit)
    /**
     * Kind 2 stores the prefetch state, the item content factory, the subcompose state and the
     * scheduler in a to d.
     */
    constructor(prefetchState: Any, itemContentFactory: Any, subcomposeState: Any, scheduler: Any, kind: Byte) :
        this(prefetchState, itemContentFactory, subcomposeState, scheduler, kind, Unit)

    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun invoke(arg: Any?): Any? {
        // Installs a provider built from the layout's content factory, subcompose state and
        // scheduler. The returned result clears it when the effect leaves composition, so the
        // prefetch state keeps no provider for a disposed layout.
        if (kind.toInt() == 2) {
            val state = a as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
            state.prefetchHandleProvider = androidx.compose.foundation.lazy.layout.PrefetchHandleProvider(
                b as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory,
                c as androidx.compose.ui.layout.SubcomposeLayoutState,
                d as androidx.compose.foundation.lazy.layout.PrefetchScheduler
            )
            return object : androidx.compose.runtime.DisposableEffectResult {
                override fun dispose() {
                    state.prefetchHandleProvider = null
                }
            }
        }
        (a as AccountSyncViewModel).removeCourses(if ((arg as Number).toInt() == 0) c as List<*> else b as List<*>)
        (d as MutableState<Any?>).value = null
        return Unit
    }
}

/** Kind 13: saves the edited course in place of the one being edited, then closes the editor. */
class u9(private val viewModel: AccountSyncViewModel, private val course: CourseData, private val editing: MutableState<Any?>, private val kind: Byte) :
    Function1<Any?, Any?> {
    /**
     * updated comes from the editor and must be a CourseData. course is the one captured when the
     * editor opened, so replaceCourse swaps out that original even if the edit changed every
     * field.
     */
    override fun invoke(updated: Any?): Any? {
        viewModel.replaceCourse(course, updated as CourseData)
        editing.value = null
        return Unit
    }
}

/** Kind 0: the timetable changes are acknowledged; kind 1: the notice is marked read. Both close their sheet. */
class pa1(private val viewModel: AccountSyncViewModel, private val shown: MutableState<Any?>, private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 marks the notice read; the sheet state is set false after the view
        // model call.
        if (kind.toInt() == 0) viewModel.dismissChanges() else viewModel.markNoticeRead()
        shown.value = false
        return Unit
    }
}

/** Kind 27: on start the view model refreshes what it shows. */
class q7(private val viewModel: AccountSyncViewModel, private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        viewModel.onStart()
        return Unit
    }
}

/** Kinds 1 and 2: a cell's click picks its number. */
class j02(private val onPick: Function1<Any?, Any?>, private val number: Int, private val kind: Byte) : Function0<Any?> {
    /**
     * Returns what onPick returns. The number is fixed when the cell is built, so each cell needs
     * its own instance.
     */
    override fun invoke(): Any? = onPick(number)
}

/** Semantics of the cells: kind 0 a week of the week picker, 1 a colour, 2 a week of the custom weeks. */
class vz1(private val kind: Byte, private val number: Int, private val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        when (kind.toInt()) {
            0 -> {
                // number is used as given, one-based. For a week-picker cell, flag marks the
                // current week and is reported as a state description, not as a selection.
                semantics.contentDescription = "第 $number 周"
                if (flag) semantics.stateDescription = "本周"
            }
            1 -> {
                // Colour indices are zero-based, so index 0 is announced with the number 1.
                semantics.contentDescription = "颜色 ${number + 1}"
                semantics.selected = flag
            }
            else -> {
                // Any kind other than 0 and 1 describes a custom-week cell, where flag is the
                // selection.
                semantics.contentDescription = "第 $number 周"
                semantics.selected = flag
            }
        }
        return Unit
    }
}

/** Kind 12: the unofficial-build banner is a heading. */
class c21(private val kind: Byte) : Function1<Any?, Any?> {
    /**
     * Marks the banner as a heading so screen readers can jump to it.
     */
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).heading()
        return Unit
    }
}

/** The content wrapper of the bottom sheet (kind 7): the content runs in a column with the sheets' margin. */
class qk(private val content: ComposableLambda, private val kind: Byte) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The scope passed in is not used. A new Column with 24 dp on both sides and 32 dp at the
     * bottom holds the content, which gets that column's scope and changed 0.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = run(composer) {
        Column(Modifier.padding(horizontal = 24.dp).padding(bottom = 32.dp)) { content.invoke(this, currentComposer, 0) }
    }
}

/** Kind 1: the clock of the main screen, a new time at the start of each minute. */
class r81(private val arity: Int, completion: Any?, private val kind: Byte) : CoroutineBody() {
    override suspend fun run(receiver: Any?) {
        @Suppress("UNCHECKED_CAST")
        val state = receiver as MutableState<Any?>
        // Loops until its coroutine is cancelled; delay is where cancellation takes effect.
        while (true) {
            val now = zt1.a()
            // Written before the wait, so the state holds the time as soon as the effect starts.
            state.value = now
            // Waits until the next whole minute. At 42.250 s past the minute, (60 − 42) × 1000 −
            // 250 gives 17 750 ms, so the next tick lands on second 0. At exactly second 0 it
            // waits the full 60 000 ms.
            delay((60 - now.second) * 1000L - now.nano / 1_000_000)
        }
    }
}

/** Kind 3: collects the flow into the state while the lifecycle is at least at the given state (collectAsStateWithLifecycle). */
class z6(
    private val lifecycle: Lifecycle, private val minState: Lifecycle.State, private val context: CoroutineContext,
    private val flow: StateFlow<*>, completion: Any?, private val kind: Byte
) : CoroutineBody() {
    override suspend fun run(receiver: Any?) {
        @Suppress("UNCHECKED_CAST")
        val state = receiver as MutableState<Any?>
        // repeatOnLifecycle starts the block each time the lifecycle reaches minState and cancels
        // it when the lifecycle drops below. Collection therefore stops in the background and
        // restarts on return, taking the StateFlow's current value again. The call returns only
        // when the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(minState) {
            // Collects in the given context. Each value overwrites state, so only the latest one
            // is kept.
            withContext(context) { flow.collect { state.value = it } }
        }
    }
}

/**
 * Effects: kind 4 loads the captcha whenever the login form shows; kind 5 sets the system bars' icons for the
 * theme; kind 6 gives a haptic tick for each new status message.
 */
class lm(private val a: Any?, private val b: Any?, completion: Any?, private val kind: Byte) : CoroutineBody() {
    override suspend fun run(receiver: Any?) {
        when (kind.toInt()) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val state = (b as State<Any?>).value as CalendarState
                // The UI state is read when the effect runs, so the captcha refresh is asked for
                // only while the login form shows.
                if (state.isOnLoginScreen) (a as AccountSyncViewModel).refreshIfNeeded(false)
            }
            5 -> {
                val activity = b as Activity
                val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                // The light flag is the inverse of night. A night theme gives false, so both bars
                // get light icons for a dark background, and a day theme gives dark icons.
                val light = !(a as ThemeStyle).night
                controller.isAppearanceLightStatusBars = light
                controller.isAppearanceLightNavigationBars = light
            }
            else -> if (a != null) {
                (b as androidx.compose.ui.hapticfeedback.HapticFeedback)
                    .performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove)
            }
        }
    }
}

/** Kind 8: shows the view model's message in the snackbar, then lets the view model drop it. */
class a7(
    private val uiState: CalendarState, private val snackbar: SnackbarHostState, private val viewModel: AccountSyncViewModel, completion: Any?, private val kind: Byte
) : CoroutineBody() {
    override suspend fun run(receiver: Any?) {
        // Returns at once when there is no message.
        val message = uiState.message ?: return
        // showSnackbar suspends until the snackbar is dismissed or times out, so the message is
        // cleared only after it is gone. If the effect is cancelled first, this run does not reach
        // clearMessage.
        snackbar.showSnackbar(message.text)
        viewModel.clearMessage(message.id)
    }
}

/** The root content, crossfaded on a theme change: the theme's locals, the main screen, the login form, the banner. */
class ta1(private val viewModel: AccountSyncViewModel, private val uiState: State<Any?>, private val saved: MutableState<Any?>) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(colors: Any?, composer: Composer, changed: Int) {
        // colors is the theme the crossfade is drawing, which during a change may be the outgoing
        // one. uiState.value is read at each call, so both layers show the current state.
        val root: @Composable () -> Unit = { AppRoot(colors as ThemeStyle, viewModel, uiState.value as CalendarState, saved) }
        @Suppress("UNCHECKED_CAST")
        (root as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun AppRoot(colors: ThemeStyle, viewModel: AccountSyncViewModel, state: CalendarState, saved: MutableState<Any?>) {
    // v91.a provides the theme and v91.b a TextStyleSet built from it; everything composed inside,
    // including LoginScreen, reads them.
    CompositionLocalProvider(v91.a provides colors, v91.b provides TextStyleSet(colors)) {
        // The banner sits below the screen (and its tabs), not over it.
        Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()))) {
            // weight(1f) gives this box all the height the banner leaves.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // saved holds the shown phase, and the tab callback stores the picked phase in it,
                // which recomposes this call with the new mode.
                ScheduleScreen(state, viewModel, saved.value as DayOfWeekPhase, { saved.value = it; Unit }, currentComposer, 0)
                // Composed after the screen in the same Box, so the login form covers it.
                if (state.isOnLoginScreen) LoginScreen(colors, viewModel, state)
            }
            // applicationContext supplies the package name and package manager for the signature
            // check, which runs on each composition of this block.
            if (!TextRangeHelper.isOfficialBuild(LocalContext.current.applicationContext)) {
                WarningBanner(Modifier, currentComposer, 0)
            }
        }
    }
}

/** The login form over the whole screen, with the view model's login actions (SwitchTask kinds 12 to 15). */
@Composable
private fun LoginScreen(colors: ThemeStyle, viewModel: AccountSyncViewModel, state: CalendarState) {
    // remember keeps the visibility across recompositions while this form stays in composition.
    val passwordVisible = remember { mutableStateOf(false) }
    val captchaFocus = remember { FocusRequester() }
    // Closing is offered only when at least one term exists; with none, the close callback is
    // null.
    val canClose = state.appState.terms.isNotEmpty()
    // Keyed on viewModel and canClose, so the callbacks are rebuilt, and the close action appears,
    // once the first term exists.
    val callbacks = remember(viewModel, canClose) {
        // Each action is a SwitchTask bound to viewModel that names a no-argument method by name
        // and JVM descriptor; the kind byte picks refresh 12, submit 13, cancel 14, close 15.
        fun action(kind: Int, name: String) =
            SwitchTask(0, viewModel, AccountSyncViewModel::class.java, name, "$name()V", 0, kind.toByte())
        // The arguments are positional: close, four field setters, then refresh, submit and
        // cancel. Each setter hands updateLogin a copy that changes one field.
        LoginFormCallbacks(
            if (canClose) action(15, "closeLogin") else null,
            { value: Any? -> viewModel.updateLogin { it.copy(username = value as String) } },
            { value: Any? -> viewModel.updateLogin { it.copy(password = value as String) } },
            { value: Any? -> viewModel.updateLogin { it.copy(captchaInput = value as String) } },
            { value: Any? -> viewModel.updateLogin { it.copy(rememberMe = value as Boolean) } },
            action(12, "refreshCaptcha"), action(13, "submit"), action(14, "cancelLogin")
        )
    }
    // The opaque background keeps the schedule underneath from showing through the form.
    Box(Modifier.fillMaxSize().background(Color(colors.background.toULong()))) {
        // LoginFormComposable builds a content object that is invoked at once with a null scope
        // and changed 0.
        LoginFormComposable(v91.b.current, colors, state.loginForm, callbacks, state, passwordVisible, captchaFocus)
            .invoke(null, currentComposer, 0)
    }
}

/**
 * The main screen's content: the pane of the shown phase (CalendarPane), the tabs that switch it, the sync status
 * and the snackbar.
 */
class qa1(
    private val mode: DayOfWeekPhase, private val onNavigate: Function1<Any?, Any?>, private val uiState: CalendarState, private val viewModel: AccountSyncViewModel,
    private val snackbar: SnackbarHostState, private val topOffset: Float, private val schedule: Term,
    private val settings: CalendarSettings, private val today: LocalDate, private val saved: MutableState<Any?>,
    private val now: MutableState<Any?>, private val selected: MutableState<Any?>, private val showItem: MutableState<Any?>,
    private val index: MutableIntState, private val showList: MutableState<Any?>, private val colors: ThemeStyle,
    private val typography: TextStyleSet
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Built anew on each invocation. The states saved, now, selected, showItem, index and
        // showList are passed by reference, so what the pane writes is seen by this screen.
        val pane = CalendarPane(
            schedule, settings, uiState, viewModel, topOffset, today, saved, now, selected, showItem, index, showList
        )
        // MainContent gets this instance explicitly and reads its fields through with(screen).
        val content: @Composable () -> Unit = { MainContent(this, pane) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun MainContent(screen: qa1, pane: CalendarPane) = with(screen) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Composed first in the Box, so the status chip and snackbar composed after it sit
                // above it.
                pane.invoke(Modifier.fillMaxSize(), mode, currentComposer, 0)
                // A tap on the chip asks the view model to refresh now; the callback returns Unit.
                LabelledItem(uiState.loadState, uiState.notice, { viewModel.refreshNow(); Unit },
                    Modifier.align(Alignment.TopCenter).padding(top = 12.dp), currentComposer, 0)
                SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
            }
            // The tabs sit below the weighted box, so they keep their own height.
            Tabs(mode, onNavigate, colors, typography)
        }
        // The term start date picker, opened from Settings (StateAdapter kind 23 sets saved); closing is kind 24.
        if (saved.value == true) StartDatePicker(schedule, viewModel, StateAdapter(saved, 24.toByte()))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StartDatePicker(schedule: Term, viewModel: AccountSyncViewModel, close: StateAdapter) {
    // Falls back to today when the term has no first Monday.
    val start = schedule.firstMonday() ?: LocalDate.now()
    // DatePicker keeps its selection as UTC milliseconds, so the day is turned into UTC midnight.
    // The device zone would shift the shown day wherever the offset is not zero.
    val picker = rememberDatePickerState(start.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    // Confirm stores the picked day, converted back with the same UTC offset, then closes; with no
    // selection it only closes. Dismiss and cancel close without saving.
    DatePickerDialog(
        onDismissRequest = { close() },
        confirmButton = {
            TextButton(onClick = {
                picker.selectedDateMillis?.let { viewModel.setTermStart(Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate()) }
                close()
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = { close() }) { Text("取消") } },
    ) { DatePicker(picker, title = { Text("开学日期", Modifier.padding(start = 24.dp, top = 16.dp)) }) }
}

@Composable
private fun Tabs(mode: DayOfWeekPhase, onNavigate: Function1<Any?, Any?>, colors: ThemeStyle, typography: TextStyleSet) {
    Row(
        Modifier.fillMaxWidth().background(Color(colors.surface.toULong())).padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // One tab per DayOfWeekPhase, in declaration order. The when below must cover every entry,
        // so a new phase needs a label there.
        for (phase in DayOfWeekPhase.entries) {
            // The shown tab is drawn in ink and the others in the secondary colour.
            val shown = phase == mode
            Text(
                when (phase) {
                    DayOfWeekPhase.TODAY -> "今天"
                    DayOfWeekPhase.WEEK -> "本周"
                    DayOfWeekPhase.SETTINGS -> "设置"
                },
                Modifier.clickable { onNavigate(phase) }.padding(horizontal = 16.dp, vertical = 6.dp),
                color = Color((if (shown) colors.ink else colors.secondary).toULong()),
                style = typography.labelLarge
            )
        }
    }
}

/** The week picker's content: each week with its Monday, the shown week picked, and setting the current week. */
class d02(
    private val typography: TextStyleSet, private val colors: ThemeStyle, private val weekCount: Int, private val currentWeek: Int?,
    private val schedule: Term, private val onSetCurrent: Function1<Any?, Any?>, private val selectedWeek: Int, private val onSelect: Function1<Any?, Any?>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { WeekPicker(this) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun WeekPicker(picker: d02) = with(picker) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Text("选择周次", style = typography.titleMedium, color = Color(colors.ink.toULong()))
            Spacer(Modifier.height(12.dp))
            // Weeks go five to a row: 12 weeks give 1–5, 6–10 and 11–12. A weekCount of 0 gives an
            // empty range and no rows.
            for (row in (1..weekCount).chunked(5)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (week in row) {
                        Box(Modifier.weight(1f)) {
                            // Each cell gets its week's start from the term and flags for the
                            // picked week and the current week; the fifth argument is false for
                            // every cell here.
                            DayNumberCell(week, schedule.getWeekStart(week), week == selectedWeek, week == currentWeek,
                                false, { onSelect(week); Unit }, currentComposer, 0)
                        }
                    }
                    // Fills a short last row with weighted spacers so its cells keep a full row's
                    // width; the row 11–12 gets three spacers.
                    repeat(5 - row.size) { Spacer(Modifier.weight(1f)) }
                }
                Spacer(Modifier.height(6.dp))
            }
            // Offered only when the picked week differs from the current one; with currentWeek
            // null, every week offers it.
            if (selectedWeek != currentWeek) {
                Text(
                    "把第 $selectedWeek 周设为本周",
                    Modifier.clickable { onSetCurrent(selectedWeek) }.padding(vertical = 14.dp),
                    style = typography.labelLarge, color = Color(colors.ink.toULong())
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/** The option sheet's content: the title and the options, the selected one marked. */
class uz1(
    private val typography: TextStyleSet, private val colors: ThemeStyle, private val title: String, private val options: List<*>,
    private val selected: Any?, private val onSelect: Function1<Any?, Any?>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Options(this) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Options(sheet: uz1) = with(sheet) {
        Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            Text(title, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), style = typography.titleMedium,
                color = Color(colors.ink.toULong()))
            LazyColumn(contentPadding = PaddingValues(horizontal = 8.dp)) {
                // No key is given, so rows are keyed by position.
                items(options) { option ->
                    val isSelected = option == selected
                    Text(
                        (if (isSelected) "✓ " else "") + option.toString(),
                        Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(horizontal = 12.dp, vertical = 14.dp),
                        style = typography.bodyMedium,
                        color = Color((if (isSelected) colors.ink else colors.secondary).toULong())
                    )
                }
            }
            Spacer(Modifier.width(0.dp))
        }
    }
}
