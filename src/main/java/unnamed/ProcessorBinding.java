/*
 * Binding that passes its processor and guard straight to BindingBase.
 */
package unnamed;

public final class ProcessorBinding extends BindingBase {

    public ProcessorBinding(BindingProcessor processor, xj1 guard) {
        super(processor, guard);
    }
}
