/*
 * Connects an AmpolaInstance to the CPLEX runner. services registers the instance. start creates
 * an AmpolaModel over that instance and the solver. model() adds the variables, objective and
 * constraints, and print adds the stock values. start must run before model and print, because the
 * model object is created there.
 */
package ProOF.apl.flaviana.model.Ampola;

import ProOF.CplexOpt.CplexFull;
import ProOF.com.Linker.LinkerApproaches;

import ilog.concert.IloException;

public class AmpolaCplex extends CplexFull {

    public AmpolaCplex() throws IloException {
    }
	public AmpolaInstance inst = new AmpolaInstance();
    private AmpolaModel model;

    @Override
    public void services(LinkerApproaches link) throws Exception {
        super.services(link);
        // The object returned by link.add replaces the default instance, and this is the one start
        // passes to the model.
        inst = (AmpolaInstance) link.add(inst);
    }

    public String name() {
        return "Ampolas-Cplex";
    }

    @Override
    public void start() throws Exception {
        super.start();
        model = new AmpolaModel(inst, cpx);
    }

    public void model() throws Exception {
        model.model();
    }

    @Override
    public void print() throws Exception {
        super.print();
        model.print();
    }
}
