/*
 * The contract for crossover operators that a problem registers and that Crossover finds by type.
 */
package ProOF.gen.operator;

import ProOF.com.language.Approach;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.codification.Codification;

public abstract class oCrossover extends Approach {

    /**
     * Returns the child's codification; the parents stay as they are.
     */
    public abstract Codification crossover(Problem prob, Codification a, Codification b) throws Exception;
}
