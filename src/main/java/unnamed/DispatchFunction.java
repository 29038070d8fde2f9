/*
 * Two-argument function that, by kind, forwards five stored arguments plus the composer to
 * CardLayouts.card, AnimationRunner.animate or ScheduleComposables.CourseCard, then returns
 * UnitValue. The stored objects are cast to each target's parameter types, so an instance built
 * with a kind that does not match its arguments fails with ClassCastException on invoke. The
 * changed argument is never read.
 */
package unnamed;

import java.util.Map;

public final class DispatchFunction implements CoroutineFunction2
{
	public final byte kind;
	public final java.lang.Object first;
	public final java.lang.Object second;
	public final java.lang.Object third;
	public final java.lang.Object fourth;
	public final java.lang.Object fifth;
	public final int flags;

	@java.lang.Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed)
	{
		UnitValue unit = UnitValue.INSTANCE;
		switch (this.kind)
		{
			case 0:
				// flags | 1 sets the lowest bit before mergeFlags, e.g. flags 6 becomes 7, and
				// every branch does the same.
				CardLayouts.card((LayoutScope)this.first, (ItemModifier)this.second, (Shapes)this.third, (Palette)this.fourth, (Content)this.fifth, (Composer)composer, TextRangeHelper.mergeFlags(this.flags | 1));
				return unit;
			case 1:
				AnimationRunner.animate((Tracker)this.first, (AnimatedState)this.second, (Float)this.third, (Float)this.fourth, (AnimationConfig)this.fifth, (Composer)composer, TextRangeHelper.mergeFlags(this.flags | 1));
				return unit;
			default:
				ScheduleComposables.CourseCard((TextHolder)this.first, (Map)this.second, (String)this.third, (String)this.fourth, (CourseTint)this.fifth, (Composer)composer, TextRangeHelper.mergeFlags(this.flags | 1));
				return unit;
		}
	}

	public DispatchFunction(java.lang.Object first, java.lang.Object second, java.lang.Object third, java.lang.Object fourth, java.lang.Object fifth, int flags, byte kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.flags = flags;
	}
}
