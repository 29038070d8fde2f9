/*
 * Base for a callback that registers with a dispatcher through a registration record and can
 * remove itself or change its attached flag. remove unlinks it from the registration and from the
 * dispatcher's handler sets. If this callback was the active one, remove also clears the
 * dispatcher's active state, and in every case it asks the dispatcher to refresh. setAttached
 * refreshes the dispatcher only when the flag actually changes.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SubscriptionNode {

    public Geometry picker;

    public boolean attached;

    public CallbackRegistration registry;



    public void onCancel() {

    }



    public abstract void onHandle();



    public void onStarted(ProgressEvent event) {

    }



    public void onProgressed(ProgressEvent event) {

        // getClass rejects a null event.
        event.getClass();

    }



    public final void remove() {

        CallbackRegistration registration = this.registry;

        // Nothing happens when the callback is unregistered or the registration no longer holds
        // it; after a first remove, registry is null, so a second call does nothing.
        if (registration != null && ((LinkedHashSet) registration.callbacks).remove(this)) {

            Object owner = registration.dispatcher;

            BackDispatcher dispatcher = (BackDispatcher) owner;

            if (equals(dispatcher.activeCallback)) {

                // onCancel runs only when the active state is -1, but the active callback, state
                // and event are reset in either case.
                if (dispatcher.activeState == -1) {

                    onCancel();

                }

                dispatcher.activeCallback = null;

                dispatcher.activeState = 0;

                dispatcher.activeEvent = null;

            }

            dispatcher.handlers.remove(this);

            dispatcher.enabledHandlers.remove(this);

            // With registry cleared, later remove or setAttached calls no longer reach this
            // dispatcher.
            this.registry = null;

            ((BackDispatcher) owner).refresh();

        }

    }



    public final void setAttached(boolean attached) {

        if (this.attached != attached) {

            this.attached = attached;

            CallbackRegistration registration = this.registry;

            if (registration != null) {

                ((BackDispatcher) registration.dispatcher).refresh();

            }

        }

    }

}
