/*
 * The contract for an operator that changes a codification in place.
 */
package ProOF.gen.operator;

import ProOF.com.language.Approach;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.codification.Codification;

public abstract class oMutation extends Approach {

    public abstract void mutation(Problem prob, Codification codif) throws Exception;
}
