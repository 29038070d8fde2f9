/*
 * Advances a damped spring toward target over elapsedMillis in closed form. frequency serves as
 * the natural angular frequency, and dampingRatio picks the overdamped, critical or underdamped
 * solution. The new position and velocity come back as two floats packed into one long.
 */
package unnamed;

public final class SpringSolver {
    public float target;
    public double frequency;
    public float dampingRatio;

    /**
     * Keeps no state between calls: the same fields and inputs always give the same result.
     */
    public final long update(float position, float velocity, long elapsedMillis) {
        float displacement = position - this.target;
        // Milliseconds become seconds; for example, 16 ms becomes 0.016 s.
        double time = elapsedMillis / 1000.0;
        float ratio = this.dampingRatio;
        double dampingRatioSquared = (double) ratio * ratio;
        double omega = this.frequency;

        // Handle different damping ratios (overdamped, critically damped, underdamped)
        double newDisplacement;
        double newVelocity;

        if (ratio > 1.0) {
            // Overdamped
            double sqrtTerm = Math.sqrt(dampingRatioSquared - 1.0) * omega;
            // r1 and r2 are the two real roots of s² + 2ζωs + ω² = 0. Example with ζ = 2 and ω =
            // 1: sqrtTerm ≈ 1.732, r1 ≈ -0.268 and r2 ≈ -3.732.
            double r1 = -ratio * omega + sqrtTerm;
            double r2 = -ratio * omega - sqrtTerm;

            // c1 + c2 equals displacement, and c1·r2 + c2·r1 works out to velocity, so the curve
            // matches both inputs at time 0.
            double c2 = (r2 * displacement - velocity) / (r2 - r1);
            double c1 = displacement - c2;

            double term1 = c1 * Math.exp(r2 * time);
            double term2 = c2 * Math.exp(r1 * time);
            newDisplacement = term1 + term2;

            double velDerivative1 = Math.exp(r2 * time) * (c1 * r2);
            double velDerivative2 = Math.exp(r1 * time) * (c2 * r1);
            newVelocity = velDerivative1 + velDerivative2;
        } else if (ratio == 1.0f) {
            // Critically damped
            double c2 = velocity + omega * displacement;
            double term = Math.exp(-omega * time);
            newDisplacement = (displacement + c2 * time) * term;
            newVelocity = c2 * term - omega * newDisplacement;
        } else {
            // Underdamped
            double oscillation = omega * Math.sqrt(1.0 - dampingRatioSquared);
            // c2 makes the derivative at time 0 equal velocity. Example with ζ = 0, ω = 1,
            // displacement 1 and velocity 0: c2 = 0 and the displacement is cos(t).
            double c2 = (1.0 / oscillation) * (ratio * omega * displacement + velocity);

            double cosTerm = displacement * Math.cos(oscillation * time);
            double sinTerm = c2 * Math.sin(oscillation * time);
            double expTerm = Math.exp(-ratio * omega * time);
            newDisplacement = expTerm * (cosTerm + sinTerm);

            double velSinTerm = -oscillation * displacement * Math.sin(oscillation * time);
            double velCosTerm = oscillation * c2 * Math.cos(oscillation * time);
            newVelocity = expTerm * (velSinTerm + velCosTerm) - ratio * omega * newDisplacement;
        }

        // Convert displacement back to absolute position
        float newPosition = (float) (newDisplacement + target);

        // Pack position and velocity into a long
        long packed = (long) Float.floatToRawIntBits(newPosition) << 32;
        // Position fills the high 32 bits and velocity the low 32. The mask keeps a negative
        // velocity's sign extension from overwriting the position bits.
        long packedVelocity = (long) Float.floatToRawIntBits((float) newVelocity) & 0xFFFFFFFFL;
        return packed | packedVelocity;
    }
}
