/*
 * Runs one of two deferred jobs, chosen by kind, and casts the three untyped fields to different
 * types in each branch. Kind 0 starts an action mode on a toolbar's view for a menu. It closes the
 * session when no action mode comes back. Any other kind loads an emoji font configuration from a
 * context and gives the thread pool to that configuration's loader. It then starts loading with a
 * callback, and any failure is reported to the callback before the pool is shut down.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundTask implements Runnable {

    public final Object target;

    public final Object listener;

    public final Object resource;

    /**
     * Kind 0 picks the toolbar branch and every other value picks the font branch, so target,
     * listener and resource must hold the types that branch casts them to.
     */
    public final byte kind;

    public BackgroundTask(Object target, Object listener, Object resource, byte kind) {

        this.kind = kind;

        this.target = target;

        this.listener = listener;

        this.resource = resource;

    }



    @Override
    public final void run() {

        switch (this.kind) {

            case 0:

                FloatingToolbar toolbar = (FloatingToolbar) this.target;

                ToolbarMenu menu = (ToolbarMenu) this.listener;

                ToolbarSession session = (ToolbarSession) this.resource;

                // The started action mode is stored on the toolbar; a null result means the view
                // started none.
                toolbar.actionMode = toolbar.view.startActionMode(new ActionModeCallbackWrapper(menu), 1);

                if (toolbar.actionMode == null) {

                    // No action mode was started, so the session is closed at once.
                    session.close();

                    return;

                }

                return;

            default:

                EmojiContextHolder holder = (EmojiContextHolder) this.target;

                LoadCallback callback = (LoadCallback) this.listener;

                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.resource;

                try {

                    FontProviderConfig config = Objects2.loadFontConfig(holder.context);

                    if (config != null) {

                        MetadataLoader metadataLoader = (MetadataLoader) config.loader;

                        FontLoader fontLoader = (FontLoader) metadataLoader;

                        // The executor is assigned while holding the loader's own lock, so code
                        // that synchronizes on that lock sees the new executor.
                        synchronized (fontLoader.lock) {

                            fontLoader.executor = threadPoolExecutor;

                        }

                        ((MetadataLoader) config.loader).load(new LoaderCallback(callback, threadPoolExecutor));

                        return;

                    }

                    // A null configuration means no provider was found; throwing here sends that
                    // case through the same failure handling below.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");

                } catch (Throwable th) {

                    // Every failure in this branch, whether thrown by loading or by the missing
                    // provider, reaches the callback, and the pool passed in for this load is then
                    // shut down.
                    callback.onFailed(th);

                    threadPoolExecutor.shutdown();

                    return;

                }

        }

    }

}
