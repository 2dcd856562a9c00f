/*
 * Builds a mixed-integer model in CPLEX over indices i < A, t < T and ka < inst.ka. The variables
 * are binary Sitka and yitka and non-negative Pitka, Qitka and Iit. The objective maximizes the
 * sum of Ci times Pitka. The constraints link inventory, the per-period bound, Pitka, Qitka and
 * the binaries. model() must run before print, and print needs a solved model to read values from.
 */
package ProOF.apl.flaviana.model.Ampola;

import ProOF.CplexExtended.CplexExtended;

import ilog.concert.IloException;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;

public class AmpolaModel {

    public final AmpolaInstance inst;
    public final CplexExtended cpx;
    public IloNumVar[][][] Pitka, Qitka, yitka, Sitka;
    public IloNumVar[][] Iit;

    public AmpolaModel(AmpolaInstance inst, CplexExtended cpx) {
        this.inst = inst;
        this.cpx = cpx;
    }

    public void model() throws Exception {
        Sitka = cpx.boolVarArray(inst.A, inst.T, inst.ka, "Stka");
        yitka = cpx.boolVarArray(inst.A, inst.T, inst.ka, "yitka");

        Pitka = cpx.numVarArray(inst.A, inst.T, inst.ka, 0.0, Double.POSITIVE_INFINITY, "Pitka");
        Qitka = cpx.numVarArray(inst.A, inst.T, inst.ka, 0.0, Double.POSITIVE_INFINITY, "Qitka");
        Iit = cpx.numVarArray(inst.A, inst.T, 0, Double.POSITIVE_INFINITY, "Iit");
        
        // sum is set back to null before each constraint group so that terms from an earlier
        // constraint do not carry over.
        IloNumExpr sum = null;      
        for (int i = 0; i <inst.A; i++) {        
            for (int t = 0; t <inst.T; t++) {
                for (int ka = 0; ka <inst.ka; ka++) {	
                    sum =cpx.SumProd(sum, inst.Ci[i], Pitka[i][t][ka]);
                }
            }
        }
        cpx.addMaximize(sum);
                 
        for (int i = 0; i <inst.A; i++) {        
            for (int t = 0; t <inst.T; t++) {    
                sum =null;
                for (int ka = 0; ka <inst.ka; ka++) {	
                    sum =cpx.SumProd(sum, 1.0, Pitka[i][t][ka]);
                }
                // Inventory balance: Iit[i][t] - Iit[i][t-1] + Dit[i][t] equals the sum of Pitka
                // over ka, and at t = 0 the previous stock is the constant Ii0[i]. For example,
                // with Ii0 = 5, demand 3 and production 10, Iit = 12.
                IloNumExpr[] aux = new IloNumExpr[3];
                aux[0] = cpx.prod(1.0, Iit[i][t]);
                if (t > 0) {
                    aux[1] = cpx.prod(-1.0, Iit[i][t - 1]);
                } else {
                    aux[1] = cpx.constant(-inst.Ii0[i]);
                }
                aux[2] = cpx.constant(inst.Dit[i][t]);
                cpx.addEq(cpx.sum(aux), sum);
            }
        }
        
  	    for (int t = 0; t <inst.T; t++) { 
               sum =null;
               for (int i = 0; i < inst.A; i++) {        
                    for (int ka = 0; ka < inst.ka; ka++) {	
                        sum =cpx.SumProd(sum, inst.Pi[i], Qitka[i][t][ka]);                 
                }	
            }	          
           // In each period, the Pi-weighted sum of Qitka over all i and ka may not exceed C.
           cpx.addLe(sum, inst.C);
        }
           
        for (int i = 0; i < inst.A; i++) {        
           for (int t = 0; t <inst.T; t++) { 
               for (int ka = 0; ka <inst.ka; ka++) {	
                    IloNumExpr[] aux = new IloNumExpr[2];
                    aux[0] = cpx.prod(Qitka[i][t][ka],(1.0-(inst.Rit[i][t])));
                    // Pitka = Qitka·(1 - Rit) + Qika·(Rit - 1)/3·Sitka. With Rit = 0.1 and Qitka =
                    // Qika = 90, Pitka is 54 when Sitka = 1 and 81 when Sitka = 0.
                    aux[1] = cpx.prod(inst.Qika[i][ka]*(-1.0/3.0+(1.0/3.0)*(inst.Rit[i][t])),Sitka[i][t][ka]);
                    cpx.addEq(cpx.sum(aux),Pitka[i][t][ka]);                  
               }
           }
        } 
        
        for (int i = 0; i < inst.A; i++) {        
           for (int t = 0; t <inst.T; t++) { 
               for (int ka = 0; ka <inst.ka; ka++) {
                   // Qitka is fixed at Qika[i][ka] when yitka is 1 and at 0 otherwise.
                   cpx.addEq( Qitka[i][t][ka],cpx.prod(inst.Qika[i][ka], yitka[i][t][ka]));
                }
            } 
        }
        
        for (int t = 0; t < inst.T; t++) { 
            for (int ka = 0; ka < inst.ka; ka++) {   
                sum =null;
                for (int i = 0; i < inst.A; i++) {                   
                    sum =cpx.SumProd(sum, 1.0, yitka[i][t][ka]);
                }
                // For each t and ka, exactly one i has yitka set to 1.
                cpx.addEq(sum,1.0);
            }
        }
        
        for (int i = 0; i < inst.A; i++) {        
            for (int t = 0; t <inst.T; t++) { 
                for (int ka = 0; ka <inst.ka; ka++) {    
                    if (t>0){
                         IloNumExpr[] aux = new IloNumExpr[2];
                         aux[0] = cpx.prod(1.0, yitka[i][t][ka]);
                         aux[1] = cpx.prod(-1.0, yitka[i][t-1][ka]);
                         // For t > 0, Sitka is forced to 1 when yitka switches from 0 to 1;
                         // otherwise this only bounds it below by 0 or less.
                         cpx.addGe(Sitka[i][t][ka],cpx.sum(aux)); 
                     }	
                }
           }
       } 
           
        for (int i = 0; i < inst.A; i++) {        
            int t=0;
            for (int ka = 0; ka < inst.ka; ka++) {    
                // In the first period there is no previous assignment, so any selection there
                // counts as a start.
                cpx.addEq(Sitka[i][t][ka], yitka[i][t][ka]);   
            }
        }
        
        for (int i = 0; i < inst.A; i++) {        
           for (int t = 0; t <inst.T; t++) {
             for (int ka = 1; ka <inst.ka; ka++) {                   
                  // yitka is equal across all ka for each i and t, so together with the
                  // one-per-slot rule, a single i holds every ka in a period.
                  cpx.addEq(yitka[i][t][ka], yitka[i][t][ka-1]);
               }	
           }
        }
       
  
    }
    
    void print() throws IloException {
        // Prints the solved Iit values under the label "estoque" with the format %10.2f.
        cpx.print("estoque", "%10.2f", cpx.getValues(Iit));
    }
}
