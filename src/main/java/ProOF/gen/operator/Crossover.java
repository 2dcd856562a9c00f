/*
 * Links the run's Problem and its oCrossover through need, then wraps each child codification as a
 * new Solution of that problem. Both must already have been added when this node is linked.
 */
package ProOF.gen.operator;

import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.language.Approach;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.Solution;

/**
 * Applies the problem's oCrossover; the child is a new solution, not yet evaluated.
 */
public class Crossover extends Approach {

    public static final Crossover obj = new Crossover();
    private Problem problem;
    private oCrossover cross;

    public String name() {
        return "Crossover";
    }

    @Override
    public void services(LinkerApproaches link) throws Exception {
        // need ignores its second argument and returns the first matching node in link order.
        problem = (Problem) link.need(Problem.class, problem);
        cross = (oCrossover) link.need(oCrossover.class, cross);
    }

    public Solution crossover(Solution a, Solution b) throws Exception {
        // The new Solution's fitness is 0 until Problem.evaluate sets it.
        return problem.build_sol(cross.crossover(problem, a.codif(), b.codif()));
    }
}
