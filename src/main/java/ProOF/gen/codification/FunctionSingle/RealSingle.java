/*
 * A minimisation problem over size() real variables held as keys. decode scales each key into [lb,
 * ub]. The problem's services register random-key initialization, uniform crossover and one-key
 * mutation as nodes, so Initialization and Crossover can find them through need. All three
 * operators draw from the problem's shared rnd.
 */
package ProOF.gen.codification.FunctionSingle;

import ProOF.com.Linker.LinkerApproaches;
import ProOF.gen.operator.oCrossover;
import ProOF.gen.operator.oInitialization;
import ProOF.gen.operator.oMutation;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.codification.Codification;

import java.util.Arrays;

/**
 * A function of size() real variables, coded as random keys in [0,1]; the fitness is the cost F
 * plus the penalty G, minimised.
 */
public abstract class RealSingle extends Problem {

    public abstract int size() throws Exception;

    protected abstract double F(double[] lambda) throws Exception;

    protected abstract double G(double[] lambda) throws Exception;

    protected double[] decode(double[] lambda, double[] lb, double[] ub) {
        double[] x = new double[lambda.length];
        for (int j = 0; j < x.length; j++) {
            // Linear scaling: with lb 2, ub 6 and key 0.25, x is 2 + 0.25 * 4 = 3.
            x[j] = lb[j] + lambda[j] * (ub[j] - lb[j]);
        }
        return x;
    }

    protected Codification build_codif() throws Exception {
        // Keys start at zero until an initialization fills them.
        return new Keys(new double[size()]);
    }

    protected double fitness(Codification codif) throws Exception {
        double[] lambda = ((Keys) codif).keys;
        return F(lambda) + G(lambda);
    }

    @Override
    public void services(LinkerApproaches link) throws Exception {
        link.add(new oInitialization() {
            public String name() {
                return "Random keys";
            }

            public void initialize(Problem prob, Codification codif) {
                double[] keys = ((Keys) codif).keys;
                for (int j = 0; j < keys.length; j++) {
                    // nextDouble lies in [0, 1), so a key never reaches 1.
                    keys[j] = rnd.nextDouble();
                }
            }
        });
        link.add(new oCrossover() {
            public String name() {
                return "Uniform";
            }

            public Codification crossover(Problem prob, Codification a, Codification b) {
                // The child starts as a copy of a, so neither parent is changed. Each key is then
                // taken from b with probability one half.
                double[] child = ((Keys) a).keys.clone();
                for (int j = 0; j < child.length; j++) {
                    if (rnd.nextBoolean()) {
                        child[j] = ((Keys) b).keys[j];
                    }
                }
                return new Keys(child);
            }
        });
        link.add(new oMutation() {
            public String name() {
                return "Re-draw one key";
            }

            public void mutation(Problem prob, Codification codif) {
                double[] keys = ((Keys) codif).keys;
                // Changes the keys in place. With zero keys, nextInt(0) throws
                // IllegalArgumentException.
                keys[rnd.nextInt(keys.length)] = rnd.nextDouble();
            }
        });
    }

    /**
     * Wraps the key array. The operators above cast to it, so they accept only codifications built
     * by this class.
     */
    private static class Keys extends Codification {

        private final double[] keys;

        private Keys(double[] keys) {
            this.keys = keys;
        }

        public Codification copy() {
            // Cloning the array keeps a copy independent of later in-place mutation.
            return new Keys(keys.clone());
        }

        @Override
        public String toString() {
            return Arrays.toString(keys);
        }
    }
}
