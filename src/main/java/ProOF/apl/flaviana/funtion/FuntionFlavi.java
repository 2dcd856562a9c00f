/*
 * Defines a three-variable real test function with each variable in [0,10]. F decodes lambda into
 * that box and returns the linear cost C·x. G decodes the same lambda and adds, for each of the
 * two rows, how far A·x falls short of b. At x = (0,0,0) the shortfalls are 0.3 and 0.5, so G =
 * 0.8.
 */
package ProOF.apl.flaviana.funtion;

import ProOF.gen.codification.FunctionSingle.RealSingle;

public class FuntionFlavi extends RealSingle {

    public String name() {
        return "F-Flavi";
    }

    private double[] lb = {0, 0, 0};
    private double[] ub = {10, 10, 10};
    private double[] C = {0.56, 0.81, 0.46};
    private double[] b = {0.3, 0.5};
    private double[][] A = {{0.2, 0.5, 0.4}, {0.6, 0.4, 0.4}};

    public int size() throws Exception {
        return col;
    }

    /**
     * Field initializers run in textual order, so this reads C after it is set and holds 3.
     */
    private int col = C.length;

    protected double F(double[] lambda) throws Exception {
        double custo = 0;
        double[] x = decode(lambda, lb, ub);
        for (int j = 0; j < size(); j++) {
            custo += C[j] * x[j];
        }
        return custo;
    }

    protected double G(double[] lambda) throws Exception {
        double penalidade = 0;
        double[] x = decode(lambda, lb, ub); 
        for (int i = 0; i < A.length; i++) {
            double p = b[i];
            for (int j = 0; j < size(); j++) {
                p -= A[i][j] * x[j];
            }
            penalidade += Math.max(p, 0);
        }

        return penalidade;
    }
}
