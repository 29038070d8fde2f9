package unnamed

class CourseSyncTask(
    private val source: Any,
    private val forceSync: Boolean,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        // Variants 0–3 cast source to AccountSyncViewModel; the other variants are the library's,
        // out of the build in CourseSyncTaskLibraryKinds.kt.
        when (variant.toInt()) {
            0, 1, 2, 3 -> (source as AccountSyncViewModel).repository
                .awakenForegroundWorkers(SyncAction(variant, forceSync))
            else -> throw IllegalArgumentException("CourseSyncTask variant $variant")
        }
    }
}
