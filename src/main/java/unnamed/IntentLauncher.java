/*
 * Dispatches a five-argument call on the type byte given at construction. Types 0 and 1 run the
 * same draw step: change information for the item, options and content is folded into a flags
 * word, and the code then either calls DrawPainter.draw or skips to the group end. Any other type
 * sends the selected part of a text straight to one resolved activity as a PROCESS_TEXT intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class IntentLauncher implements Function5Handler {
    public final byte type;

    public IntentLauncher(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        byte kind = type;
        if (kind != 0) {

            if (kind != 1) {
                Context context = (Context) first;
                ResolveInfo info = (ResolveInfo) second;
                boolean readOnly = (Boolean) third;
                CharSequence text = (CharSequence) fourth;
                // The packed long holds both span ends, which TextSpan.start and TextSpan.end
                // unpack. The end is passed to subSequence as its exclusive bound, and a span
                // outside the text makes subSequence throw.
                long packed = ((TextSpan) fifth).packed;
                int startIndex = TextSpan.start(packed);
                int endExclusive = TextSpan.end(packed);

                String selectedText = text.subSequence(startIndex, endExclusive).toString();
                Intent intent = (new Intent()).setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
                ActivityInfo activityInfo = info.activityInfo;
                // setClassName makes the intent explicit, so it goes only to the resolved
                // activity. The read-only flag is passed through unchanged.
                Intent textIntent = intent.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly).setClassName(activityInfo.packageName, activityInfo.name);
                textIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(textIntent);
                return UnitValue.INSTANCE;
            } else {
                PaintItem item = (PaintItem) first;
                PaintOptions options = (PaintOptions) second;
                Producer content = (Producer) third;
                UiComposer composer = (UiComposer) fourth;
                int changed = (Integer) fifth;
                int flags;
                // Each argument has two bits. When neither is set, the state is computed, with bit
                // 8 choosing changedInstance over changed, and 4 is recorded for a change and 2
                // for none. Options use 48, 64, 32 and 16 the same way, and content at 384 always
                // uses changedInstance.
                if ((changed & 6) == 0) {
                    flags = changed | (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 48) == 0) {
                    flags |= ((changed & 64) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    flags |= composer.changedInstance(content) ? 256 : 128;
                }
                // 1171 masks bit value 1 plus 2, 16, 128 and 1024. The second argument is false
                // only when those four are set and value 1 is clear. 1022 then forwards bits 1 to
                // 9 only.
                if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
                    DrawPainter.draw((PaintTarget) item, options, content, composer, flags & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }

        } else {
            PaintItem item = (PaintItem) first;
            PaintOptions options = (PaintOptions) second;
            Producer content = (Producer) third;
            UiComposer composer = (UiComposer) fourth;
            int changed = (Integer) fifth;
            int flags;
            if ((changed & 6) == 0) {
                flags = changed | (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2);
            } else {
                flags = changed;
            }
            if ((changed & 48) == 0) {
                flags |= ((changed & 64) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 32 : 16;
            }
            if ((changed & 384) == 0) {
                flags |= composer.changedInstance(content) ? 256 : 128;
            }
            if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
                DrawPainter.draw((PaintTarget) item, options, content, composer, flags & 1022);
            } else {
                composer.skipToGroupEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
