// Stand-in for the commercial CPLEX library, which cannot be had here (see README): a variable of
// the model, by its index.
package ilog.concert;

public class IloNumVar extends IloNumExpr {

    /**
     * A public constructor taking an index; in CPLEX, IloNumVar is an interface.
     */
    public IloNumVar(int index) {
        terms.put(index, 1.0);
    }
}
