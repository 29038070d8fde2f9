/*
 * EnterExitNode turns main-pass input events into paired enter and exit interactions on an
 * InteractionSink, with enter holding the open EnterEvent. Events of type 4 and type 5 launch
 * suspending emits in nodeScope. Detach and input cancellation instead close an open enter with
 * the non-suspending tryEmit.
 */
package unnamed

import kotlinx.coroutines.launch

class EnterExitNode : NodeBase(), InputHandler {
    lateinit var sink: InteractionSink
    var enter: EnterEvent? = null

    override fun onInputEvent(event: InputEvent, pass: EventPass, bounds: Long) {
        if (pass == EventPass.Main) {
            // type 4 starts the interaction, type 5 ends it
            val type = event.type
            if (type == 4) {
                nodeScope.launch { emitEnter() }
                return
            }
            if (type == 5) {
                nodeScope.launch { emitExit() }
            }
        }
    }

    override fun onDetach() {
        tryEmitExit()
    }

    suspend fun emitEnter() {
        if (enter == null) {
            val event = EnterEvent()
            sink.emit(event)
            // A repeated type 4 while enter is set emits nothing. An exit clears enter, so the
            // next enter can pair again.
            enter = event
        }
    }

    suspend fun emitExit() {
        val current = enter
        if (current != null) {
            val exit = ExitEvent(current)
            sink.emit(exit)
            enter = null
        }
    }

    fun tryEmitExit() {
        val current = enter
        if (current != null) {
            val exit = ExitEvent(current)
            sink.tryEmit(exit)
            enter = null
        }
    }

    override fun onCancelInput() {
        tryEmitExit()
    }
}
