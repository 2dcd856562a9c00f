// Stand-in for the commercial CPLEX library, which cannot be had here (see README): only the
// members that this project calls; the model is handed on to ojAlgo, which solves it.
package ilog.cplex;

import ilog.concert.IloException;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;

import java.util.Map;
import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Optimisation;
import org.ojalgo.optimisation.Variable;

public class IloCplex {

    private final ExpressionsBasedModel model = new ExpressionsBasedModel();
    private IloNumExpr objective;
    private Optimisation.Result result;

    public IloCplex() throws IloException {
    }

    public IloNumVar numVar(double lb, double ub, String name) throws IloException {
        Variable var = model.addVariable(name).lower(lb);
        if (ub < Double.POSITIVE_INFINITY) {
            var.upper(ub);
        }
        return new IloNumVar(model.indexOf(var));
    }

    public IloNumVar boolVar(String name) throws IloException {
        return new IloNumVar(model.indexOf(model.addVariable(name).binary()));
    }

    public IloNumExpr constant(double value) throws IloException {
        IloNumExpr expr = new IloNumExpr();
        expr.constant = value;
        return expr;
    }

    public IloNumExpr prod(double coef, IloNumExpr expr) throws IloException {
        IloNumExpr product = new IloNumExpr();
        expr.terms.forEach((index, c) -> product.terms.put(index, coef * c));
        product.constant = coef * expr.constant;
        return product;
    }

    public IloNumExpr prod(IloNumExpr expr, double coef) throws IloException {
        return prod(coef, expr);
    }

    public IloNumExpr sum(IloNumExpr... exprs) throws IloException {
        IloNumExpr sum = new IloNumExpr();
        for (IloNumExpr expr : exprs) {
            expr.terms.forEach((index, c) -> sum.terms.merge(index, c, Double::sum));
            sum.constant += expr.constant;
        }
        return sum;
    }

    /**
     * Returns nothing, whereas CPLEX's addMaximize returns the IloObjective it adds.
     */
    public void addMaximize(IloNumExpr expr) throws IloException {
        objective = expr;
        expr.terms.forEach((index, c) -> model.getVariable(index).weight(c));
    }

    /**
     * The constraint methods here return nothing, whereas CPLEX returns the IloRange or constraint
     * that was added.
     */
    public void addEq(IloNumExpr a, IloNumExpr b) throws IloException {
        constraint(a, b, true, true);
    }

    public void addEq(IloNumExpr a, double b) throws IloException {
        constraint(a, constant(b), true, true);
    }

    public void addLe(IloNumExpr a, double b) throws IloException {
        constraint(a, constant(b), false, true);
    }

    public void addGe(IloNumExpr a, IloNumExpr b) throws IloException {
        constraint(a, b, true, false);
    }

    /**
     * a - b bounded below and/or above by 0, its constant moved to the bound.
     */
    private void constraint(IloNumExpr a, IloNumExpr b, boolean lower, boolean upper) throws IloException {
        IloNumExpr difference = sum(a, prod(-1.0, b));
        Expression expr = model.addExpression();
        difference.terms.forEach((index, c) -> expr.set(index.intValue(), c.doubleValue()));
        if (lower) {
            expr.lower(-difference.constant);
        }
        if (upper) {
            expr.upper(-difference.constant);
        }
    }

    public boolean solve() throws IloException {
        result = model.maximise();
        return result.getState().isFeasible();
    }

    /**
     * Returns ojAlgo's Optimisation.State, whereas CPLEX returns an IloCplex.Status.
     */
    public Optimisation.State getStatus() throws IloException {
        return result.getState();
    }

    /**
     * Before solve, result is null and this throws NullPointerException, whereas CPLEX throws an
     * IloException.
     */
    public double getObjValue() throws IloException {
        return value(objective);
    }

    public double[] getValues(IloNumVar[] vars) throws IloException {
        double[] values = new double[vars.length];
        for (int i = 0; i < vars.length; i++) {
            values[i] = value(vars[i]);
        }
        return values;
    }

    private double value(IloNumExpr expr) {
        double value = expr.constant;
        for (Map.Entry<Integer, Double> term : expr.terms.entrySet()) {
            value += term.getValue() * result.doubleValue(term.getKey());
        }
        return value;
    }
}
