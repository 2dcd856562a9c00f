/*
 * Links the run's Problem and oInitialization through need, then fills an existing solution's
 * codification in place. Both must already have been added when this node is linked.
 */
package ProOF.gen.operator;

import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.language.Approach;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.Solution;

/**
 * Applies the problem's oInitialization to a solution, in place.
 */
public class Initialization extends Approach {

    public static final Initialization obj = new Initialization();
    private Problem problem;
    private oInitialization init;

    public String name() {
        return "Initialization";
    }

    @Override
    public void services(LinkerApproaches link) throws Exception {
        problem = (Problem) link.need(Problem.class, problem);
        init = (oInitialization) link.need(oInitialization.class, init);
    }

    public void initialize(Solution sol) throws Exception {
        // Only the codification changes; the fitness keeps its old value until evaluate is called
        // again.
        init.initialize(problem, sol.codif());
    }
}
