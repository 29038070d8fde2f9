/*
 * sample packs its three inputs into a long with packIndex and passes that with the inputs to
 * sampleY; a wraps this sampler in a new uw.
 */
package unnamed;

public interface FloatSampler extends gb {
    @Override
    default bm2 a(yi2 yi) {
        return new uw(this);
    }

    default float sample(float f, float f2, float f3) {
        return sampleY(packIndex(f, f2, f3), f, f2, f3);
    }

    float sampleX(long j, float f, float f2, float f3);

    float sampleY(long j, float f, float f2, float f3);

    long packIndex(float f, float f2, float f3);
}
