/*
 * Property reference with no bound receiver, built from a name and signature. invoke never returns
 * normally: it runs resolve, which either throws or passes resolution on, and then throws a
 * NullPointerException itself.
 */
package unnamed;

public final class JavaSyntheticPropertyReference extends PropertyReferenceBase implements PropertySymbol, Consumer {

    public JavaSyntheticPropertyReference(String name, String signature) {

        super(NoReceiver.INSTANCE, ReferenceOwner.class, name, signature, 1);

    }

    @Override
    public final CallableSymbol computeReflected() {
        // The reference reports itself as its reflected form; the getClass call only fails fast if
        // the factory is null.
        ReflectionHolder.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {

        resolve();

        throw null;

    }



    public final void resolve() {

        // syntheticJavaProperty is inherited state; when it is set, reflection is refused before
        // any lookup.
        if (syntheticJavaProperty) {

            throw new UnsupportedOperationException(

                    "Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980"

            );

        }

        // If the reflected symbol is another reference, resolution is passed to it. If it is this
        // same reference, no reflection implementation replaced it, and an error is thrown.
        CallableSymbol reflected = getReflected();

        if (reflected != this) {

            ((JavaSyntheticPropertyReference) (PropertySymbol) reflected).resolve();

        } else

            throw new ReflectionUnavailableError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");

    }



}
