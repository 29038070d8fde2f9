/*
 * Builds the RemoteViews for two home-screen schedule widgets: a day view that lists rows under a
 * drawn header bitmap, and a next-lesson card. The entry points are createDayWidget and
 * createViews. Any ScheduleItem that is not a CourseListBuilder goes to createEmptyViews, which
 * shows a message instead of content. Every layout starts from createBaseViews, which sets the
 * card image, padding, visibility and root click intent. Most colors are attached through
 * WidgetState.bind with selector lambdas rather than set as fixed values. On API 31 and above both
 * entry points return size-keyed layout maps; on older versions one layout is chosen from the
 * appWidgetMaxHeight option.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.util.SizeF;
import android.widget.RemoteViews;

import com.qy.nxistbox.MainActivity;
import com.qy.nxistbox.R;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * One instance serves one render. Its fields are read by every builder method, so the density and
 * dark-mode choices made at construction apply to all views it produces.
 */
public final class ScheduleWidgetBuilder {
    public final Context context;
    public final WidgetState state;
    /**
     * Display density multiplier. dpToPx uses it, and BadgeRenderer gets the same value so the
     * drawn header scales like the layout padding.
     */
    public final float density;
    public final BadgeRenderer painter;
    /**
     * Cached from state.style once. styleText, createCardViews and createDayRows branch on it for
     * typefaces, drawables, rails and label layout.
     */
    public final boolean darkMode;

    public ScheduleWidgetBuilder(Context context, WidgetState state) {
        this.context = context;
        this.state = state;
        // Density is read before the painter is created because BadgeRenderer takes it as a
        // constructor argument.
        this.density = context.getResources().getDisplayMetrics().density;
        this.painter = new BadgeRenderer(context, this.density, state.clear);
        this.darkMode = state.style.isDarkMode();
    }

    /**
     * The flag picks the today layout (true) or the next-lesson layout (false), each with a clear
     * variant when state.clear is set. It resets content to shown and the message to hidden, so
     * callers that want a message must undo this afterwards.
     */
    public final RemoteViews createBaseViews(boolean state) {
        WidgetState widgetState = this.state;
        boolean clear = widgetState.clear;
        int layout;
        if (state) {
            layout = clear ? R.layout.widget_today_clear : R.layout.widget_today;
        } else {
            layout = clear ? R.layout.widget_next_clear : R.layout.widget_next;
        }
        Context context = this.context;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        boolean darkMode = this.darkMode;
        // A dark card needs both dark mode and a drawn card. Clear layouts use the light padding
        // arrays even in dark mode.
        boolean darkCard = darkMode && !clear;
        if (!clear) {
            int cardId = state ? R.id.day_card : R.id.next_card;
            remoteViews.setImageViewResource(cardId, darkMode ? R.drawable.widget_card_fk : R.drawable.widget_card);
            // The card tint is not a fixed value: WidgetState.bind applies it through a
            // WidgetColorLambda selector with kind 0.
            widgetState.bind(remoteViews, cardId, "setColorFilter", new WidgetColorLambda(this, (byte) 0));
        }
        int[] padding;
        if (state) {
            padding = darkCard ? WidgetValues.todayPaddingDark : WidgetValues.todayPadding;
        } else {
            padding = darkCard ? WidgetValues.nextPaddingDark : WidgetValues.nextPadding;
        }
        int contentId = state ? R.id.day_content : R.id.next_content;
        // Padding arrays hold dp values in left, top, right, bottom order, and each one is
        // converted to pixels separately.
        int left = dpToPx(padding[0]);
        int top = dpToPx(padding[1]);
        remoteViews.setViewPadding(contentId, left, top, dpToPx(padding[2]), dpToPx(padding[3]));
        // Visibility 0 shows a view and 8 removes it from layout. The next layout also hides
        // next_none, so the lesson content is the default state.
        remoteViews.setViewVisibility(contentId, 0);
        remoteViews.setViewVisibility(state ? R.id.day_message : R.id.next_message, 8);
        if (!state) {
            remoteViews.setViewVisibility(R.id.next_none, 8);
        }
        // Request codes 2 and 3 keep the two widgets' root intents apart. Row intents in
        // createDayRows use the 200+ and 300+ ranges. A null course leaves the intent without a
        // course extra.
        remoteViews.setOnClickPendingIntent(state ? R.id.day_root : R.id.next_root,
                PendingIntent.getActivity(context, state ? 2 : 3, createOpenIntent(null), 201326592));
        return remoteViews;
    }

    public final RemoteViews createEmptyViews(ScheduleItem scheduleItem, boolean isToday) {
        RemoteViews remoteViews = createBaseViews(isToday);
        // Only EmptyState.INSTANCE counts as logged out. Any other non-course item gets the second
        // message and the second content description.
        boolean loggedOut = scheduleItem.equals(EmptyState.INSTANCE);
        int messageId = isToday ? R.id.day_message : R.id.next_message;
        remoteViews.setViewVisibility(isToday ? R.id.day_content : R.id.next_content, 8);
        remoteViews.setViewVisibility(messageId, 0);
        MessageTextLambda message = new MessageTextLambda((byte) 0, this, loggedOut);
        state.bindText(remoteViews, messageId, message);
        remoteViews.setContentDescription(messageId,
                loggedOut ? "\u6253\u5f00\u5b81\u7406\u76d2\u767b\u5f55" : "\u672c\u5b66\u671f\u5df2\u7ed3\u675f");
        return remoteViews;
    }

    /**
     * Picks what the next-lesson card shows. A found lesson with status NOW gives CurrentCard. Any
     * other found lesson gives NextCard with a fixed label. With no lesson, the first slot of the
     * upcoming date gives NextCard labelled by day distance. Otherwise the card is NoneCard.
     */
    public final RemoteViews createViews(ScheduleItem scheduleItem, Bundle options) {
        boolean c = this.state.clear;
        CourseListBuilder courseListBuilder = scheduleItem instanceof CourseListBuilder ? (CourseListBuilder) scheduleItem : null;
        if (courseListBuilder == null) {
            return createEmptyViews(scheduleItem, false);
        }
        CalendarEntry currentLesson = courseListBuilder.findCurrentLesson();
        ValuePair upcomingEvent = courseListBuilder.upcoming;
        CardState currentEvent;
        if ((currentLesson != null ? currentLesson.status : null) == LessonStatus.NOW) {
            currentEvent = new CurrentCard(currentLesson.slot);
        } else if (currentLesson != null) {
            currentEvent = new NextCard(currentLesson.slot, "\u4e0b\u4e00\u8282");
        } else if (upcomingEvent != null) {
            // upcoming.first is the date and upcoming.second is that date's slot list. Only the
            // list's first element is shown.
            CourseOccurrence firstSlot = (CourseOccurrence) ListHelpers.first((List) upcomingEvent.second);
            LocalDate today = courseListBuilder.today;
            LocalDate date = (LocalDate) upcomingEvent.first;
            // The gap is counted from courseListBuilder.today. A gap of 1 or 2 days gets its own
            // fixed word. Any other gap shows the date's month value and day value, each followed
            // by a fixed suffix.
            long between = ChronoUnit.DAYS.between(today, date);
            String label = between == 1L ? "\u660e\u5929"
                    : between == 2L ? "\u540e\u5929" : date.getMonthValue() + "\u6708" + date.getDayOfMonth() + "\u65e5";
            currentEvent = new NextCard(firstSlot, label);
        } else {
            currentEvent = NoneCard.INSTANCE;
        }
        // NoneCard has a single layout whatever the widget size, so it returns before any height
        // logic runs.
        if (currentEvent instanceof NoneCard) {
            return createCardViews(currentEvent, 1, false);
        }
        boolean darkCard = this.darkMode && !c;
        // These are thresholds in dp for the two-line and full layouts. The dark-card values are 5
        // higher (141/157 against 136/152).
        int twoLineHeight = darkCard ? 141 : 136;
        int fullHeight = darkCard ? 157 : 152;
        // Android 12+ picks the layout that fits the widget's current size
        if (Build.VERSION.SDK_INT >= 31) {
            // Three variants keyed by minimum size: from 1x1 a one-line name; from twoLineHeight a
            // two-line name; from fullHeight two lines plus the teacher row, because only that
            // call passes true.
            ValuePair[] pairArr = new ValuePair[3];
            SizeF sizeF = new SizeF(1.0F, 1.0F);
            RemoteViews oneLine = createCardViews(currentEvent, 1, false);
            pairArr[0] = new ValuePair(sizeF, oneLine);
            SizeF twoLineSize = new SizeF(1.0F, twoLineHeight);
            RemoteViews twoLine = createCardViews(currentEvent, 2, false);
            pairArr[1] = new ValuePair(twoLineSize, twoLine);
            SizeF fullSize = new SizeF(1.0F, fullHeight);
            RemoteViews full = createCardViews(currentEvent, 2, true);
            pairArr[2] = new ValuePair(fullSize, full);
            return RemoteViewsConverter.create(MapHelpers.mapOf(pairArr));
        }
        // A value of 0 means the option is absent, and the full layout is used. Example without a
        // dark card: 140 is at least 136, so the name gets two lines and no teacher row; 120 gives
        // one line; 160 or 0 gives the full layout.
        int maxHeight = options.getInt("appWidgetMaxHeight");
        if (maxHeight != 0 && maxHeight < fullHeight) {
            if (maxHeight >= twoLineHeight) {
                return createCardViews(currentEvent, 2, false);
            }
            return createCardViews(currentEvent, 1, false);
        }
        return createCardViews(currentEvent, 2, true);
    }

    /**
     * Fills the next-lesson card. maxLines caps the course name's line count. The third flag only
     * controls whether the teacher row can be shown.
     */
    public final RemoteViews createCardViews(CardState state, int maxLines, boolean useRoomAsTime) {
        RemoteViews createBaseViews = createBaseViews(false);
        boolean isCurrent = state instanceof CurrentCard;
        WidgetState widgetState = this.state;
        ValuePair slotAndLabel;
        if (isCurrent) {
            CourseOccurrence currentSlot = ((CurrentCard) state).slot;
            slotAndLabel = new ValuePair(currentSlot, "\u6b63\u5728\u4e0a");
        } else {
            // A CardState that is neither CurrentCard nor NextCard must equal NoneCard. Anything
            // else reaches Unreachable.fail.
            if (!(state instanceof NextCard)) {
                if (state.equals(NoneCard.INSTANCE)) {
                    // The none state hides the lesson content and shows a single fixed sentence in
                    // next_none, colored with selector kind 6.
                    createBaseViews.setViewVisibility(R.id.next_content, 8);
                    createBaseViews.setViewVisibility(R.id.next_none, 0);
                    createBaseViews.setTextViewText(R.id.next_none,
                            styleText("\u63a5\u4e0b\u6765\u4e24\u5468\u90fd\u6ca1\u6709\u8bfe", false, false));
                    widgetState.bind(createBaseViews, R.id.next_none, "setTextColor", new WidgetColorLambda(this, (byte) 6));
                    return createBaseViews;
                }
                Unreachable.fail();
                return null;
            }
            NextCard nextCard = (NextCard) state;
            CourseOccurrence nextSlot = nextCard.slot;
            String nextLabel = nextCard.label;
            slotAndLabel = new ValuePair(nextSlot, nextLabel);
        }
        CourseOccurrence lessonSlot = (CourseOccurrence) slotAndLabel.first;
        String label = (String) slotAndLabel.second;
        CourseEntry course = lessonSlot.course;
        String name = course.name;
        // In dark mode the label becomes a colored chip with 6/1 dp padding and the mark image is
        // hidden. In light mode the mark image shows a dot for the current lesson or a square for
        // the next, and the label has no background or padding.
        if (darkMode) {
            createBaseViews.setViewVisibility(R.id.next_mark, 8);
            createBaseViews.setTextViewText(R.id.next_label, styleText(label, true, false));
            widgetState.bind(createBaseViews, R.id.next_label, "setBackgroundColor", LabelColorLambdas.BACKGROUND);
            widgetState.bind(createBaseViews, R.id.next_label, "setTextColor", LabelColorLambdas.TEXT);
            createBaseViews.setViewPadding(R.id.next_label, dpToPx(6), dpToPx(1), dpToPx(6), dpToPx(1));
        } else {
            createBaseViews.setViewVisibility(R.id.next_mark, 0);
            // A background color of 0 clears any chip color left from the dark branch's styling of
            // the same view.
            createBaseViews.setInt(R.id.next_label, "setBackgroundColor", 0);
            createBaseViews.setViewPadding(R.id.next_label, 0, 0, 0, 0);
            createBaseViews.setImageViewResource(R.id.next_mark,
                    isCurrent ? R.drawable.widget_label_dot : R.drawable.widget_label_square);
            widgetState.bind(createBaseViews, R.id.next_mark, "setColorFilter", new StatusColorLambda(isCurrent, this, (byte) 3));
            createBaseViews.setTextViewText(R.id.next_label, styleText(label, true, false));
            widgetState.bind(createBaseViews, R.id.next_label, "setTextColor", new WidgetColorLambda(this, (byte) 7));
        }
        String location = course.location;
        createBaseViews.setTextViewText(R.id.next_name, styleText(name, true, false));
        createBaseViews.setInt(R.id.next_name, "setMaxLines", maxLines);
        widgetState.bind(createBaseViews, R.id.next_name, "setTextColor", new WidgetColorLambda(this, (byte) 8));
        // Start and end times go through ChineseDateUtil.formatTime and are joined with an en
        // dash. The spoken description later swaps that dash for a fixed word between spaces.
        LocalTime startTime = lessonSlot.start.toLocalTime();
        String start = ChineseDateUtil.formatTime(startTime);
        LocalTime endTime = lessonSlot.end.toLocalTime();
        String join = TextHelpers.concat(start, "\u2013", ChineseDateUtil.formatTime(endTime));
        createBaseViews.setTextViewText(R.id.next_time, styleText(join, false, false));
        widgetState.bind(createBaseViews, R.id.next_time, "setTextColor", new WidgetColorLambda(this, (byte) 9));
        // The visible room text is the location passed through stripTrailingChinese. The row is
        // hidden when the result is empty, while the description below still uses the full
        // location.
        String stripTrailingChinese = ChineseDateUtil.stripTrailingChinese(location);
        createBaseViews.setTextViewText(R.id.next_room, styleText(stripTrailingChinese, false, false));
        createBaseViews.setViewVisibility(R.id.next_room, stripTrailingChinese.length() == 0 ? 8 : 0);
        widgetState.bind(createBaseViews, R.id.next_room, "setTextColor", new WidgetColorLambda(this, (byte) 10));
        createBaseViews.setTextViewText(R.id.next_teacher, styleText(course.teacherLabel(), false, false));
        // The teacher row shows only when the flag is true and teacherLabel is non-empty. Both
        // conditions are needed.
        createBaseViews.setViewVisibility(R.id.next_teacher, useRoomAsTime && course.teacherLabel().length() > 0 ? 0 : 8);
        widgetState.bind(createBaseViews, R.id.next_teacher, "setTextColor", new WidgetColorLambda(this, (byte) 11));
        // The spoken description collects label, name, spoken time range, location and
        // teacherDescription. Empty strings are dropped so no doubled separators appear, and the
        // rest are joined with a fixed separator.
        Iterable elements = CollectionHelpers.listOf(new String[]{label, name,
                StringHelpers.replace(join, "\u2013", " \u5230 "), location, course.teacherDescription()});
        ArrayList destination = new ArrayList<>();
        for (Object element : elements) {
            if (((String) element).length() > 0) {
                destination.add(element);
            }
        }
        createBaseViews.setContentDescription(R.id.next_root,
                ListHelpers.joinToString(destination, "\uff0c", null, null, null, 62));
        return createBaseViews;
    }

    /**
     * Opens MainActivity with a fixed action and fixed flags. With a course, the extra "course"
     * holds weekday, startSection, endSection, weekBitmask and name joined by "|". For example
     * weekday 3, sections 1 to 2, mask 6 and name X give "3|1|2|6|X".
     */
    public final Intent createOpenIntent(CourseEntry course) {
        Intent addFlags = new Intent(this.context, MainActivity.class)
                .setAction("com.qy.nxistbox.action.OPEN_TODAY_FROM_WIDGET").addFlags(872415232);
        if (course != null) {
            addFlags.putExtra("course",
                    ListHelpers.joinToString(CollectionHelpers.listOf(Integer.valueOf(course.weekday), Integer.valueOf(course.startSection),
                            Integer.valueOf(course.endSection), Long.valueOf(course.weekBitmask), course.name),
                            "|", null, null, null, 62));
        }
        return addFlags;
    }

    /**
     * Scales dp to pixels through density. For example 6 dp at density 3.0 gives 18 px.
     */
    public final int dpToPx(int i) {
        return CollectionHelpers.roundToInt(i * this.density);
    }

    /**
     * Chooses spans from two flags. Dark and heavy gives the black typeface. Dark or heavy alone
     * gives the medium typeface. Neither gives no typeface span. strike adds a strikethrough. With
     * no spans the plain String is returned; otherwise every span covers the whole text.
     */
    public final CharSequence styleText(String text, boolean heavy, boolean strike) {
        MutableListBuilder styles = CollectionHelpers.newListBuilder();
        boolean darkMode = this.darkMode;
        if (darkMode && heavy) {
            styles.add(new TypefaceSpan("sans-serif-black"));
        } else if (darkMode || heavy) {
            styles.add(new TypefaceSpan("sans-serif-medium"));
        }
        if (strike) {
            styles.add(new StrikethroughSpan());
        }
        MutableListBuilder built = CollectionHelpers.buildList(styles);
        if (built.isEmpty()) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        ListIterator iterator = built.listIterator(0);
        while (true) {
            if (!iterator.hasNext()) {
                return spannableString;
            }
            spannableString.setSpan(iterator.next(), 0, spannableString.length(), 0);
        }
    }

    /**
     * Builds the today widget. The header bitmap and description are made once in a DayHeaderData,
     * then shared by every row layout that createDayRows produces for the different heights.
     */
    public final RemoteViews createDayWidget(ScheduleItem scheduleItem, Bundle options) {
        CourseListBuilder courseListBuilder;
        if (scheduleItem instanceof CourseListBuilder) {
            courseListBuilder = (CourseListBuilder) scheduleItem;
        } else {
            courseListBuilder = null;
        }
        if (courseListBuilder == null) {
            return createEmptyViews(scheduleItem, true);
        }
        Term term = courseListBuilder.repository;
        DayHeaderData header = new DayHeaderData();
        LocalDate today = courseListBuilder.today;
        header.owner = this;
        WidgetState widgetState = this.state;
        boolean onImage;
        // onImage holds only with a custom background on a non-clear widget. It switches the date
        // and label paints to fixed colors in place of the style's title and subtitle colors.
        if (widgetState.customBackground != null && !widgetState.clear) {
            onImage = true;
        } else {
            onImage = false;
        }
        header.onImage = onImage;
        Integer week = term.weekOf(today);
        boolean darkMode = this.darkMode;
        String weekLabel = ChineseDateUtil.formatWeekLabel(week, darkMode);
        header.weekLabel = weekLabel;
        ThemeStyle style = widgetState.style;
        BadgeRenderer badgeRenderer = this.painter;
        float scale = badgeRenderer.density;
        // bold follows the style's dark mode, the same source as this.darkMode, and selects the
        // bold typefaces and the numeric date text.
        boolean bold = style.isDarkMode();
        boolean rendererClear = badgeRenderer.clear;
        TextPaint datePaint = badgeRenderer.newTextPaint(17.0F,
                !rendererClear && !onImage ? WidgetValues.resolveColor(style.titleColor) : -1,
                bold ? badgeRenderer.titleBoldTypeface : badgeRenderer.titleTypeface);
        badgeRenderer.applyStyle(datePaint);
        Paint labelPaint = badgeRenderer.newTextPaint(12.0F,
                rendererClear ? -637534209 : onImage ? -1711276033 : WidgetValues.resolveColor(style.subtitleColor),
                bold ? badgeRenderer.labelBoldTypeface : badgeRenderer.labelTypeface);
        badgeRenderer.applyStyle(labelPaint);
        String dateText;
        // Dark mode draws the date as month value and day value with fixed suffixes. Otherwise
        // formatChineseDate supplies it.
        if (bold) {
            dateText = today.getMonthValue() + "\u6708" + today.getDayOfMonth() + "\u65e5";
        } else {
            dateText = ChineseDateUtil.formatChineseDate(today);
        }
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so subtracting 1
        // indexes WEEKDAYS from 0 to 6.
        ArrayList labels = ArrayHelpers.arrayListOf(new String[]{
                "\u661f\u671f" + ChineseDateUtil.WEEKDAYS.get(today.getDayOfWeek().getValue() - 1), weekLabel});
        // Horizontal layout in px: the date at the inset, a 10 dp gap, then labels separated by 8
        // dp. The width adds a 2 dp pad and a second inset. Example at density 2 with inset i, a
        // date 60 wide and labels 40 and 30 wide: 60+i+20, plus 70, plus 16, plus 4, plus i, for a
        // total of 170+2i.
        float dateGap = 10.0F * scale;
        float startInset = badgeRenderer.inset();
        float labelsStart = datePaint.measureText(dateText) + startInset + dateGap;
        int labelCount = labels.size();
        int measureIndex = 0;
        float labelGap = 8.0F * scale;
        double labelsWidth = 0.0;
        while (measureIndex < labelCount) {
            Object label = labels.get(measureIndex);
            measureIndex++;
            labelsWidth += (double) labelPaint.measureText((String) label);
        }
        float contentWidth = 2.0F * scale + (labelGap * (labels.size() - 1) + (labelsStart + (float) labelsWidth));
        float bitmapWidth = badgeRenderer.inset() + contentWidth;
        // The bitmap is 26 dp tall. The baseline is computed once from the date paint and reused
        // for the labels so all text sits on one line.
        float bitmapHeight = 26.0F * scale;
        ValuePair canvasPair = BadgeRenderer.createCanvas(bitmapWidth, bitmapHeight);
        Bitmap bitmap = (Bitmap) canvasPair.first;
        Canvas canvas = (Canvas) canvasPair.second;
        float baseline = BadgeRenderer.baseline(0.0F, bitmapHeight, datePaint);
        canvas.drawText(dateText, badgeRenderer.inset(), baseline, datePaint);
        float drawInset = badgeRenderer.inset();
        // The draw pass repeats the measure pass's x arithmetic, so the drawn labels end inside
        // the width computed above.
        float x = datePaint.measureText(dateText) + drawInset + dateGap;
        int drawCount = labels.size();
        int drawIndex = 0;
        while (drawIndex < drawCount) {
            Object label = labels.get(drawIndex);
            drawIndex++;
            String labelText = (String) label;
            canvas.drawText(labelText, x, baseline, labelPaint);
            x += labelPaint.measureText(labelText) + labelGap;
        }
        header.bitmap = bitmap;
        // The spoken header always uses formatChineseDate, even in dark mode where the drawn date
        // is numeric.
        header.description = ListHelpers.joinToString(ArrayHelpers.arrayListOf(new String[]{
                ChineseDateUtil.formatChineseDate(today),
                "\u661f\u671f" + ChineseDateUtil.WEEKDAYS.get(today.getDayOfWeek().getValue() - 1),
                (String) header.weekLabel}), "\uff0c", null, null, null, 62);
        if (darkMode) {
            boolean clearStyle = widgetState.clear;
        }
        // Android 12+ gets one layout per distinct set of rows the widget height can show
        if (Build.VERSION.SDK_INT >= 31) {
            // Upper height estimate in dp: 38 per lesson plus 44, plus 24 per upcoming slot. For
            // example 4 lessons and 2 upcoming slots give 152+44+48 = 244. buildItems then runs
            // once for each height step in the range up to that total.
            int lessonsHeight = courseListBuilder.lessons.size() * 38 + 44;
            ValuePair upcoming = courseListBuilder.upcoming;
            List upcomingSlots;
            int upcomingCount;
            if (upcoming != null && (upcomingSlots = (List) upcoming.second) != null) {
                upcomingCount = upcomingSlots.size();
            } else {
                upcomingCount = 0;
            }
            StepRange heights = new ClosedStepRange(0, upcomingCount * 24 + lessonsHeight, 1);
            ArrayList itemLists = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(heights, 10));
            Iterator iterator = heights.iterator();
            while (true) {
                IntStepIterator stepIterator = (IntStepIterator) iterator;
                if (!stepIterator.hasNext) {
                    break;
                }
                itemLists.add(courseListBuilder.buildItems(stepIterator.nextInt()));
            }
            // Heights that produce the same list of item keys collapse into one entry. The first,
            // lowest-height list is kept, so distinctLists stays in height order.
            HashSet seenKeys = new HashSet<>();
            ArrayList distinctLists = new ArrayList<>();
            int listCount = itemLists.size();
            int listIndex = 0;
            while (listIndex < listCount) {
                Object items = itemLists.get(listIndex);
                listIndex++;
                Iterable iterable = (List) items;
                ArrayList keys = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
                for (DisplayItem displayItem : (Iterable<DisplayItem>) iterable) {
                    keys.add(displayItem.getKey());
                }
                if (seenKeys.add(keys)) {
                    distinctLists.add(items);
                }
            }
            // Each list's weight is the sum of its items' getKind values. It is used below as the
            // height the list needs, before the 54 offset is added.
            ArrayList weighted = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(distinctLists, 10));
            int distinctCount = distinctLists.size();
            int distinctIndex = 0;
            while (distinctIndex < distinctCount) {
                Object items = distinctLists.get(distinctIndex);
                distinctIndex++;
                Iterable iterable = (List) items;
                int weight = 0;
                for (DisplayItem displayItem : (Iterable<DisplayItem>) iterable) {
                    weight += displayItem.getKind();
                }
                Integer totalWeight = weight;
                weighted.add(new ValuePair(totalWeight, iterable));
            }
            // Keep at most 16 layouts, sampled evenly
            if (weighted.size() > 16) {
                StepRange picks = RangeHelpers.until(0, 16);
                ArrayList sampled = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(picks, 10));
                Iterator pickIterator = picks.iterator();
                while (true) {
                    IntStepIterator stepIterator = (IntStepIterator) pickIterator;
                    if (!stepIterator.hasNext) {
                        break;
                    }
                    int pick = stepIterator.nextInt();
                    sampled.add(weighted.get((weighted.size() - 1) * pick / 15));
                }
                weighted = sampled;
            }
            ArrayList sizedViews = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(weighted, 10));
            int weightedCount = weighted.size();
            int position = 0;
            int index = 0;
            while (position < weightedCount) {
                Object entry = weighted.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionHelpers.throwIndexOverflow();
                    throw null;
                }
                ValuePair pair = (ValuePair) entry;
                int weight = ((Number) pair.first).intValue();
                List items = (List) pair.second;
                // The first layout is keyed at 1x1 so some entry matches any widget size. The
                // others need weight+54 dp, the same 54 that the older path subtracts from the
                // height.
                float minHeight = index == 0 ? 1.0F : weight + 54;
                SizeF sizeF = new SizeF(1.0F, minHeight);
                RemoteViews dayRows = createDayRows(courseListBuilder, header, items);
                sizedViews.add(new ValuePair(sizeF, dayRows));
                index = nextIndex;
            }
            // The pairs become a SizeF-to-RemoteViews map for RemoteViewsConverter.create, which
            // builds the responsive layout.
            return RemoteViewsConverter.create(MapHelpers.toMap(sizedViews));
        }
        // Before API 31 a single list is built. A missing or non-positive max height falls back to
        // 168. The 54 offset is removed before buildItems, so 300 becomes 246.
        int maxHeight = options.getInt("appWidgetMaxHeight");
        Integer heightOption = maxHeight;
        if (maxHeight <= 0) {
            heightOption = null;
        }
        return createDayRows(courseListBuilder, header,
                courseListBuilder.buildItems((heightOption != null ? heightOption.intValue() : 168) - 54));
    }

    /**
     * Fills the today layout: the header bitmap tinted through HeaderTintLambda, then one child
     * view per DisplayItem appended to day_rows in list order. TodayItem, NoteItem and LaterItem
     * each have their own layout. Any other type reaches Unreachable.fail and returns null.
     */
    public final RemoteViews createDayRows(CourseListBuilder courseListBuilder, DayHeaderData dayHeaderData, List list) {
        WidgetState widgetState = this.state;
        boolean c = widgetState.clear;
        RemoteViews createBaseViews = createBaseViews(true);
        createBaseViews.setImageViewBitmap(R.id.day_header, (Bitmap) dayHeaderData.bitmap);
        ((ScheduleWidgetBuilder) dayHeaderData.owner).state.bind(createBaseViews, R.id.day_header, "setColorFilter",
                new HeaderTintLambda(dayHeaderData, (byte) 3));
        createBaseViews.setContentDescription(R.id.day_header, (String) dayHeaderData.description);
        createBaseViews.removeAllViews(R.id.day_rows);
        for (DisplayItem next : (List<DisplayItem>) list) {
            Context context = this.context;
            RemoteViews remoteViews;
            if (next instanceof TodayItem) {
                TodayItem todayItem = (TodayItem) next;
                remoteViews = new RemoteViews(context.getPackageName(),
                        c ? R.layout.widget_day_class_clear : R.layout.widget_day_class);
                CalendarEntry entry = todayItem.source;
                CourseOccurrence slot = entry.slot;
                CourseEntry course = slot.course;
                LessonStatus status = entry.status;
                // PAST rows are dimmed through the color lambdas. NOW and NEXT rows count as
                // highlighted and get a heavy start time and name. The name is struck through only
                // for past rows in dark mode.
                boolean past = status == LessonStatus.PAST;
                boolean highlighted = status == LessonStatus.NOW || status == LessonStatus.NEXT;
                LocalTime startTime = slot.start.toLocalTime();
                String start = ChineseDateUtil.formatTime(startTime);
                LocalTime endTime = entry.slot.end.toLocalTime();
                String end = ChineseDateUtil.formatTime(endTime);
                remoteViews.setTextViewText(R.id.class_start, styleText(start, highlighted, false));
                widgetState.bind(remoteViews, R.id.class_start, "setTextColor", new StatusColorLambda(past, this, (byte) 0));
                remoteViews.setTextViewText(R.id.class_end, styleText(end, false, false));
                widgetState.bind(remoteViews, R.id.class_end, "setTextColor", new WidgetColorLambda(this, (byte) 4));
                String name = course.name;
                String location = course.location;
                boolean darkMode = this.darkMode;
                remoteViews.setTextViewText(R.id.class_name, styleText(name, highlighted, past && darkMode));
                widgetState.bind(remoteViews, R.id.class_name, "setTextColor", new StatusColorLambda(past, this, (byte) 1));
                // The meta line joins the location passed through stripTrailingChinese and
                // teacherLabel with two spaces. Empty parts are dropped so a lone value has no
                // stray gap.
                Iterable metaParts = CollectionHelpers.listOf(new String[]{
                        ChineseDateUtil.stripTrailingChinese(location), course.teacherLabel()});
                ArrayList meta = new ArrayList<>();
                for (Object part : metaParts) {
                    if (((String) part).length() > 0) {
                        meta.add(part);
                    }
                }
                remoteViews.setTextViewText(R.id.class_meta,
                        styleText(ListHelpers.joinToString(meta, "  ", null, null, null, 62), false, false));
                widgetState.bind(remoteViews, R.id.class_meta, "setTextColor", new StatusColorLambda(this, highlighted));
                // The top rail is shown unless the item's showTime is set, and the bottom rail
                // unless it is highlighted. Visibility 4 hides a rail but keeps its space, so the
                // rows stay aligned.
                ValuePair[] rails = new ValuePair[2];
                Integer topRail = R.id.class_rail_top;
                Boolean showTop = !todayItem.showTime;
                rails[0] = new ValuePair(topRail, showTop);
                Integer bottomRail = R.id.class_rail_bottom;
                Boolean showBottom = !todayItem.highlighted;
                rails[1] = new ValuePair(bottomRail, showBottom);
                for (ValuePair rail : (List<ValuePair>) CollectionHelpers.listOf(rails)) {
                    int railId = ((Number) rail.first).intValue();
                    boolean visible = (Boolean) rail.second;
                    remoteViews.setViewVisibility(railId, visible ? 0 : 4);
                    if (visible) {
                        remoteViews.setImageViewResource(railId, darkMode ? R.drawable.widget_rail_fk : R.drawable.widget_rail);
                        widgetState.bind(remoteViews, railId, "setColorFilter", new WidgetColorLambda(this, (byte) 5));
                        // Rail alpha is 102 on clear widgets, 77 in dark mode and 46 otherwise.
                        remoteViews.setInt(railId, "setImageAlpha", c ? 102 : darkMode ? 77 : 46);
                    }
                }
                // The course color is looked up by name in the term's colorMap. A missing name
                // passes 0 to MarkTintLambda.
                Integer courseColor = (Integer) courseListBuilder.repository.colorMap.get(name);
                int markColor = courseColor != null ? courseColor.intValue() : 0;
                if (darkMode) {
                    remoteViews.setImageViewResource(R.id.class_mark, R.drawable.widget_mark_fk);
                    widgetState.bind(remoteViews, R.id.class_mark, "setColorFilter", new MarkTintLambda(status, markColor));
                    remoteViews.setViewVisibility(R.id.class_mark_border, 0);
                    widgetState.bind(remoteViews, R.id.class_mark_border, "setColorFilter", new BorderTintLambda((byte) 0, past));
                } else {
                    // In light mode the mark shape follows the status ordinal: 0 is hollow, 1 is a
                    // dot, any other value is a square.
                    int ordinal = status.ordinal();
                    remoteViews.setImageViewResource(R.id.class_mark,
                            ordinal != 0 ? ordinal != 1 ? R.drawable.widget_mark_square : R.drawable.widget_mark_dot
                                    : R.drawable.widget_mark_hollow);
                    widgetState.bind(remoteViews, R.id.class_mark, "setColorFilter", new EntryColorLambda(status, this, (byte) 5));
                }
                // Ordinal 1 reuses the current-card label and ordinal 2 the next-card label.
                // Ordinal 0 has its own word, and ordinal 3 is empty so the filter below drops it.
                // Any higher ordinal reaches Unreachable.fail.
                int ordinal = status.ordinal();
                String statusText;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Unreachable.fail();
                                return null;
                            }
                            statusText = "";
                        } else {
                            statusText = "\u4e0b\u4e00\u8282";
                        }
                    } else {
                        statusText = "\u6b63\u5728\u4e0a";
                    }
                } else {
                    statusText = "\u5df2\u4e0b\u8bfe";
                }
                Iterable descriptionParts = CollectionHelpers.listOf(new String[]{start, name, location,
                        course.teacherDescription(), statusText});
                ArrayList description = new ArrayList<>();
                for (Object part : descriptionParts) {
                    if (((String) part).length() > 0) {
                        description.add(part);
                    }
                }
                remoteViews.setContentDescription(R.id.class_row,
                        ListHelpers.joinToString(description, "\uff0c", null, null, null, 62));
                // PendingIntent matching ignores extras, so each lesson row needs its own request
                // code, here 200 plus its index in lessons. Without it, rows would share one
                // intent and its course extra.
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        courseListBuilder.lessons.indexOf(entry) + 200, createOpenIntent(course), 201326592);
                remoteViews.setOnClickPendingIntent(R.id.class_row, pendingIntent);
            } else if (next instanceof NoteItem) {
                NoteItem noteItem = (NoteItem) next;
                boolean bold = noteItem.emphasized;
                remoteViews = new RemoteViews(context.getPackageName(),
                        c ? R.layout.widget_day_note_clear : R.layout.widget_day_note);
                // Emphasized notes get the heavy typeface and a fixed size of 14 (unit 1). Other
                // notes keep the layout's text size.
                remoteViews.setTextViewText(R.id.note_text, styleText(noteItem.text, bold, false));
                if (bold) {
                    remoteViews.setTextViewTextSize(R.id.note_text, 1, 14.0F);
                }
                widgetState.bind(remoteViews, R.id.note_text, "setTextColor", new EntryColorLambda(noteItem, this, (byte) 6));
            } else {
                if (!(next instanceof LaterItem)) {
                    Unreachable.fail();
                    return null;
                }
                CourseOccurrence slot2 = ((LaterItem) next).slot;
                remoteViews = new RemoteViews(context.getPackageName(),
                        c ? R.layout.widget_day_later_clear : R.layout.widget_day_later);
                // The room line for a later row joins the location passed through
                // stripTrailingChinese and teacherSummary. The spoken description uses the full
                // location instead.
                String[] roomParts = new String[2];
                CourseEntry course2 = slot2.course;
                String name2 = course2.name;
                LocalTime laterStart = slot2.start.toLocalTime();
                String formatTime = ChineseDateUtil.formatTime(laterStart);
                remoteViews.setTextViewText(R.id.later_time, styleText(formatTime, false, false));
                widgetState.bind(remoteViews, R.id.later_time, "setTextColor", new WidgetColorLambda(this, (byte) 1));
                String location2 = course2.location;
                remoteViews.setTextViewText(R.id.later_name, styleText(name2, false, false));
                widgetState.bind(remoteViews, R.id.later_name, "setTextColor", new WidgetColorLambda(this, (byte) 2));
                roomParts[0] = ChineseDateUtil.stripTrailingChinese(location2);
                roomParts[1] = course2.teacherSummary();
                Iterable roomElements = CollectionHelpers.listOf(roomParts);
                ArrayList room = new ArrayList<>();
                for (Object part : roomElements) {
                    if (((String) part).length() > 0) {
                        room.add(part);
                    }
                }
                remoteViews.setTextViewText(R.id.later_room,
                        styleText(ListHelpers.joinToString(room, "  ", null, null, null, 62), false, false));
                widgetState.bind(remoteViews, R.id.later_room, "setTextColor", new WidgetColorLambda(this, (byte) 3));
                Iterable descriptionParts = CollectionHelpers.listOf(new String[]{formatTime, name2, location2,
                        course2.teacherSummary()});
                ArrayList description = new ArrayList<>();
                for (Object part : descriptionParts) {
                    if (((String) part).length() > 0) {
                        description.add(part);
                    }
                }
                remoteViews.setContentDescription(R.id.later_row,
                        ListHelpers.joinToString(description, "\uff0c", null, null, null, 62));
                ValuePair upcoming = courseListBuilder.upcoming;
                List upcomingSlots;
                int indexOf;
                // Later rows use 300 plus the slot's index in the upcoming list. With no upcoming
                // list the index is 0, and a slot not found gives -1, which becomes 299.
                if (upcoming != null && (upcomingSlots = (List) upcoming.second) != null) {
                    indexOf = upcomingSlots.indexOf(slot2);
                } else {
                    indexOf = 0;
                }
                indexOf += 300;
                PendingIntent pendingIntent2 = PendingIntent.getActivity(context, indexOf, createOpenIntent(course2), 201326592);
                remoteViews.setOnClickPendingIntent(R.id.later_row, pendingIntent2);
            }
            createBaseViews.addView(R.id.day_rows, remoteViews);
        }
        return createBaseViews;
    }
}
