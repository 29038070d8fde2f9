package unnamed

class CourseSyncTask(
    private val source: Any,
    private val forceSync: Boolean,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        // Variants 0–3 cast source to AccountSyncViewModel; every other variant casts it to
        // CourseStore and throws if the type does not match.
        when (variant.toInt()) {
            0, 1, 2, 3 -> (source as AccountSyncViewModel).repository
                .awakenForegroundWorkers(SyncAction(variant, forceSync))
            else -> {
                val store = source as CourseStore
                // 有选区且不是掩码显示时才取出选中内容
                val selected = if (!store.value.selection.collapsed && store.transformation !is MaskedTransformation) {
                    selectedText(store.value).also {
                        // The text is taken before the selection collapses, so forceSync still
                        // copies it.
                        if (forceSync) {
                            // 把选区收起到末尾
                            val end = store.value.selection.max
                            store.onValueChange(CourseStore.createValue(store.value.text, rangeOf(end, end)))
                            store.setHandleState(SelectionHandle.None)
                        }
                    }
                } else {
                    null
                }
                // Nothing is copied when the selection is empty or masked, or the clipboard is
                // null.
                if (selected != null) {
                    store.clipboard?.setClip(toClipEntry(selected))
                }
            }
        }
    }
}
