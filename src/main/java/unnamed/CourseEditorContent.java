package unnamed;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Body of the add or edit course form. A null course means adding, which decides the title and the
 * button label. Editable values live in the passed ValueState and Flags handles; this function
 * reads them and wires callbacks that write them back.
 */
public final class CourseEditorContent implements ComposeFunction {
	public final CourseEntry course;
	public final TextStyleSet theme;
	public final ThemeStyle textStyles;
	public final ValueState nameState;
	public final ValueState modeState;
	public final int maxWeeks;
	public final ValueState selectedWeeksState;
	public final List selectedWeeks;
	public final String weekSuffix;
	public final ChangeHandler onSubmit;
	public final ValueState teacherState;
	public final ValueState classroomState;
	public final int courseId;
	public final Flags startWeek;
	public final Flags endWeek;
	public final LocalTime startTime;
	public final LocalTime endTime;

	public CourseEditorContent(CourseEntry course, TextStyleSet theme, ThemeStyle textStyles, ValueState nameState, ValueState modeState, int maxWeeks, ValueState selectedWeeksState, List selectedWeeks, String weekSuffix, ChangeHandler onSubmit, ValueState teacherState, ValueState classroomState, int courseId, Flags startWeek, Flags endWeek, LocalTime startTime, LocalTime endTime) {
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
		ListItemScope modalScope = (ListItemScope) scope;
		UiComposer terminal = (UiComposer) composer;
		int contractHash = (Integer) flagsBits;
		modalScope.getClass();
		// Skipped only when bits 17 read exactly 16. Otherwise the whole form is emitted.
		if (terminal.shouldExecute(contractHash & 1, (((contractHash & 17) == 16) ? false : true))) {
			CourseEntry course = this.course;
			String title = course == null ? "添加课程" : "修改课程";
			TextStyleSet theme = this.theme;
			Style roleStyle = theme.headlineLarge;
			Style fieldLabelStyle = theme.labelLarge;
			ThemeStyle textStyles = this.textStyles;
			TextComposer.text(title, null, textStyles.titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, roleStyle, terminal, 0, 0, 131066);
			EmptyModifier contentModifier;
			EmptyModifier subgroupModifier = contentModifier = EmptyModifier.INSTANCE;
			Modifier2 weekRangeModifier = ModifierExt.padding(contentModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13);
			BorderSpec behavior = new BorderSpec(12.0F, true, new Callbacks((byte) 1));
			VerticalAlign fillBounds = ThemeKeys.rowAlignment;
			RowPolicy measurePolicy = LayoutFactory.rowPolicy(behavior, fillBounds, terminal, 6);
			// Every row or column node follows the same sequence: capture the key hash and locals,
			// materialize the modifier, start a reusable node, create it when inserting or reuse
			// it otherwise, then set the policy, locals, key hash and modifier. The node stays
			// open until its matching end(true).
			int weekStartIndex = Long.hashCode(terminal.compoundKeyHash);
			ScopeLocals layoutNode = terminal.currentLocals();
			Modifier2 composed = Launcher.materialize(terminal, weekRangeModifier);
			NodeFactory.companion.getClass();
			terminal.startReusableNode();
			if (terminal.inserting) {
				terminal.createNode();
			} else {
				terminal.useNode();
			}

			NodeSetter localSetMap = ThemeKeys.setMeasurePolicy;
			ComposeUpdater.set(localSetMap, terminal, measurePolicy);

			NodeSetter localSetMap2 = ThemeKeys.setLocals;
			ComposeUpdater.set(localSetMap2, terminal, layoutNode);

			Integer initialHash = weekStartIndex;
			NodeSetter localSetMap3 = ThemeKeys.setKeyHash;
			ComposeUpdater.set(localSetMap3, terminal, initialHash);
			ComposeUpdater.syncHash(terminal);

			NodeSetter localSetMap4 = ThemeKeys.setModifier;
			ComposeUpdater.set(localSetMap4, terminal, composed);
			Flags startHandle = this.startWeek;
			int startWeek = startHandle.getInt();
			Flags endHandle = this.endWeek;
			int endWeek = endHandle.getInt();
			String unit = this.weekSuffix;
			// With suffix S, start 3 and end 4 this reads "S 第3–4节".
			String text = unit + " 第" + startWeek + "–" + endWeek + "节";
			Style timeRowStyle = TextStyleSet.emphasized(fieldLabelStyle);
			TextComposer.text(text, null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, timeRowStyle, terminal, 0, 0, 131066);
			LocalTime startTime = this.startTime;
			LocalTime endTime;
			// The time range is shown only when both times are set. Each branch opens a replace
			// group with its own key, and the single end(false) below closes whichever one was
			// opened.
			if (startTime != null && (endTime = this.endTime) != null) {
				terminal.startReplaceGroup(733914723);

				List timeFormats = Strings2.formats;
				String formattedTimeRange = HashUtils.concat(Strings2.format(startTime), "–", Strings2.format(endTime));

				Style detailStyle = Style.copy(fieldLabelStyle, 0L, 0L, null, null, 0L, 0L, null, 16777151);
				TextComposer.text(formattedTimeRange, null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, terminal, 0, 0, 131066);
			} else {
				terminal.startReplaceGroup(734034848);
			}
			terminal.end(false);

			// Closes the header row node.
			terminal.end(true);
			FloatInterpolator.spacer(terminal, CollectionUtils2.height(subgroupModifier, 20.0F));

			ValueState nameState = this.nameState;
			String name = (String) nameState.getValue();
			boolean changedName = terminal.changed(nameState);
			// Each listener is rebuilt only when its state object changes or nothing has been
			// remembered yet (Empty.VALUE). Otherwise the remembered one is reused.
			Object listener = terminal.rememberedValue();
			EmptyMarker empty = Empty.VALUE;
			if (changedName || listener == empty) {
				TextFieldCallback initialValue = new TextFieldCallback(nameState, (byte) 10);
				terminal.updateRememberedValue(initialValue);
				listener = initialValue;
			}

			ComposeUpdater.textField("课程名称", name, (ChangeHandler) listener, null, "必填", 0, 0, false, false, null, null, terminal, 24582, 0, 4072);
			Modifier2 teacherModifier = ModifierExt.padding(subgroupModifier, 0.0F, 14.0F, 0.0F, 0.0F, 13);
			RowPolicy gridPolicy = LayoutFactory.rowPolicy(new BorderSpec(12.0F, true, new Callbacks((byte) 1)), fillBounds, terminal, 6);
			int placeRowHash = Long.hashCode(terminal.compoundKeyHash);
			ScopeLocals placeRowLocals = terminal.currentLocals();
			Modifier2 placeRowModifier = Launcher.materialize(terminal, teacherModifier);
			terminal.startReusableNode();
			if (terminal.inserting) {
				terminal.createNode();
			} else {
				terminal.useNode();
			}

			ComposeUpdater.set(localSetMap, terminal, gridPolicy);
			ComposeUpdater.set(localSetMap2, terminal, placeRowLocals);
			HashUtils.setKeyHash(placeRowHash, terminal, localSetMap3, terminal);
			ComposeUpdater.set(localSetMap4, terminal, placeRowModifier);

			ValueState classroomState = this.classroomState;
			String classroomValue = (String) classroomState.getValue();
			boolean changedClassroom = terminal.changed(classroomState);
			Object classroomListener = terminal.rememberedValue();
			if (changedClassroom || classroomListener == empty) {
				classroomListener = new TextFieldCallback(classroomState, (byte) 11);
				terminal.updateRememberedValue(classroomListener);
			}

			ComposeUpdater.textField("教室", classroomValue, (ChangeHandler) classroomListener, new FillModifier(1.0F, true), "选填", 0, 0, false, false, null, null, terminal, 24582, 0, 4064);
			ValueState teacherState = this.teacherState;
			String teacherValue = (String) teacherState.getValue();
			boolean changedTeacher = terminal.changed(teacherState);
			Object teacherListener = terminal.rememberedValue();
			if (changedTeacher || teacherListener == empty) {
				teacherListener = new TextFieldCallback(teacherState, (byte) 12);
				terminal.updateRememberedValue(teacherListener);
			}

			ComposeUpdater.textField("教师", teacherValue, (ChangeHandler) teacherListener, new FillModifier(1.0F, true), "选填", 0, 7, false, false, null, null, terminal, 1597446, 0, 4000);
			// Closes the classroom and teacher row.
			terminal.end(true);
			Modifier2 roleRowModifier = ModifierExt.padding(subgroupModifier, 0.0F, 14.0F, 0.0F, 0.0F, 13);
			RowPolicy editablePolicy = LayoutFactory.rowPolicy(new BorderSpec(12.0F, true, new Callbacks((byte) 1)), fillBounds, terminal, 6);
			int weekOptionsHash = Long.hashCode(terminal.compoundKeyHash);
			ScopeLocals weekOptionsNode = terminal.currentLocals();
			Modifier2 weekOptionsModifier = Launcher.materialize(terminal, roleRowModifier);
			terminal.startReusableNode();
			if (terminal.inserting) {
				terminal.createNode();
			} else {
				terminal.useNode();
			}

			ComposeUpdater.set(localSetMap, terminal, editablePolicy);
			ComposeUpdater.set(localSetMap2, terminal, weekOptionsNode);
			HashUtils.setKeyHash(weekOptionsHash, terminal, localSetMap3, terminal);
			ComposeUpdater.set(localSetMap4, terminal, weekOptionsModifier);

			FillModifier startRowModifier = new FillModifier(1.0F, true);
			StackArrangement rowSlot = ArrangementPresets.top;
			HorizontalAlign stepRow = ThemeKeys.columnAlignment;
			RowMeasure startMeasure = RowLayout.columnPolicy(rowSlot, stepRow, terminal, 0);
			int startStepHash = Long.hashCode(terminal.compoundKeyHash);
			ScopeLocals startStepNode = terminal.currentLocals();
			Modifier2 startStepModifier = Launcher.materialize(terminal, startRowModifier);
			terminal.startReusableNode();
			if (terminal.inserting) {
				terminal.createNode();
			} else {
				terminal.useNode();
			}

			ComposeUpdater.set(localSetMap, terminal, startMeasure);
			ComposeUpdater.set(localSetMap2, terminal, startStepNode);
			HashUtils.setKeyHash(startStepHash, terminal, localSetMap3, terminal);
			ComposeUpdater.set(localSetMap4, terminal, startStepModifier);

			Style valueStyle = theme.labelLarge;
			TextComposer.text("从", null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, terminal, 6, 0, 131066);
			String startValue = HashUtils.surroundInt(startHandle.getInt(), "第 ", " 节");
			// Steppers keep values within 1..10: back is enabled above 1 and forward below 10.
			boolean startPrevEnabled = startHandle.getInt() > 1;
			boolean startNextEnabled = startHandle.getInt() < 10;
			Modifier2 tightPadding = ModifierFactory.offset(-4.0F, 0.0F, 2);
			boolean decreaseStartChanged = terminal.changed(startHandle);
			Object decreaseStart = terminal.rememberedValue();
			if (decreaseStartChanged || decreaseStart == empty) {
				decreaseStart = new PrevWeekCallback(startHandle, (byte) 0);
				terminal.updateRememberedValue(decreaseStart);
			}
			ClickAction decreaseStartAction = (ClickAction) decreaseStart;
			// This callback captures both handles, so it is remembered against changes to either.
			boolean increaseStartChanged = terminal.changed(startHandle) | terminal.changed(endHandle);
			Object increaseStart = terminal.rememberedValue();
			if (increaseStartChanged || increaseStart == empty) {
				increaseStart = new NextWeekCallback(startHandle, endHandle, (byte) 0);
				terminal.updateRememberedValue(increaseStart);
			}

			Objects2.stepper(startValue, decreaseStartAction, (ClickAction) increaseStart, "提前一节", "推后一节", tightPadding, startPrevEnabled, startNextEnabled, 56.0F, terminal, 100887552, 0);
			// Closes the start column. The end column follows in the same row.
			terminal.end(true);
			FillModifier endRowModifier = new FillModifier(1.0F, true);
			RowMeasure endMeasure = RowLayout.columnPolicy(rowSlot, stepRow, terminal, 0);
			int endStepHash = Long.hashCode(terminal.compoundKeyHash);
			ScopeLocals endStepNode = terminal.currentLocals();
			Modifier2 endStepModifier = Launcher.materialize(terminal, endRowModifier);
			terminal.startReusableNode();
			if (terminal.inserting) {
				terminal.createNode();
			} else {
				terminal.useNode();
			}

			ComposeUpdater.set(localSetMap, terminal, endMeasure);
			ComposeUpdater.set(localSetMap2, terminal, endStepNode);
			HashUtils.setKeyHash(endStepHash, terminal, localSetMap3, terminal);
			ComposeUpdater.set(localSetMap4, terminal, endStepModifier);

			Style endLabelStyle = theme.labelLarge;
			TextComposer.text("到", null, textStyles.textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, endLabelStyle, terminal, 6, 0, 131066);
			String endValue = HashUtils.surroundInt(endHandle.getInt(), "第 ", " 节");
			boolean endPrevEnabled = endHandle.getInt() > 1;
			boolean endNextEnabled = endHandle.getInt() < 10;
			Modifier2 endPadding = ModifierFactory.offset(-4.0F, 0.0F, 2);
			boolean decreaseEndChanged = terminal.changed(endHandle) | terminal.changed(startHandle);
			Object decreaseEnd = terminal.rememberedValue();
			if (decreaseEndChanged || decreaseEnd == empty) {
				// The end stepper's first action is a NextWeekCallback over (end, start) with kind
				// 1, and its second is a PrevWeekCallback with kind 1. Each is keyed on the
				// handles it captures.
				decreaseEnd = new NextWeekCallback(endHandle, startHandle, (byte) 1);
				terminal.updateRememberedValue(decreaseEnd);
			}
			ClickAction decreaseEndAction = (ClickAction) decreaseEnd;
			boolean increaseEndChanged = terminal.changed(endHandle);
			Object increaseEnd = terminal.rememberedValue();
			if (increaseEndChanged || increaseEnd == empty) {
				increaseEnd = new PrevWeekCallback(endHandle, (byte) 1);
				terminal.updateRememberedValue(increaseEnd);
			}

			Objects2.stepper(endValue, decreaseEndAction, (ClickAction) increaseEnd, "提前一节", "推后一节", endPadding, endPrevEnabled, endNextEnabled, 56.0F, terminal, 100887552, 0);
			terminal.end(true);
			// The first end(true) closes the end column, the second the row holding both columns.
			terminal.end(true);
			Style weekLabelStyle = theme.labelLarge;
			long weekLabelColor = textStyles.textColor;
			TextComposer.text("周次", ModifierExt.padding(subgroupModifier, 0.0F, 14.0F, 0.0F, 6.0F, 5), weekLabelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, weekLabelStyle, terminal, 54, 0, 131064);
			EntryList modes;
			// One option per SelectionMode entry, paired with its label, in entry order.
			ArrayList modeOptions = new ArrayList<>(CollectionUtils2.sizeOrDefault(modes = SelectionMode.entryList, 10));
			for (SelectionMode mode : (Iterable<SelectionMode>) modes) {
				String label = mode.label;
				modeOptions.add(new PairValue(mode, label));
			}

			ValueState modeState = this.modeState;
			SelectionMode selectedMode = (SelectionMode) modeState.getValue();
			boolean changedMode = terminal.changed(modeState);
			Object modeListener = terminal.rememberedValue();
			if (changedMode || modeListener == empty) {
				modeListener = new TextFieldCallback(modeState, (byte) 13);
				terminal.updateRememberedValue(modeListener);
			}

			Objects2.choiceRow(modeOptions, selectedMode, (ChangeHandler) modeListener, null, terminal, 0);

			// The week grid appears only in PICK mode. Other modes open an empty replace group
			// with a different key.
			if ((SelectionMode) modeState.getValue() == SelectionMode.PICK) {
				terminal.startReplaceGroup(-1675589042);
				FloatInterpolator.spacer(terminal, CollectionUtils2.height(subgroupModifier, 10.0F));
				ValueState weeksState = this.selectedWeeksState;
				Set weekSet = CollectionUtils.toSet((List) weeksState.getValue());
				boolean changedWeeks = terminal.changed(weeksState);
				Object weeksListener = terminal.rememberedValue();
				if (changedWeeks || weeksListener == empty) {
					weeksListener = new TextFieldCallback(weeksState, (byte) 14);
					terminal.updateRememberedValue(weeksListener);
				}
				ChangeHandler weeksHandler = (ChangeHandler) weeksListener;
				WeekPicker.weekGrid(maxWeeks, weekSet, weeksHandler, terminal, 0);
				terminal.end(false);
			} else {
				terminal.startReplaceGroup(-1675391076);
				terminal.end(false);
			}

			// The checks compare neighbouring pairs in list order, so they assume weeks are
			// ascending. [5] gives "第5周，" plus the suffix, [3,4,5] gives "第3–5周，每" plus the
			// suffix, and [1,2,4] gives "已选 3 周".
			List weeks = this.selectedWeeks;
			String summary;
			if (weeks.isEmpty()) {
				summary = "还没有选周次";
			} else if (weeks.size() == 1) {
				summary = "第" + CollectionUtils.first(weeks) + "周，" + unit;
			} else {
				// Consecutive weeks, every other week, or an arbitrary selection.
				boolean consecutive = true;
				for (PairValue pair : (List<PairValue>) CollectionUtils.adjacentPairs(weeks)) {
					int previous = ((Number) pair.first).intValue();
					if (((Number) pair.second).intValue() != previous + 1) {
						consecutive = false;
						break;
					}
				}

				if (consecutive) {
					Object firstWeek = CollectionUtils.first(weeks);
					Object lastWeek = CollectionUtils.last(weeks);
					summary = "第" + firstWeek + "–" + lastWeek + "周，每" + unit;
				} else {
					boolean everyOther = true;
					for (PairValue pair : (List<PairValue>) CollectionUtils.adjacentPairs(weeks)) {
						int previous = ((Number) pair.first).intValue();
						if (((Number) pair.second).intValue() != previous + 2) {
							everyOther = false;
							break;
						}
					}

					if (everyOther) {
						Object firstWeek = CollectionUtils.first(weeks);
						Object lastWeek = CollectionUtils.last(weeks);
						// Parity follows the first week: [1,3,5] gives 单 and [2,4,6] gives 双.
						String parity = ((Number) CollectionUtils.first(weeks)).intValue() % 2 == 1 ? "单" : "双";
						summary = "第" + firstWeek + "–" + lastWeek + "周的" + parity + "周，每" + unit;
					} else {
						summary = "已选 " + weeks.size() + " 周，每" + unit;
					}
				}
			}

			Style summaryStyle = Style.copy(fieldLabelStyle, 0L, 0L, null, null, 0L, 0L, null, 16777151);
			long summaryColor = textStyles.textColor;
			TextComposer.text(summary, ModifierExt.padding(subgroupModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), summaryColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, terminal, 48, 0, 131064);
			FloatInterpolator.spacer(terminal, CollectionUtils2.height(subgroupModifier, 24.0F));

			String actionLabel = course == null ? "添加" : "保存";
			ChangeHandler onSubmit = this.onSubmit;
			// The submit action is rebuilt when any input it captures changes. The weeks list is
			// checked with changedInstance.
			boolean changedInputs = terminal.changed(onSubmit) | terminal.changed(nameState) | terminal.changed(teacherState) | terminal.changed(classroomState);
			int courseId = this.courseId;
			boolean changedAll = changedInputs | terminal.changedInt(courseId) | terminal.changed(startHandle) | terminal.changed(endHandle) | terminal.changedInstance(weeks);
			Object submitAction = terminal.rememberedValue();
			if (changedAll || submitAction == empty) {
				WeekCallbackHolder holder = new WeekCallbackHolder(onSubmit, courseId, weeks, nameState, teacherState, classroomState, startHandle, endHandle);
				terminal.updateRememberedValue(holder);
				submitAction = holder;
			}

			// The button is enabled only for a non-blank name and at least one selected week. The
			// name is read from its state at this point.
			Objects2.actionButton(actionLabel, (ClickAction) submitAction, null, !StringUtilsKt.isBlank((String) nameState.getValue()) && !weeks.isEmpty(), false, terminal, 0, 20);
		} else {
			terminal.skipToGroupEnd();
		}

		return UnitResult.INSTANCE;
	}
}
