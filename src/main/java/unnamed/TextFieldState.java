/*
 * Bundles the observable state of one text field. Most UI flags are MutableValue cells made by
 * Saver.createState; beside them sit the edit state, undo stack, three TextChannel actions and two
 * handle positions. The constructor fixes every starting value: empty text, initial selection,
 * unfocused, no handles, mode None and cursor shown. Only hoverState starts out null. The typed
 * getters unwrap cells with casts, and the two setters wrap a packed long in a Metrics before
 * storing it.
 */
package unnamed;

public final class TextFieldState
{
	public final DensityInfo density;
	public final TextLayoutFactory editState;
	public final MutableValue focused;
	public final MutableValue scrollOffset;
	public final MutableValue hoverState;
	public final MutableValue mode;
	public final MutableValue showHandles;
	public final MutableValue showMagnifier;
	public final MutableValue isDragging;
	public final MutableValue isLongPress;
	public boolean initialized;
	public final MutableValue showCursor;
	public final UndoStack undoStack;
	public final MutableValue isVisible;
	public final MutableValue isReadOnly;
	public final AnimationScope animationScope;
	public final MutableValue startHandlePosition;
	public final MutableValue endHandlePosition;
	public final ScopeUpdate textInputService;
	public HostContext hostContext;
	public Consumer scheduler;
	public final TextChannel copyAction;
	public final TextChannel cutAction;
	public final TextChannel pasteAction;
	public long initialOffset;
	public AttachableLayout layoutResult;
	public TextSource textSource;
	public TextHolder currentText;

	public final TextHandleState getMode()
	{
		MutableValue state = this.mode;
		// The cast assumes only TextHandleState values are ever written to this cell; the
		// constructor seeds it with TextHandleState.None.
		return (TextHandleState)state.getValue();
	}

	public final boolean getFocused()
	{
		MutableValue state = this.focused;
		// Unboxes the cell value, so a null written to focused would throw NullPointerException
		// here; the constructor seeds it with false.
		return ((Boolean) (state.getValue()));
	}

	public final AttachableLayout getActiveLayout()
	{
		AttachableLayout layout = this.layoutResult;
		// Callers get null both when no layout was ever set and when the stored one reports itself
		// detached.
		if (layout != null && layout.isAttached())
		{
			return layout;
		}
		else
		{
			return null;
		}
	}

	public final ResultHolder getHoverState()
	{
		MutableValue state = this.hoverState;
		// Can return null, because the constructor seeds this cell with null.
		return (ResultHolder)state.getValue();
	}

	public final void setEndHandlePosition(long value)
	{
		// The cell holds Metrics objects rather than raw longs, so each call wraps the value in a
		// new instance; setStartHandlePosition does the same for the other handle.
		Metrics position = new Metrics(value);
		this.endHandlePosition.setValue(position);
	}

	public final void setStartHandlePosition(long value)
	{
		Metrics position = new Metrics(value);
		this.startHandlePosition.setValue(position);
	}

	public TextFieldState(HostContext context, ScopeUpdate inputService, DensityInfo density)
	{
		super();
		this.hostContext = context;
		this.textInputService = inputService;
		this.density = density;
		// The factory's value and buffer are both filled from the same empty text right after
		// construction, so the annotated value and the edit buffer start in agreement, and the
		// buffer takes the initial selection.
		TextLayoutFactory factory = new TextLayoutFactory((byte)11);
		AnnotatedText initialText = new AnnotatedText(SpanUtils.emptyText, Metrics.initial, null);
		factory.value = initialText;
		factory.buffer = new EditBuffer(SpanUtils.emptyText, initialText.selection);
		this.editState = factory;
		Boolean falseValue = false;
		this.focused = Saver.createState(falseValue);
		Distance zeroOffset = new Distance(0.0F);
		this.scrollOffset = Saver.createState(zeroOffset);
		this.hoverState = Saver.createState((java.lang.Object)null);
		this.mode = Saver.createState((java.lang.Object)TextHandleState.None);
		this.showHandles = Saver.createState(falseValue);
		this.showMagnifier = Saver.createState(falseValue);
		this.isDragging = Saver.createState(falseValue);
		this.isLongPress = Saver.createState(falseValue);
		this.initialized = true;
		Boolean trueValue = true;
		this.showCursor = Saver.createState(trueValue);
		this.undoStack = new UndoStack(density);
		this.isVisible = Saver.createState(falseValue);
		this.isReadOnly = Saver.createState(falseValue);
		this.scheduler = new DefaultCallback((byte)20);
		// Each of the three channels receives this state, and a different byte tells copy, cut and
		// paste apart.
		this.copyAction = new TextChannel(this, (byte)1);
		this.cutAction = new TextChannel(this, (byte)2);
		this.pasteAction = new TextChannel(this, (byte)3);
		this.animationScope = ArrangementKt.createAnimationScope();
		this.initialOffset = PointerInput.defaultPosition;
		// Each handle cell gets its own Metrics instance built from Metrics.initial, so the two
		// cells never share one object.
		Metrics position = new Metrics(Metrics.initial);
		this.startHandlePosition = Saver.createState(position);
		position = new Metrics(Metrics.initial);
		this.endHandlePosition = Saver.createState(position);
	}
}
