/*
 * Suspend lambda that asks a TextClassifier to expand the span around pos in text and records the
 * result on a SuggestionState. create stores the classifier in receiver, and invokeSuspend starts
 * suggest with this object as its continuation. The resumed pass returns the TextSpan that suggest
 * produced, or rethrows its failure. suggest reaches the owner by one of two paths: classification
 * done separately by owner.classify, or a ready suggestion written into owner.suggestion.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TextSuggester(
    val pos: Long,
    completion: Continuation<Any?>?,
    val owner: SuggestionState,
    val text: CharSequence
) : SuspendLambdaBase(2, completion), (TextClassifier, Continuation<Any?>) -> Any? {

    var started = false
    var receiver: Any? = null

    override fun invoke(classifier: TextClassifier, completion: Continuation<Any?>): Any? =
        (create(completion, classifier) as TextSuggester).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val suggester = TextSuggester(pos, completion, owner, text)
        suggester.receiver = value
        return suggester
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) {
            return result.getOrThrow()
        }
        result.getOrThrow()
        started = true
        val classifier = receiver as TextClassifier
        val body: suspend () -> TextSpan = { suggest(classifier) }
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun suggest(classifier: TextClassifier): TextSpan {
        val start = TextSpan.start(pos)
        val end = TextSpan.end(pos)
        val builder = TextSelection.Request.Builder(text, start, end)
        val builder1 = builder.setDefaultLocales(owner.locales())
        val sdk = Build.VERSION.SDK_INT
        // Extra request settings are applied only from API 31 on.
        if (sdk >= 31) {
            Api31Requests.configure(builder1)
        }
        val selection = classifier.suggestSelection(builder1.build())
        val range = packSpan(selection.selectionStartIndex, selection.selectionEndIndex)
        // Below API 31, or when the selection carries no classification, owner.classify does the
        // work; otherwise the attached classification is turned into a suggestion here.
        if (sdk < 31 || selection.textClassification == null) {
            owner.classify(text, range, classifier)
        } else {
            val classification: TextClassification = selection.textClassification!!
            val suggestion = owner.toSuggestion(text, range, classification)
            val lock = owner.lock
            lock.lock()
            // The suggestion value is written while holding owner.lock, which is released in
            // finally even if the write throws.
            try {
                owner.suggestion.value = suggestion
            } finally {
                lock.unlock(null)
            }
        }
        return TextSpan(range)
    }
}
