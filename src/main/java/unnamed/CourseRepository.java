/*
 * Holds a view model that is built on first use. The four producer fields must be set before the
 * first getValue. That call wraps them in one ViewModelLazy, and later calls reuse it to resolve
 * the model from the store and factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** MainActivity's view model, made from its store, factory and extras on first use. */
public final class CourseRepository implements Lazy<ViewModel> {
    public KClass<? extends ViewModel> modelClass;
    public Function0<ViewModelProvider.Factory> factoryProducer;
    public Function0<ViewModelStore> storeProducer;
    public Function0<CreationExtras> extrasProducer;
    private ViewModelLazy<? extends ViewModel> lazy;

    @Override
    public ViewModel getValue() {
        // The wrapper is created only once, so later changes to the producer fields have no effect
        // after the first read.
        if (this.lazy == null) {
            this.lazy = new ViewModelLazy<>(this.modelClass, this.storeProducer, this.factoryProducer, this.extrasProducer);
        }
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        // Stays false until the first getValue has both created the wrapper and made it resolve
        // its model.
        return this.lazy != null && this.lazy.isInitialized();
    }
}
