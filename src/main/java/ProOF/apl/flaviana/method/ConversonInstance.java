/*
 * Reads a text instance made of a name line, an optimal value, a size N and an N×N cost matrix. It
 * then writes these values as an OPL-style .dat file in the working directory, named after the
 * source. load must run before execute, because execute writes the fields that load fills.
 */
package ProOF.apl.flaviana.method;

import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.Linker.LinkerParameters;
import ProOF.com.Linker.LinkerResults;
import ProOF.com.Linker.LinkerValidations;
import ProOF.com.language.Run;
import ProOF.utilities.uIO;

import java.io.File;
import java.util.Formatter;
import java.util.Scanner;

public class ConversonInstance extends Run {
    private File file;
    public double optimal;
    public int N;
    public double[][] Cij;
    public String nome_original;
    


    public String name() {
        return "ConversonInstance";
    }

    public void parameters(LinkerParameters link) throws Exception {
        file = link.File("File for TSP", null, new String[]{"txt"});
    }

    @Override
    public void load() throws Exception {
        // The layout is fixed. The first line is skipped. Each nextLine after a number consumes
        // the rest of that line, and the second nextLine skips one more line. Each matrix row must
        // hold N numbers followed by a line end.
        try (Scanner sc = new Scanner(file)) {
            sc.nextLine();//Name
            optimal = sc.nextDouble();
            sc.nextLine();
            sc.nextLine();
            N = sc.nextInt();
            sc.nextLine();
            sc.nextLine();
            Cij = new double[N][N];
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < N; j++) {
                    Cij[i][j] = sc.nextDouble();
                }
                sc.nextLine();
            }
            // The output base name comes from the uIO helper, which is passed the scanner
            // positioned after the matrix.
            nome_original =  uIO.ReadTrueNameWithOutExt(sc, "txt");
        }
    }

    public void execute() throws Exception {
    // Formatter on a File truncates any existing file of that name, so a rerun overwrites the
    // previous output.
    Formatter out = new Formatter (new File ("./", nome_original +".dat") );  
    uIO.WriteDoubleOpl(out, optimal,"optimal");
    uIO.WriteIntOpl(out, N,"N");
    uIO.WriteMatrixDoubleOpl(out, Cij, "Cij");
    out.close();
    }

    public String description() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void services(LinkerApproaches link) throws Exception {
        
    }

    @Override
    public void start() throws Exception {
       
    }

    public boolean validation(LinkerValidations link) throws Exception {
      throw new UnsupportedOperationException("Not supported yet.");
    }

    public void results(LinkerResults link) throws Exception {
       
    }
    
}
