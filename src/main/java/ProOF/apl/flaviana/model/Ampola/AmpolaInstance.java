/*
 * Loads the data for the Ampola model from an OPL-style .dat file. It reads the counts A, T and
 * ka, the per-period bound C, then the vectors and matrices. AmpolaModel reads these fields
 * directly: Ii0, Ci and Pi indexed by i, Dit and Rit by [i][t], and Qika by [i][ka]. load must run
 * before the model is built.
 */
package ProOF.apl.flaviana.model.Ampola;

import ProOF.com.Linker.LinkerParameters;
import ProOF.opt.abst.problem.Instance;
import ProOF.utilities.uIO;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class AmpolaInstance extends Instance {

    public String name() {
        return "Model1";
    }
    int A, T, ka;
    double C;
    public double[] Ii0, Ci, Pi; 
    public double[][] Dit,Rit;
    public double[][] Qika;
 

    private File file;

    public void parameters(LinkerParameters link) throws Exception {
        file = link.File("Instances for Model1", null, new String[]{"dat"});
    }

    public void load() throws FileNotFoundException {
        // Values are read in exactly this sequence, so the .dat file must list them in the same
        // order with matching sizes.
        try (Scanner sc = new Scanner(file)) {
            A = uIO.ReadIntOpl(sc);
            T = uIO.ReadIntOpl(sc);
            ka = uIO.ReadIntOpl(sc);
            C = uIO.ReadDoubleOpl(sc);
            Ii0 = uIO.ReadVectorDoubleOpl(sc);
            Dit = uIO.ReadMatrixDoubleOpl(sc);
            Rit = uIO.ReadMatrixDoubleOpl(sc);
            Ci = uIO.ReadVectorDoubleOpl(sc);
            Pi = uIO.ReadVectorDoubleOpl(sc);
            Qika = uIO.ReadMatrixDoubleOpl(sc);
        }
       
    }
}
