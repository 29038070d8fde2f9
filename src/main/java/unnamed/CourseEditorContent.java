/*
 * Renders the course add/edit sheet body as one composable lambda that emits its Compose layout
 * nodes by hand. It shows a title, a period-and-time header row, then text fields for the name,
 * classroom and teacher. Start and end period steppers and a mode choice follow, with an optional
 * week grid for the CUSTOM mode. It ends with a week summary and a submit button. All editable
 * values live in caller-owned MutableState and MutableIntState objects. Each row reads them, and
 * remembered callbacks write them back. The submit callback captures every one of them along with
 * the course id and the selected week list.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The constructor only stores the captured states and values. The work happens when the composer
 * calls invoke with a ColumnScope receiver, the Composer and the packed change flags.
 */
public final class CourseEditorContent implements Function3 {
	public final CourseEntry course;
	public final TextStyleSet theme;
	public final ThemeStyle textStyles;
	public final MutableState nameState;
	public final MutableState modeState;
	/**
	 * Upper bound passed to the week number grid when the mode is CUSTOM. It does not bound the
	 * period steppers, which use a fixed limit of 10.
	 */
	public final int maxWeeks;
	public final MutableState selectedWeeksState;
	/**
	 * Plain list read for the summary text, the submit callback and the button's enabled check.
	 * The week grid reads selectedWeeksState instead.
	 */
	public final List selectedWeeks;
	/**
	 * Appended to the header text and to every non-empty summary string.
	 */
	public final String weekSuffix;
	public final Function1 onSubmit;
	public final MutableState teacherState;
	public final MutableState classroomState;
	public final int courseId;
	public final MutableIntState startWeek;
	public final MutableIntState endWeek;
	public final LocalTime startTime;
	public final LocalTime endTime;

	public CourseEditorContent(CourseEntry course, TextStyleSet theme, ThemeStyle textStyles, MutableState nameState, MutableState modeState, int maxWeeks, MutableState selectedWeeksState, List selectedWeeks, String weekSuffix, Function1 onSubmit, MutableState teacherState, MutableState classroomState, int courseId, MutableIntState startWeek, MutableIntState endWeek, LocalTime startTime, LocalTime endTime) {
		this.course = course;
		this.theme = theme;
		this.textStyles = textStyles;
		this.nameState = nameState;
		this.modeState = modeState;
		this.maxWeeks = maxWeeks;
		this.selectedWeeksState = selectedWeeksState;
		this.selectedWeeks = selectedWeeks;
		this.weekSuffix = weekSuffix;
		this.onSubmit = onSubmit;
		this.teacherState = teacherState;
		this.classroomState = classroomState;
		this.courseId = courseId;
		this.startWeek = startWeek;
		this.endWeek = endWeek;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public final Object invoke(Object scope, Object composer, Object flagsBits) {
		ColumnScope modalScope = (ColumnScope) scope;
		Composer terminal = (Composer) composer;
		int contractHash = (Integer) flagsBits;
		// Dereferences the scope, so a null receiver fails here with a NullPointerException before
		// anything is composed.
		modalScope.getClass();
		// The body runs unless the flags have bit 16 set and bit 1 clear. In that case it falls
		// through to skipToGroupEnd at the bottom.
		if (terminal.shouldExecute((((contractHash & 17) == 16) ? false : true), contractHash & 1)) {
			CourseEntry course = this.course;
			// A null course selects the add-course title and a non-null one the edit title. The
			// same null test later picks the button label.
			String title = course == null ? "添加课程" : "修改课程";
			TextStyleSet theme = this.theme;
			TextStyle roleStyle = theme.headlineLarge;
			TextStyle fieldLabelStyle = theme.labelLarge;
			ThemeStyle textStyles = this.textStyles;
			CourseSheetText.text(title, null, textStyles.titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, roleStyle, terminal, 0, 0, 131066);
			Modifier contentModifier;
			Modifier subgroupModifier = contentModifier = u31.a;
			Modifier weekRangeModifier = vh.F(contentModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13);
			Arrangement.Horizontal behavior = UiNamesKt.md(12.0F, true, new c((byte) 1));
			Alignment.Vertical fillBounds = y2.q;
			MeasurePolicy measurePolicy = hs1.a(behavior, fillBounds, terminal, 6);
			// Each hand-built node in this method repeats the same sequence. It reads the
			// composite key hash and the current CompositionLocalMap, then starts a reusable node
			// and applies its policy, locals, hash and modifier.
			int weekStartIndex = Long.hashCode(terminal.getCompositeKeyHashCode());
			CompositionLocalMap layoutNode = terminal.getCurrentCompositionLocalMap();
			Modifier composed = m5.B(terminal, weekRangeModifier);
			ComposeUiNode.Companion.getClass();
			terminal.startReusableNode();
			// Creates a new layout node only while the composer is inserting new content. On
			// recomposition it reuses the node already in the slot table.
			if (terminal.getInserting()) {
				terminal.createNode(ComposeUiNode.Companion.getConstructor());
			} else {
				terminal.useNode();
			}

			Function2 localSetMap = y2.D;
			e60.W(localSetMap, terminal, measurePolicy);

			Function2 localSetMap2 = y2.C;
			e60.W(localSetMap2, terminal, layoutNode);

			Integer initialHash = weekStartIndex;
			Function2 localSetMap3 = y2.E;
			e60.W(localSetMap3, terminal, initialHash);
			e60.S(terminal);

			Function2 localSetMap4 = y2.B;
			e60.W(localSetMap4, terminal, composed);
			MutableIntState startHandle = this.startWeek;
			int startWeek = startHandle.getIntValue();
			MutableIntState endHandle = this.endWeek;
			int endWeek = endHandle.getIntValue();
			String unit = this.weekSuffix;
			// Builds the header from the two period handles. For example, start 3 and end 5 give
			// the suffix followed by " 第3–5节".
			String text = unit + " 第" + startWeek + "–" + endWeek + "节";
			TextStyle timeRowStyle = TextStyleSet.copyWithDefaults(fieldLabelStyle);
			CourseSheetText.text(text, null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, timeRowStyle, terminal, 0, 0, 131066);
			LocalTime startTime = this.startTime;
			LocalTime endTime;
			// The time range line appears only when both times are non-null. If either is null,
			// the row shows just the period text.
			if (startTime != null && (endTime = this.endTime) != null) {
				// Both branches open a replace group with its own key, so the composer can tell
				// which branch was emitted last time and swap the time text in or out cleanly.
				terminal.startReplaceGroup(733914723);

				String formattedTimeRange = HashUtils.concat(ChineseDateUtil.formatTime(startTime), "–", ChineseDateUtil.formatTime(endTime));

				TextStyle detailStyle = Style.copy(fieldLabelStyle, 0L, 0L, null, null, 0L, 0L, null, 16777151);
				CourseSheetText.text(formattedTimeRange, null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, terminal, 0, 0, 131066);
			} else {
				terminal.startReplaceGroup(734034848);
			}
			terminal.endReplaceGroup();

			// Closes the header row node. Everything after the following spacer is laid out
			// directly in the column.
			terminal.endNode();
			p70.f(terminal, kn.w(subgroupModifier, 20.0F));

			MutableState nameState = this.nameState;
			String name = (String) nameState.getValue();
			// Remembered-callback pattern used for every field. The slot value is rebuilt only
			// when the captured state object changed or the slot is still empty. Because
			// remembered slots are positional, the order of these rememberedValue calls must stay
			// the same on every composition.
			boolean changedName = terminal.changed(nameState);
			Object listener = terminal.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (changedName || listener == empty) {
				TextFieldCallback initialValue = new TextFieldCallback(nameState, (byte) 10);
				terminal.updateRememberedValue(initialValue);
				listener = initialValue;
			}

			// The course name field has no width modifier and is marked as required. Its value
			// drives the submit button's enabled check below.
			CourseSheetParts.textField("课程名称", name, (Function1) listener, null, "必填", 0, 0, false, false, null, null, terminal, 24582, 0, 4072);
			Modifier teacherModifier = vh.F(subgroupModifier, 0.0F, 14.0F, 0.0F, 0.0F, 13);
			MeasurePolicy gridPolicy = hs1.a(UiNamesKt.md(12.0F, true, new c((byte) 1)), fillBounds, terminal, 6);
			int placeRowHash = Long.hashCode(terminal.getCompositeKeyHashCode());
			CompositionLocalMap placeRowLocals = terminal.getCurrentCompositionLocalMap();
			// Starts the second row, which holds the classroom and teacher fields side by side
			// with 12 spacing between them.
			Modifier placeRowModifier = m5.B(terminal, teacherModifier);
			terminal.startReusableNode();
			if (terminal.getInserting()) {
				terminal.createNode(ComposeUiNode.Companion.getConstructor());
			} else {
				terminal.useNode();
			}

			e60.W(localSetMap, terminal, gridPolicy);
			e60.W(localSetMap2, terminal, placeRowLocals);
			ia0.s(placeRowHash, terminal, localSetMap3, terminal);
			e60.W(localSetMap4, terminal, placeRowModifier);

			MutableState classroomState = this.classroomState;
			String classroomValue = (String) classroomState.getValue();
			boolean changedClassroom = terminal.changed(classroomState);
			Object classroomListener = terminal.rememberedValue();
			if (changedClassroom || classroomListener == empty) {
				classroomListener = new TextFieldCallback(classroomState, (byte) 11);
				terminal.updateRememberedValue(classroomListener);
			}

			// Classroom comes first and teacher second in this row. Both get the same weighted
			// width, so they split the row equally.
			CourseSheetParts.textField("教室", classroomValue, (Function1) classroomListener, UiNamesKt.wu0(1.0F, true), "选填", 0, 0, false, false, null, null, terminal, 24582, 0, 4064);
			MutableState teacherState = this.teacherState;
			String teacherValue = (String) teacherState.getValue();
			boolean changedTeacher = terminal.changed(teacherState);
			Object teacherListener = terminal.rememberedValue();
			if (changedTeacher || teacherListener == empty) {
				teacherListener = new TextFieldCallback(teacherState, (byte) 12);
				terminal.updateRememberedValue(teacherListener);
			}

			CourseSheetParts.textField("教师", teacherValue, (Function1) teacherListener, UiNamesKt.wu0(1.0F, true), "选填", 0, 7, false, false, null, null, terminal, 1597446, 0, 4000);
			// Closes the classroom/teacher row.
			terminal.endNode();
			// Opens the outer row holding the start and end stepper columns. It stays open until
			// the second of the two consecutive endNode calls below.
			Modifier roleRowModifier = vh.F(subgroupModifier, 0.0F, 14.0F, 0.0F, 0.0F, 13);
			MeasurePolicy editablePolicy = hs1.a(UiNamesKt.md(12.0F, true, new c((byte) 1)), fillBounds, terminal, 6);
			int weekOptionsHash = Long.hashCode(terminal.getCompositeKeyHashCode());
			CompositionLocalMap weekOptionsNode = terminal.getCurrentCompositionLocalMap();
			Modifier weekOptionsModifier = m5.B(terminal, roleRowModifier);
			terminal.startReusableNode();
			if (terminal.getInserting()) {
				terminal.createNode(ComposeUiNode.Companion.getConstructor());
			} else {
				terminal.useNode();
			}

			e60.W(localSetMap, terminal, editablePolicy);
			e60.W(localSetMap2, terminal, weekOptionsNode);
			ia0.s(weekOptionsHash, terminal, localSetMap3, terminal);
			e60.W(localSetMap4, terminal, weekOptionsModifier);

			// Each stepper column takes an equal weighted share of the outer row and stacks its
			// label above its stepper.
			Modifier startRowModifier = UiNamesKt.wu0(1.0F, true);
			Arrangement.Vertical rowSlot = py.c_2;
			Alignment.Horizontal stepRow = y2.t;
			MeasurePolicy startMeasure = ho.a(rowSlot, stepRow, terminal, 0);
			int startStepHash = Long.hashCode(terminal.getCompositeKeyHashCode());
			CompositionLocalMap startStepNode = terminal.getCurrentCompositionLocalMap();
			Modifier startStepModifier = m5.B(terminal, startRowModifier);
			terminal.startReusableNode();
			if (terminal.getInserting()) {
				terminal.createNode(ComposeUiNode.Companion.getConstructor());
			} else {
				terminal.useNode();
			}

			e60.W(localSetMap, terminal, startMeasure);
			e60.W(localSetMap2, terminal, startStepNode);
			ia0.s(startStepHash, terminal, localSetMap3, terminal);
			e60.W(localSetMap4, terminal, startStepModifier);

			TextStyle valueStyle = theme.labelLarge;
			CourseSheetText.text("从", null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, terminal, 6, 0, 131066);
			String startValue = "第 " + startHandle.getIntValue() + " 节";
			// Enables the step-down button only above 1 and the step-up button only below 10. At
			// start 1, for instance, only the step-up button is active.
			boolean startPrevEnabled = startHandle.getIntValue() > 1;
			boolean startNextEnabled = startHandle.getIntValue() < 10;
			Modifier tightPadding = pl2.j0(-4.0F, 0.0F, 2);
			boolean decreaseStartChanged = terminal.changed(startHandle);
			Object decreaseStart = terminal.rememberedValue();
			if (decreaseStartChanged || decreaseStart == empty) {
				decreaseStart = new PrevWeekCallback(startHandle, (byte) 0);
				terminal.updateRememberedValue(decreaseStart);
			}
			Function0 decreaseStartAction = (Function0) decreaseStart;
			// The start stepper's second action captures both handles, so it is keyed on changes
			// to either one. The first action captures only the start handle.
			boolean increaseStartChanged = terminal.changed(startHandle) | terminal.changed(endHandle);
			Object increaseStart = terminal.rememberedValue();
			if (increaseStartChanged || increaseStart == empty) {
				increaseStart = new CounterAction(startHandle, endHandle, (byte) 0);
				terminal.updateRememberedValue(increaseStart);
			}

			CourseSheetParts.stepper(startValue, decreaseStartAction, (Function0) increaseStart, "提前一节", "推后一节", tightPadding, startPrevEnabled, startNextEnabled, 56.0F, terminal, 100887552, 0);
			// Closes the start column before the end column is built with the same layout steps.
			terminal.endNode();
			Modifier endRowModifier = UiNamesKt.wu0(1.0F, true);
			MeasurePolicy endMeasure = ho.a(rowSlot, stepRow, terminal, 0);
			int endStepHash = Long.hashCode(terminal.getCompositeKeyHashCode());
			CompositionLocalMap endStepNode = terminal.getCurrentCompositionLocalMap();
			Modifier endStepModifier = m5.B(terminal, endRowModifier);
			terminal.startReusableNode();
			if (terminal.getInserting()) {
				terminal.createNode(ComposeUiNode.Companion.getConstructor());
			} else {
				terminal.useNode();
			}

			e60.W(localSetMap, terminal, endMeasure);
			e60.W(localSetMap2, terminal, endStepNode);
			ia0.s(endStepHash, terminal, localSetMap3, terminal);
			e60.W(localSetMap4, terminal, endStepModifier);

			TextStyle endLabelStyle = theme.labelLarge;
			CourseSheetText.text("到", null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, endLabelStyle, terminal, 6, 0, 131066);
			String endValue = "第 " + endHandle.getIntValue() + " 节";
			// Uses the same limits as the start stepper: the end stepper's step-down is enabled
			// above 1 and its step-up below 10.
			boolean endPrevEnabled = endHandle.getIntValue() > 1;
			boolean endNextEnabled = endHandle.getIntValue() < 10;
			Modifier endPadding = pl2.j0(-4.0F, 0.0F, 2);
			boolean decreaseEndChanged = terminal.changed(endHandle) | terminal.changed(startHandle);
			Object decreaseEnd = terminal.rememberedValue();
			if (decreaseEndChanged || decreaseEnd == empty) {
				// The end stepper's first action is a CounterAction over (end, start) with kind
				// 1, and its second is a PrevWeekCallback with kind 1. Each is keyed on the
				// handles it captures.
				decreaseEnd = new CounterAction(endHandle, startHandle, (byte) 1);
				terminal.updateRememberedValue(decreaseEnd);
			}
			Function0 decreaseEndAction = (Function0) decreaseEnd;
			boolean increaseEndChanged = terminal.changed(endHandle);
			Object increaseEnd = terminal.rememberedValue();
			if (increaseEndChanged || increaseEnd == empty) {
				increaseEnd = new PrevWeekCallback(endHandle, (byte) 1);
				terminal.updateRememberedValue(increaseEnd);
			}

			CourseSheetParts.stepper(endValue, decreaseEndAction, (Function0) increaseEnd, "提前一节", "推后一节", endPadding, endPrevEnabled, endNextEnabled, 56.0F, terminal, 100887552, 0);
			terminal.endNode();
			// The first endNode closes the end column and the second closes the outer stepper row.
			terminal.endNode();
			TextStyle weekLabelStyle = theme.labelLarge;
			long weekLabelColor = textStyles.textColor;
			CourseSheetText.text("周次", vh.F(subgroupModifier, 0.0F, 14.0F, 0.0F, 6.0F, 5), weekLabelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, weekLabelStyle, terminal, 54, 0, 131064);
			EnumEntries modes;
			// Builds one (entry, label) pair per entry of yn2, in the enum's declaration order,
			// for the choice row.
			ArrayList modeOptions = new ArrayList<>(kn.i(modes = yn2.getEntries(), 10));
			for (yn2 mode : (Iterable<yn2>) modes) {
				String label = CourseSheetParts.modeLabel(mode);
				modeOptions.add(new Pair(mode, label));
			}

			MutableState modeState = this.modeState;
			yn2 selectedMode = (yn2) modeState.getValue();
			boolean changedMode = terminal.changed(modeState);
			Object modeListener = terminal.rememberedValue();
			if (changedMode || modeListener == empty) {
				modeListener = new TextFieldCallback(modeState, (byte) 13);
				terminal.updateRememberedValue(modeListener);
			}

			CourseSheetParts.choiceRow(modeOptions, selectedMode, (Function1) modeListener, null, terminal, 0);

			// Shows the week number grid only when the current mode is CUSTOM. The empty else
			// group keeps the group structure matched across both outcomes.
			if ((yn2) modeState.getValue() == yn2.CUSTOM) {
				terminal.startReplaceGroup(-1675589042);
				p70.f(terminal, kn.w(subgroupModifier, 10.0F));
				MutableState weeksState = this.selectedWeeksState;
				// The grid receives the selected weeks as a set, so duplicate week numbers in the
				// state list collapse to one.
				Set weekSet = kotlin.collections.CollectionsKt.toSet((List) weeksState.getValue());
				boolean changedWeeks = terminal.changed(weeksState);
				Object weeksListener = terminal.rememberedValue();
				if (changedWeeks || weeksListener == empty) {
					weeksListener = new TextFieldCallback(weeksState, (byte) 14);
					terminal.updateRememberedValue(weeksListener);
				}
				Function1 weeksHandler = (Function1) weeksListener;
				ComposeUtilsKt.SelectableNumberGrid(maxWeeks, weekSet, weeksHandler, terminal, 0);
				terminal.endReplaceGroup();
			} else {
				terminal.startReplaceGroup(-1675391076);
				terminal.endReplaceGroup();
			}

			// Chooses the summary text from the shape of selectedWeeks. It is checked in this
			// order: empty, single, consecutive, every-other, then anything else.
			List weeks = this.selectedWeeks;
			String summary;
			if (weeks.isEmpty()) {
				summary = "还没有选周次";
			} else if (weeks.size() == 1) {
				// A single week, e.g. [7], gives "第7周，" followed by the suffix.
				summary = "第" + kotlin.collections.CollectionsKt.first(weeks) + "周，" + unit;
			} else {
				// Consecutive weeks, every other week, or an arbitrary selection.
				boolean consecutive = true;
				// Compares each adjacent pair. The list counts as consecutive only if every next
				// week is exactly one more, so [3, 4, 5] passes while [5, 4, 3] and [3, 5] do not.
				for (Pair pair : (List<Pair>) kotlin.collections.CollectionsKt.zipWithNext(weeks)) {
					int previous = ((Number) pair.getFirst()).intValue();
					if (((Number) pair.getSecond()).intValue() != previous + 1) {
						consecutive = false;
						break;
					}
				}

				if (consecutive) {
					Object firstWeek = kotlin.collections.CollectionsKt.first(weeks);
					Object lastWeek = kotlin.collections.CollectionsKt.last(weeks);
					// For [3, 4, 5] this gives "第3–5周，每" plus the suffix.
					summary = "第" + firstWeek + "–" + lastWeek + "周，每" + unit;
				} else {
					boolean everyOther = true;
					// Runs only when the list is not consecutive. It checks that every step is
					// exactly +2, as in [1, 3, 5].
					for (Pair pair : (List<Pair>) kotlin.collections.CollectionsKt.zipWithNext(weeks)) {
						int previous = ((Number) pair.getFirst()).intValue();
						if (((Number) pair.getSecond()).intValue() != previous + 2) {
							everyOther = false;
							break;
						}
					}

					if (everyOther) {
						Object firstWeek = kotlin.collections.CollectionsKt.first(weeks);
						Object lastWeek = kotlin.collections.CollectionsKt.last(weeks);
						// The parity word comes from the first week alone. [1, 3, 5] starts odd
						// and gets "单"; [2, 4, 6] starts even and gets "双".
						String parity = ((Number) kotlin.collections.CollectionsKt.first(weeks)).intValue() % 2 == 1 ? "单" : "双";
						summary = "第" + firstWeek + "–" + lastWeek + "周的" + parity + "周，每" + unit;
					} else {
						// Any other selection reports only the count. For example, [1, 2, 5] gives
						// "已选 3 周，每" plus the suffix.
						summary = "已选 " + weeks.size() + " 周，每" + unit;
					}
				}
			}

			TextStyle summaryStyle = Style.copy(fieldLabelStyle, 0L, 0L, null, null, 0L, 0L, null, 16777151);
			long summaryColor = textStyles.textColor;
			CourseSheetText.text(summary, vh.F(subgroupModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), summaryColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, terminal, 48, 0, 131064);
			p70.f(terminal, kn.w(subgroupModifier, 24.0F));

			String actionLabel = course == null ? "添加" : "保存";
			Function1 onSubmit = this.onSubmit;
			// The submit callback is rebuilt when any value it captures changes: the handler, the
			// three text states, the course id, both period handles or the week list instance.
			boolean changedInputs = terminal.changed(onSubmit) | terminal.changed(nameState) | terminal.changed(teacherState) | terminal.changed(classroomState);
			int courseId = this.courseId;
			boolean changedAll = changedInputs | terminal.changed(courseId) | terminal.changed(startHandle) | terminal.changed(endHandle) | terminal.changedInstance(weeks);
			Object submitAction = terminal.rememberedValue();
			if (changedAll || submitAction == empty) {
				WeekCallbackHolder holder = new WeekCallbackHolder(onSubmit, courseId, weeks, nameState, teacherState, classroomState, startHandle, endHandle);
				terminal.updateRememberedValue(holder);
				submitAction = holder;
			}

			// The button is enabled only when the name is not blank and at least one week is
			// selected.
			CourseSheetParts.actionButton(actionLabel, (Function0) submitAction, null, !kotlin.text.StringsKt.isBlank((String) nameState.getValue()) && !weeks.isEmpty(), false, terminal, 0, 20);
		} else {
			// Reached when the flags allow skipping. The composer keeps the previously emitted
			// content for this whole group.
			terminal.skipToGroupEnd();
		}

		return kotlin.Unit.INSTANCE;
	}
}
