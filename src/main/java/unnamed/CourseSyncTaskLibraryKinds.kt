package unnamed

/**
 * Variants 4 and up of the merged CourseSyncTask: foundation's text-field copy to the clipboard
 * (TextFieldSelectionManager.copy), a copy of library code that no built file makes. Kept here, out of the build;
 * CourseSyncTask.kt keeps the app's variants 0-3.
 */
class CourseSyncTaskLibraryKinds(
    private val source: Any,
    private val forceSync: Boolean,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        when (variant.toInt()) {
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
