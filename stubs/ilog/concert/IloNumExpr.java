// Stand-in for the commercial CPLEX library, which cannot be had here (see README): a linear
// expression, the coefficient of each variable by its index in the model, plus a constant.
package ilog.concert;

import java.util.HashMap;
import java.util.Map;

/**
 * A class with public fields here, whereas CPLEX declares IloNumExpr as an interface.
 */
public class IloNumExpr {

    public final Map<Integer, Double> terms = new HashMap<>();
    public double constant;
}
