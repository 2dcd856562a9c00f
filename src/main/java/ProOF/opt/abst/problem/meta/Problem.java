/*
 * Builds solutions from subclass codifications and scores them with the subclass fitness, keeping
 * a separate copy of the best seen. evaluate is the only place that sets fitness and updates best.
 * results writes the best fitness and the best codification's toString.
 */
package ProOF.opt.abst.problem.meta;

import ProOF.com.Linker.LinkerResults;
import ProOF.com.language.Approach;
import ProOF.opt.abst.problem.meta.codification.Codification;

import java.util.Random;

/**
 * Builds and evaluates solutions, and keeps a copy of the best one evaluated.
 */
public abstract class Problem extends Approach {

    /**
     * Unseeded, so results differ between runs. Operators defined inside subclasses draw from it.
     */
    public final Random rnd = new Random();
    private Solution best;

    protected abstract Codification build_codif() throws Exception;

    protected abstract double fitness(Codification codif) throws Exception;

    public Solution build_sol() throws Exception {
        return new Solution(build_codif());
    }

    public Solution build_sol(Codification codif) {
        return new Solution(codif);
    }

    public void evaluate(Solution sol) throws Exception {
        sol.fitness = fitness(sol.codif());
        // The comparison is strict, so among equal fitnesses the first one is kept, and a NaN
        // fitness never replaces best.
        if (best == null || sol.fitness < best.fitness) {
            // Copying keeps best unchanged when sol is later mutated in place.
            best = new Solution(sol.codif().copy());
            best.fitness = sol.fitness;
        }
    }

    @Override
    public void results(LinkerResults link) throws Exception {
        // If evaluate was never called, best is null and this line throws NullPointerException.
        link.write("best fitness", best.fitness);
        link.write("best", best.codif());
    }
}
