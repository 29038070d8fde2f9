/*
 * Holds one composable lambda whose behaviour is chosen by the kind byte, with an untyped payload
 * cast per case. Kind 0 draws the payload's content at a packed pointer position. Kind 1 renders a
 * surface whose content is a remembered label built from the payload string. Any other kind takes
 * a Tracker payload and returns the receiver modifier with an animated scale and alpha applied.
 */
package unnamed;

public final class StatefulRenderer implements ComposeFunction {
	public final byte kind;
	public final Object payload;

	public StatefulRenderer(Object payload, byte kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object scope, Object composer, Object flagsBits) {
		byte kind = this.kind;
		UnitResult result = UnitResult.INSTANCE;
		int shiftedFlags = 4;
		boolean mustRegisterReceiver = true;
		Object payload = this.payload;

		switch (kind) {
			case 0: {
				long scopeBits = ((PointerInput) scope).packedValue;
				UiComposer terminal = (UiComposer) composer;
				int contractHash = ((Number) flagsBits).intValue();
				int mergedFlags = contractHash;
				// When flag bits 2 and 4 are both clear, the caller gave no change information.
				// The case then checks the argument itself, adding 2 if it is unchanged and 4 if
				// it changed.
				if ((contractHash & 6) == 0) {
					mergedFlags |= (!terminal.changedLong(scopeBits)) ? 2 : shiftedFlags;
				}

				// The body is composed unless the merged flags have bits 2 and 16 set and bit 1
				// clear (masked value 18). For example, merged flags of 2 still run the body.
				if (terminal.shouldExecute(mergedFlags & 1, (mergedFlags & '\u0013') == 18 ? false : mustRegisterReceiver)) {
					// Shifts the receiver's two change bits up three places into the position the
					// render call expects for its second argument.
					DrawPainter.render(((AnimationHolder) payload).content, scopeBits, terminal, (mergedFlags & 14) << 3 & 112);
				} else {
					terminal.skipToGroupEnd();
				}
				return result;
			}
			case 1: {
				LayoutScope normalizedReceiver = (LayoutScope) scope;
				UiComposer terminal = (UiComposer) composer;
				int contractHash = ((Number) flagsBits).intValue();
				int mergedFlags = contractHash;
				if ((contractHash & 6) == 0) {
					// Bit 8 decides how the receiver is compared: changedInstance when it is set,
					// changed otherwise.
					mergedFlags |= (!((contractHash & 8) == 0 ? terminal.changed(normalizedReceiver) : terminal.changedInstance(normalizedReceiver))) ? 2 : shiftedFlags;
				}

				if (terminal.shouldExecute(mergedFlags & 1, (mergedFlags & '\u0013') == 18 ? false : mustRegisterReceiver)) {
					SurfaceHost.render(normalizedReceiver, null, 0.0F, null, 0L, 0L, Objects2.rememberLambda(-999924215, new LabelSpec((String) payload, (byte) 2), terminal), terminal, (mergedFlags & 14) | 805306368);
				} else {
					terminal.skipToGroupEnd();
				}
				return result;
			}
			default: {
				Modifier2 modified = (Modifier2) scope;
				UiComposer terminal = (UiComposer) composer;
				((Number) flagsBits).intValue();
				terminal.startReplaceGroup(-1498516085);
				SpacingSpec spatialSpacing = ThemeHelper.motionSpec(SpacingKey.FastSpatial, terminal);
				SpacingSpec effectsSpacing = ThemeHelper.motionSpec(SpacingKey.FastEffects, terminal);
				Tracker tracker = (Tracker) payload;
				// Each animation endpoint comes from the tracker: the start from its current state
				// and the end from its target state. A true state maps to full scale, and false
				// maps to 0.8.
				boolean fromCurrent = (Boolean) tracker.currentState();
				terminal.startReplaceGroup(-1553362193);
				float from = fromCurrent ? 1.0F : 0.8F;
				terminal.end(false);
				Float fromFloat = from;
				boolean toTarget = (Boolean) tracker.targetState.getValue();
				terminal.startReplaceGroup(-1553362193);
				float to;
				to = toTarget ? 1.0F : 0.8F;
				terminal.end(false);

				Float toFloat = to;
				tracker.segment();
				terminal.startReplaceGroup(386845748);
				terminal.end(false);

				// Scale animates with the fast spatial spec and alpha with the fast effects spec.
				// Going from hidden to shown, for example, scale runs from 0.8 to 1 while alpha
				// runs from 0 to 1.
				AnimatedState scaleState = AnimationRunner.animateFloat(tracker, fromFloat, toFloat, spatialSpacing, terminal, 196608);
				boolean alphaCurrent = (Boolean) tracker.currentState();
				terminal.startReplaceGroup(2073045083);
				float alphaFrom = alphaCurrent ? 1.0F : 0.0F;
				terminal.end(false);
				Float alphaFromFloat = alphaFrom;

				boolean alphaTarget = (Boolean) tracker.targetState.getValue();
				terminal.startReplaceGroup(2073045083);
				float alphaTo;
				alphaTo = alphaTarget ? 1.0F : 0.0F;
				terminal.end(false);
				Float alphaToFloat = alphaTo;

				tracker.segment();
				terminal.startReplaceGroup(-281714272);
				terminal.end(false);

				AnimatedState alphaState = AnimationRunner.animateFloat(tracker, alphaFromFloat, alphaToFloat, effectsSpacing, terminal, 196608);
				float scale = ((Number) scaleState.value.getValue()).floatValue();
				// The scale is read twice, so the first two arguments get the same value and the
				// result scales uniformly.
				float scale2 = ((Number) scaleState.value.getValue()).floatValue();
				float alpha = ((Number) alphaState.value.getValue()).floatValue();
				Modifier2 result2 = ModifierFactory.graphicsLayer(modified, scale, scale2, alpha, 0.0F, null, 131064);
				// Closes the replace group opened at the start of this case before the modified
				// modifier is returned.
				terminal.end(false);
				return result2;
			}
		}
	}
}
