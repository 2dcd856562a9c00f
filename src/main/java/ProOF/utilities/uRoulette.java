/*
 * Builds cumulative weights once and draws slots from them with the given Random. A draw picks a
 * uniform point below the total and scans for the first cumulative weight above it.
 */
package ProOF.utilities;

import java.util.Random;

/**
 * A wheel of n slots whose weights fall linearly from first (slot 0) to last (slot n-1).
 */
public class uRoulette {

    private final Random rnd;
    private final double[] accumulated;

    public uRoulette(Random rnd, double first, double last, int n) {
        this.rnd = rnd;
        accumulated = new double[n];
        double total = 0;
        for (int k = 0; k < n; k++) {
            // With first 10, last 1 and n 5, the weights are 10, 7.75, 5.5, 3.25 and 1, so
            // accumulated is 10, 17.75, 23.25, 26.5, 27.5. With n 1, the only weight is first.
            total += n > 1 ? first + (last - first) * k / (n - 1) : first;
            accumulated[k] = total;
        }
    }

    /**
     * A slot in [0, n), drawn with probability proportional to its weight.
     */
    public int roulette_wheel() {
        // r lies in [0, total), so the scan below stops at the last slot at the latest, provided
        // the total is positive. With n 0, this index is -1 and throws.
        double r = rnd.nextDouble() * accumulated[accumulated.length - 1];
        int k = 0;
        // In the example above, r = 15 passes slot 0 and stops at slot 1.
        while (accumulated[k] <= r) {
            k++;
        }
        return k;
    }
}
