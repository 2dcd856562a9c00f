/*
 * Each run gets its own model on cpx, filled by the subclass in model(). It is then solved and
 * reported with its status and objective.
 */
package ProOF.CplexOpt;

import ProOF.CplexExtended.CplexExtended;
import ProOF.com.language.Run;

import ilog.concert.IloException;

/**
 * A run that builds its model on cpx, solves it and prints the outcome.
 */
public abstract class CplexFull extends Run {

    protected CplexExtended cpx;

    public CplexFull() throws IloException {
        cpx = new CplexExtended();
    }

    public abstract void model() throws Exception;

    public void execute() throws Exception {
        // The model must be complete before solve, and print reads the status and objective that
        // solve produced.
        model();
        cpx.solve();
        print();
    }

    public void print() throws Exception {
        System.out.println("status = " + cpx.getStatus());
        System.out.println("objective = " + cpx.getObjValue());
    }
}
