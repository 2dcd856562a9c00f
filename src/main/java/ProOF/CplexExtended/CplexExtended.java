/*
 * Adds helpers to IloCplex that create grids of variables named after their indices, build sums
 * term by term, and read or print solved values as matrices. The grid builders call only the
 * inherited numVar and boolVar, so every variable belongs to this same model. getValues and print
 * are meant for use after solve.
 */
package ProOF.CplexExtended;

import ilog.concert.IloException;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

/**
 * IloCplex with arrays of named variables, running sums and matrix output.
 */
public class CplexExtended extends IloCplex {

    public CplexExtended() throws IloException {
    }

    public IloNumVar[][] numVarArray(int n1, int n2, double lb, double ub, String name) throws IloException {
        IloNumVar[][] var = new IloNumVar[n1][n2];
        for (int i = 0; i < n1; i++) {
            for (int j = 0; j < n2; j++) {
                // Every cell gets the same bounds. With name x, the cell in row 0, column 1 is
                // named x[0][1].
                var[i][j] = numVar(lb, ub, name + "[" + i + "][" + j + "]");
            }
        }
        return var;
    }

    public IloNumVar[][][] numVarArray(int n1, int n2, int n3, double lb, double ub, String name) throws IloException {
        IloNumVar[][][] var = new IloNumVar[n1][][];
        for (int i = 0; i < n1; i++) {
            // Each slice reuses the two-dimensional builder with name[i] as its prefix, so cells
            // are still named name[i][j][k].
            var[i] = numVarArray(n2, n3, lb, ub, name + "[" + i + "]");
        }
        return var;
    }

    public IloNumVar[][][] boolVarArray(int n1, int n2, int n3, String name) throws IloException {
        IloNumVar[][][] var = new IloNumVar[n1][n2][n3];
        for (int i = 0; i < n1; i++) {
            for (int j = 0; j < n2; j++) {
                for (int k = 0; k < n3; k++) {
                    var[i][j][k] = boolVar(name + "[" + i + "][" + j + "][" + k + "]");
                }
            }
        }
        return var;
    }

    /**
     * sum + coef * var, or coef * var when sum is null.
     */
    public IloNumExpr SumProd(IloNumExpr sum, double coef, IloNumVar var) throws IloException {
        // A loop can start from null, so no zero constant enters the sum as its first term.
        return sum == null ? prod(coef, var) : sum(sum, prod(coef, var));
    }

    public double[][] getValues(IloNumVar[][] var) throws IloException {
        double[][] values = new double[var.length][];
        for (int i = 0; i < var.length; i++) {
            // Calls the inherited one-dimensional getValues row by row, so a jagged var gives a
            // jagged result.
            values[i] = getValues(var[i]);
        }
        return values;
    }

    public void print(String name, String format, double[][] matrix) {
        System.out.println(name + " =");
        for (double[] row : matrix) {
            for (double x : row) {
                // The format must carry its own width because no separator is added: with %10.2f,
                // the value 4 prints as six spaces followed by 4.00.
                System.out.printf(format, x);
            }
            System.out.println();
        }
    }
}
