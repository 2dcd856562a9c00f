/*
 * Pairs a codification with a fitness that only this package sets, in practice Problem.evaluate.
 */
package ProOF.opt.abst.problem.meta;

import ProOF.opt.abst.problem.meta.codification.Codification;

/**
 * Ordered by fitness, lower is better.
 */
public class Solution implements Comparable<Solution> {

    private final Codification codif;
    /**
     * Package-private, and 0 until the solution is evaluated.
     */
    double fitness;

    Solution(Codification codif) {
        this.codif = codif;
    }

    public Codification codif() {
        return codif;
    }

    public boolean LE(Solution other) {
        return fitness <= other.fitness;
    }

    public boolean EQ(Solution other) {
        // Exact equality, so two NaN fitnesses are not equal.
        return fitness == other.fitness;
    }

    public int compareTo(Solution other) {
        // Double.compare places NaN after every number and -0.0 before 0.0, unlike LE.
        return Double.compare(fitness, other.fitness);
    }
}
